package com.daltevex.coloring.implementation;

import java.util.Set;

/**
 * A simple coloring event. Maintains a set of the changed elements.
 *
 * @param <E> the element type
 */
public class SimpleColoringEvent<E> implements ColoringEvent<E> {

    private final Set<E> changes;

    /**
     * Constructor for {@link SimpleColoringEvent}.
     *
     * @param changes the set of changed elements
     */
    public SimpleColoringEvent(final Set<E> changes) {
        // The set is kept as given, not copied, so the caller must not change it after building
        // the event.
        this.changes = changes;
    }

    @Override
    public boolean isAffected(final E element) {
        return changes.contains(element);
    }
}
