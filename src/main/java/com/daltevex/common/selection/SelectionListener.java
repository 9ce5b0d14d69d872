package com.daltevex.common.selection;

/**
 * Receives an untyped notification after a selection changes.
 */
public interface SelectionListener {

    /**
     * The event is empty; read the selection itself to learn its state.
     */
    void selectionChanged(SelectionEvent event);
}
