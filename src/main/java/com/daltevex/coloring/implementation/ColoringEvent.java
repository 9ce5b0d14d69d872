package com.daltevex.coloring.implementation;

/**
 * Notifies the listener if a cell coloring has changed.
 *
 * @param <E> the element type
 */
public interface ColoringEvent<E> {

    /**
     * Returns whether the given element is affected by this coloring event. Specifying the elements individually is considered
     * more efficient than sending a coloring-update signal that triggers recomputation of all invalidated elements.
     *
     * @param element an element instance
     * @return whether the coloring for the given element is changed.
     */
    boolean isAffected(E element);

}
