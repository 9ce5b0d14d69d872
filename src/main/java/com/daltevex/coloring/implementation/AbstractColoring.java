/*
 * Keeps the listener list for a coloring and delivers events to it, while subclasses store the
 * colors and call notifyColoringChanged after each change. Strong listeners are stored directly.
 * Weak ones are wrapped in an inner class holding a WeakReference, and a wrapper removes itself
 * from this list the first time it is notified after its listener has been collected. Add, remove
 * and clear synchronize on the list itself, while notification iterates it without taking that
 * lock.
 */
package com.daltevex.coloring.implementation;

import com.daltevex.coloring.Coloring;
import com.daltevex.coloring.ColoringListener;
import com.daltevex.common.collection.PluggableCollectionFactory;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * An abstract coloring that implements the logic for maintaining listeners. A typical implementation will call the {@link #notifyColoringChanged(ColoringEvent)}
 * method to notify observers of coloring changes.
 *
 * @param <Color> the color type
 * @param <E> the element type
 *
 * @see com.daltevex.coloring.implementation.SimpleColoring
 */
public abstract class AbstractColoring<Color, E> implements Coloring<Color, E> {

    /**
     * Comes from the pluggable factory as a copy-on-write list, and holds plain listeners and weak
     * wrappers side by side.
     */
    private final List<ColoringListener<E>> listeners = PluggableCollectionFactory.getInstance().<ColoringListener<E>>copyOnWriteArrayList();

    @Override
    public void addColoringListener(ColoringListener<E> listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    @Override
    public void addWeakColoringListener(ColoringListener<E> listener) {
        synchronized (listeners) {
            listeners.add(new WeakColoringListener<>(listener));
        }
    }

    @Override
    @SuppressWarnings("ObjectEquality")
    public void removeColoringListener(ColoringListener<E> listener) {
        synchronized (listeners) {
            // A wrapper reaches this branch from its own callback once its referent is gone, so it
            // is removed directly, and the assertion requires it to still be registered.
            if (listener instanceof WeakColoringListener) {
                final boolean removed = listeners.remove(listener);
                assert removed : listener;
            } else {
                // Otherwise every entry is compared after unwrapping weak wrappers, so a listener
                // added through addWeakColoringListener can be removed by passing the original
                // listener. If several entries match, only the last one found is removed, and no
                // match leaves the list unchanged.
                ColoringListener<E> toRemove = null;
                for (ColoringListener<E> l : listeners) {
                    final ColoringListener unwrapped;
                    if (l instanceof WeakColoringListener) {
                        unwrapped = ((WeakColoringListener) l).getListener();
                    } else {
                        unwrapped = l;
                    }

                    if (listener.equals(unwrapped)) {
                        toRemove = l;
                    }
                }

                if (toRemove != null) {
                    final boolean removed = listeners.remove(toRemove);
                    assert removed : listener;
                }
            }
        }
    }


    @Override
    public void removeColoringListeners() {
        synchronized (listeners) {
            listeners.clear();
        }
    }

    /**
     * Notifies the observers of the event.
     *
     * @param e the event
     */
    protected void notifyColoringChanged(ColoringEvent<E> e) {
        // Listeners run in list order on the caller's thread, and a collected weak wrapper
        // unregisters itself during this loop.
        for (ColoringListener<E> listener : listeners) {
            listener.coloringChanged(e);
        }
    }

    private final class WeakColoringListener<E> implements ColoringListener<E> {

        private final WeakReference<ColoringListener<E>> listenerRef;
        /**
         * Points to the enclosing coloring so the wrapper can unregister itself from the right
         * list.
         */
        private AbstractColoring owner;

        @SuppressWarnings("ThisEscapedInObjectConstruction")
        public WeakColoringListener(final ColoringListener<E> listener) {
            owner = AbstractColoring.this;
            listenerRef = new WeakReference<>(listener);
        }

        @Override
        public final void coloringChanged(final ColoringEvent<E> e) {
            final ColoringListener<E> listener = getListener();
            if (listener != null) {
                listener.coloringChanged(e);
            } else {
                owner.removeColoringListener(this);
            }
        }

        public final ColoringListener<E> getListener() {
            return listenerRef.get();
        }
    }

}
