/*
 * Keeps the selected element in a field and reports each change through the base class, which
 * skips equal elements.
 */
package com.daltevex.common.selection;

/**
 * A single selection that holds its element.
 */
public class SimpleSingleSelection<E> extends AbstractSingleSelection<E> {

    private E selected;

    /**
     * Starts with nothing selected.
     */
    public SimpleSingleSelection() {
        this(null);
    }

    public SimpleSingleSelection(E selected) {
        this.selected = selected;
    }

    @Override
    public E getSelected() {
        return selected;
    }

    @Override
    public void setSelected(E element) {
        final E oldSelection = selected;
        selected = element;
        notifySelectionChanged(oldSelection, element);
    }
}
