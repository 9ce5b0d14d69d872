/*
 * Holds the listener lists and the notify step shared by single selections. Subclasses supply
 * getSelected and setSelected, and must call notifySelectionChanged with the old and the new
 * element after each change. Typed listeners hear first and get the new element; untyped listeners
 * hear after them and get an empty event.
 */
package com.daltevex.common.selection;

import com.daltevex.common.collection.PluggableCollectionFactory;

import java.util.List;
import java.util.Objects;

/**
 * Keeps the listeners of a single selection; subclasses store the element.
 */
public abstract class AbstractSingleSelection<E> implements MutableSingleSelection<E> {

    private final List<SingleSelectionListener<E>> singleSelectionListeners = PluggableCollectionFactory.getInstance().copyOnWriteArrayList();

    private final List<SelectionListener> selectionListeners = PluggableCollectionFactory.getInstance().copyOnWriteArrayList();

    @Override
    public boolean isActive() {
        // A null element counts as no selection, so null can never be a selected element.
        return getSelected() != null;
    }

    @Override
    public void clearSelection() {
        // Clearing goes through setSelected, so it uses the subclass's own store and notify path.
        setSelected(null);
    }

    @Override
    public void addSingleSelectionListener(SingleSelectionListener<E> listener) {
        singleSelectionListeners.add(listener);
    }

    @Override
    public void addSelectionListener(SelectionListener listener) {
        selectionListeners.add(listener);
    }

    @Override
    public void removeSelectionListener(SelectionListener listener) {
        selectionListeners.remove(listener);
    }

    /**
     * Tells the listeners, unless the old and the new element are equal.
     */
    protected void notifySelectionChanged(E oldSelection, E newSelection) {
        // For example, setting "a" while "a" is selected fires nothing, and neither does null to
        // null.
        if (!Objects.equals(oldSelection, newSelection)) {
            final SingleSelectionEvent<E> event = new SingleSelectionEvent<E>(newSelection);
            for (SingleSelectionListener<E> listener : singleSelectionListeners) {
                listener.selectionChanged(event);
            }
            final SelectionEvent selectionEvent = new SelectionEvent();
            for (SelectionListener listener : selectionListeners) {
                listener.selectionChanged(selectionEvent);
            }
        }
    }
}
