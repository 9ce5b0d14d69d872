/*
 * forArray returns a fixed-size list view backed by the array. conditional filters another
 * iterable lazily, with a new pass over it for each iterator. Each conditional iterator reads one
 * passing element ahead: advance fetches it when the iterator is made and again after each next.
 */
package com.daltevex.common.collection;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Helpers that build iterables.
 */
public class Iterables {

    private Iterables() {
    }

    /**
     * The elements of the array, in array order.
     */
    public static <T> Iterable<T> forArray(T[] array) {
        return Arrays.asList(array);
    }

    /**
     * A lazy view of the elements that pass the condition; the condition is applied while iterating.
     */
    public static <T> Iterable<T> conditional(final Iterable<T> iterable, final Condition condition) {
        return new Iterable<T>() {
            @Override
            public Iterator<T> iterator() {
                final Iterator<T> iterator = iterable.iterator();
                return new Iterator<T>() {
                    private T next;
                    // Runs advance as the iterator is built, so the condition is applied before
                    // hasNext is asked; if no element passes, hasNext is false from the start.
                    private boolean hasNext = advance();

                    private boolean advance() {
                        while (iterator.hasNext()) {
                            next = iterator.next();
                            if (condition.apply(next)) {
                                return true;
                            }
                        }
                        // No passing element is left, so the reference to the last element read is
                        // dropped.
                        next = null;
                        return false;
                    }

                    @Override
                    public boolean hasNext() {
                        return hasNext;
                    }

                    @Override
                    public T next() {
                        if (!hasNext) {
                            throw new NoSuchElementException();
                        }
                        T result = next;
                        // Fetches the following element before returning this one, so the
                        // condition runs on it during this call.
                        hasNext = advance();
                        return result;
                    }
                };
            }
        };
    }

    /**
     * Decides whether an element is kept.
     */
    public interface Condition {
        boolean apply(Object o);
    }
}
