/*
 * Keeps the hidden elements in a hash set and notifies listeners once per batch call that hid or
 * showed at least one element. A listener is held either directly or through a private wrapper
 * that holds it weakly. Once the listener has been collected, the wrapper removes itself from the
 * list on the next event.
 */
package com.daltevex.filter;

import com.daltevex.common.collection.PluggableCollectionFactory;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A filter that keeps the set of hidden elements; listeners hear only real changes.
 */
public class SimpleIndexFilter<E> implements MutableIndexFilter<E> {

    /**
     * Membership uses equals and hashCode. isFiltered takes any Object and only tests whether the
     * set contains it.
     */
    private final Set<E> filtered = new HashSet<E>();

    private final List<FilterListener<E>> listeners = PluggableCollectionFactory.getInstance().copyOnWriteArrayList();

    @Override
    public boolean isActive() {
        return !filtered.isEmpty();
    }

    @Override
    public boolean isFiltered(Object element) {
        return filtered.contains(element);
    }

    @Override
    public int getFilteredCount() {
        return filtered.size();
    }

    @Override
    public void setFilteredIterableState(Iterable<E> elements, boolean state) {
        boolean changed = false;
        for (E element : elements) {
            // The non-short-circuit |= still processes every element after the first change. For
            // example, hiding {a, b} while a is hidden gives false for a, then true for b, so the
            // call fires once.
            changed |= state ? filtered.add(element) : filtered.remove(element);
        }
        if (changed) {
            final FilterEvent<E> event = new FilterEvent<E>();
            for (FilterListener<E> listener : listeners) {
                listener.filterChanged(event);
            }
        }
    }

    @Override
    public void addFilterListener(FilterListener<E> listener) {
        listeners.add(listener);
    }

    @Override
    public void addWeakFilterListener(FilterListener<E> listener) {
        // The wrapper, not the caller's listener, goes into the list.
        listeners.add(new WeakFilterListener(listener));
    }

    /**
     * Holds its target weakly; once the target is collected, the next event removes the wrapper.
     */
    private final class WeakFilterListener implements FilterListener<E> {

        private final WeakReference<FilterListener<E>> listenerRef;

        WeakFilterListener(FilterListener<E> listener) {
            listenerRef = new WeakReference<FilterListener<E>>(listener);
        }

        @Override
        public void filterChanged(FilterEvent<E> event) {
            // The reference is read once into a local, so the target cannot be collected between
            // the null check and the call.
            final FilterListener<E> listener = listenerRef.get();
            if (listener != null) {
                listener.filterChanged(event);
            } else {
                // After this removal, a collected listener costs no further events.
                listeners.remove(this);
            }
        }
    }
}
