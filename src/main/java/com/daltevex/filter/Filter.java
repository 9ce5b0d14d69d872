package com.daltevex.filter;

/**
 * Hides elements from view.
 */
public interface Filter<E> {

    /**
     * True while at least one element is hidden.
     */
    boolean isActive();

    /**
     * True if the element is hidden.
     */
    boolean isFiltered(Object element);

    /**
     * The number of hidden elements.
     */
    int getFilteredCount();

    /**
     * The filter holds the listener strongly, so it stays reachable while the filter is.
     */
    void addFilterListener(FilterListener<E> listener);

    /**
     * The filter keeps only a weak reference to the listener, which drops out once collected.
     */
    void addWeakFilterListener(FilterListener<E> listener);
}
