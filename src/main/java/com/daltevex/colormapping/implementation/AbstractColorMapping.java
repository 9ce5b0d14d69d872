/*
 * Keeps the listener list shared by color mapping implementations and fans change notices out to
 * it. Listeners are held either directly or, through an inner wrapper, by weak reference. A
 * wrapper whose target has been collected removes itself from its owner on the next notice.
 * Subclasses call notifyColormappingChanged after each change.
 */
package com.daltevex.colormapping.implementation;

import com.daltevex.colormapping.ColorMapping;
import com.daltevex.colormapping.ColorMappingListener;
import com.daltevex.common.collection.PluggableCollectionFactory;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Abstract ColorMapping implementation.
 *
 */
public abstract class AbstractColorMapping<Color, E, C> implements ColorMapping<Color, E, C> {

    /**
     * The list comes from the factory's copyOnWriteArrayList. notifyColormappingChanged walks it
     * without taking the lock, even though a weak wrapper may remove itself during that walk.
     */
    private final List<ColorMappingListener<E, C>> listeners = PluggableCollectionFactory.getInstance().copyOnWriteArrayList();

    @Override
    @SuppressWarnings("unchecked")
    public void addColormappingListener(ColorMappingListener<E, C> l) {
        synchronized (listeners) {
            listeners.add(l);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void addWeakColormappingListener(ColorMappingListener<E, C> l) {
        synchronized (listeners) {
            listeners.add(new WeakColorMappingListener(l));
        }
    }

    @Override
    public void removeColormappingListener(ColorMappingListener<E, C> l) {
        synchronized (listeners) {
            // A wrapper passed in directly is matched by its own equals, which it does not
            // override, so only that same wrapper object matches.
            if (l instanceof AbstractColorMapping.WeakColorMappingListener) {
                final boolean removed = listeners.remove(l);
                assert removed : l;
            } else {
                // Otherwise each entry is unwrapped and compared with l, and the last match is
                // kept. Only one registration is removed per call, so a listener added twice needs
                // two calls.
                ColorMappingListener toBeRemoved = null;
                for (ColorMappingListener el : listeners) {
                    final ColorMappingListener unwrapped;
                    if (el instanceof AbstractColorMapping.WeakColorMappingListener) {
                        unwrapped = ((AbstractColorMapping.WeakColorMappingListener) el).getListener();
                    } else {
                        unwrapped = el;
                    }
                    if (l.equals(unwrapped)) {
                        toBeRemoved = el;
                    }
                }
                if (toBeRemoved != null) {
                    final boolean removed = listeners.remove(toBeRemoved);
                    assert removed : l;
                }
            }
        }
    }

    @Override
    public void removeColormappingListeners() {
        synchronized (listeners) {
            this.listeners.clear();
        }
    }

    protected void notifyColormappingChanged() {
        for (ColorMappingListener l : listeners) {
            l.colorMappingChanged();
        }
    }

    private final class WeakColorMappingListener<E> implements ColorMappingListener<E, C> {

        private final WeakReference<ColorMappingListener<E, C>> listenerRef;

        /**
         * Lets the wrapper unregister itself from the mapping that created it once its listener is
         * gone.
         */
        private AbstractColorMapping owner;

        public WeakColorMappingListener(ColorMappingListener<E, C> l) {
            this.owner = AbstractColorMapping.this;
            this.listenerRef = new WeakReference<ColorMappingListener<E, C>>(l);
        }

        @Override
        public final void colorMappingChanged() {
            final ColorMappingListener<E, C> listener = getListener();
            if (listener != null) {
                listener.colorMappingChanged();
            } else {
                // The target has been garbage-collected, so this wrapper drops itself and later
                // notices no longer reach it.
                owner.removeColormappingListener(this);
            }
        }

        public final ColorMappingListener<E, C> getListener() {
            return listenerRef.get();
        }
    }
}
