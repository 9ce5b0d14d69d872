package com.daltevex.common.selection;

/**
 * A selection of any number of elements; iterating it gives the selected elements.
 */
public interface MutableSelection<E> extends Iterable<E> {

    /**
     * True while at least one element is selected.
     */
    boolean isActive();

    /**
     * The number of distinct selected elements; zero exactly when isActive is false.
     */
    int getSelectedCount();

    /**
     * Selects (true) or deselects (false) each of the given elements.
     */
    void setSelectedIterableState(Iterable<E> elements, boolean selected);

    void addSelectionListener(SelectionListener listener);
}
