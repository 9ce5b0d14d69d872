/*
 * Receives typed single-selection changes that carry the newly selected element.
 */
package com.daltevex.common.selection;

public interface SingleSelectionListener<E> {

    void selectionChanged(SingleSelectionEvent<E> event);
}
