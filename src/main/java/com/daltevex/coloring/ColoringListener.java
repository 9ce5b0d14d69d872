package com.daltevex.coloring;

import com.daltevex.coloring.implementation.ColoringEvent;

/**
 * Interface provided to listen to changes in a coloring.
 *
 * @param <E> the element type
 */
public interface ColoringListener<E> {

    /**
     * Invoked when a coloring updates.
     *
     * @param event the coloring-update event
     */
    void coloringChanged(ColoringEvent<E> event);

}
