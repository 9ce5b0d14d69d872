package com.daltevex.common.selection;

/**
 * A change of a single selection, carrying the newly selected element.
 */
public class SingleSelectionEvent<E> {

    /**
     * The old element is not kept, only the one after the change.
     */
    private final E currentSelection;

    public SingleSelectionEvent(E currentSelection) {
        this.currentSelection = currentSelection;
    }

    /**
     * The element selected after the change; null when the selection was cleared.
     */
    public E getCurrentSelection() {
        return currentSelection;
    }
}
