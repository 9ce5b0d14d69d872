package com.daltevex.common.properties;

import com.daltevex.common.collection.PluggableCollectionFactory;

import java.util.List;

/**
 * Keeps the listeners of a property; subclasses hold the value and call notifyPropertyChanged
 * when it changes.
 */
public abstract class AbstractMutableProperty<T> implements MutableProperty<T> {

    /**
     * A snapshot list, so a listener may add listeners during notification without a
     * ConcurrentModificationException.
     */
    private final List<PropertyListener> listeners = PluggableCollectionFactory.getInstance().copyOnWriteArrayList();

    @Override
    public void addPropertyListener(PropertyListener listener) {
        listeners.add(listener);
    }

    protected void notifyPropertyChanged(PropertyEvent e) {
        // Listeners run in the order they were added, on the calling thread.
        for (PropertyListener listener : listeners) {
            listener.propertyChanged(e);
        }
    }
}
