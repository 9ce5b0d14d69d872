package com.daltevex.common.selection;

/**
 * At most one selected element; listeners hear only real changes.
 */
public interface SingleSelection<E> {

    /**
     * True while an element is selected.
     */
    boolean isActive();

    /**
     * The selected element, or null.
     */
    E getSelected();

    /**
     * Typed listeners get the new element, or null when the selection is cleared.
     */
    void addSingleSelectionListener(SingleSelectionListener<E> listener);

    void addSelectionListener(SelectionListener listener);

    void removeSelectionListener(SelectionListener listener);
}
