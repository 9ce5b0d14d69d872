package com.daltevex.common.selection;

public interface MutableSingleSelection<E> extends SingleSelection<E> {

    /**
     * Selects the element; null clears the selection.
     */
    void setSelected(E element);

    /**
     * In AbstractSingleSelection this is setSelected(null).
     */
    void clearSelection();
}
