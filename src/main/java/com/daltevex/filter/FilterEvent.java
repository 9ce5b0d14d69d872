package com.daltevex.filter;

/**
 * Carries no data; it only signals that a filter changed.
 */
public class FilterEvent<E> {
}
