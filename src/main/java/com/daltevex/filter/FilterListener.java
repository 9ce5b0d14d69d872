/*
 * Receives a notice without data after a filter's hidden set changes.
 */
package com.daltevex.filter;

public interface FilterListener<E> {

    void filterChanged(FilterEvent<E> event);
}
