package com.daltevex.filter;

/**
 * Elements already in the requested state count as no change in SimpleIndexFilter.
 */
public interface MutableIndexFilter<E> extends Filter<E> {

    /**
     * Hides (true) or shows (false) each of the given elements.
     */
    void setFilteredIterableState(Iterable<E> elements, boolean filtered);
}
