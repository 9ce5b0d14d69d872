/*
 * Holds the selected elements in the order they were first added. Untyped listeners hear once per
 * select or deselect call, and only if that call changed the set.
 */
package com.daltevex.common.selection;

import com.daltevex.common.collection.PluggableCollectionFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A selection kept in selection order; listeners hear only real changes.
 */
public class SimpleSelection<E> implements MutableSelection<E> {

    /**
     * A linked set keeps the first position of an element selected twice and drops the duplicate.
     */
    private final Set<E> selected = new LinkedHashSet<E>();

    private final List<SelectionListener> listeners = PluggableCollectionFactory.getInstance().copyOnWriteArrayList();

    @Override
    public boolean isActive() {
        return !selected.isEmpty();
    }

    @Override
    public int getSelectedCount() {
        return selected.size();
    }

    @Override
    public void setSelectedIterableState(Iterable<E> elements, boolean state) {
        // The elements are copied first, because they may be a lazy view of this selection.
        final List<E> copy = new ArrayList<E>();
        for (E element : elements) {
            copy.add(element);
        }
        // addAll and removeAll return true only if the set changed. For example, selecting {a, b}
        // while a is selected adds b and fires once, while deselecting elements that are not
        // selected fires nothing.
        final boolean changed = state ? selected.addAll(copy) : selected.removeAll(copy);
        if (changed) {
            final SelectionEvent event = new SelectionEvent();
            for (SelectionListener listener : listeners) {
                listener.selectionChanged(event);
            }
        }
    }

    @Override
    public Iterator<E> iterator() {
        // The set's own iterator is returned, so changing the selection while iterating it may
        // throw ConcurrentModificationException.
        return selected.iterator();
    }

    @Override
    public void addSelectionListener(SelectionListener listener) {
        listeners.add(listener);
    }
}
