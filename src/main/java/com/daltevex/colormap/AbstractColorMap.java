/*
 * Maintains the listener list for a color map and broadcasts ColorMapEvents to it, for subclasses
 * that call notifyColorMapChanged. Listeners are held directly or through a weak wrapper. Add,
 * remove and clear synchronize on the list, while notification iterates it without that lock.
 */
package com.daltevex.colormap;

import com.daltevex.common.collection.PluggableCollectionFactory;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class AbstractColorMap<Color> implements ColorMap<Color> {

    private final List<ColorMapListener> listeners = PluggableCollectionFactory.getInstance().copyOnWriteArrayList();

    protected AbstractColorMap() {

    }

    @Override
    public void addColorMapListener(ColorMapListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    @Override
    public void addWeakColorMapListener(ColorMapListener listener) {
        synchronized (listeners) {
            listeners.add(new WeakColorMapListener(listener));
        }
    }

    @Override
    @SuppressWarnings("ObjectEquality")
    public void removeColorMapListener(ColorMapListener listener) {
        synchronized (listeners) {
            // A weak wrapper arrives here from its own callback and is removed as it is. For any
            // other listener, entries are matched by equals after unwrapping, so passing the
            // original listener also removes its weak wrapper, and only the last match is removed.
            if (listener instanceof WeakColorMapListener) {
                final boolean removed = listeners.remove(listener);
                assert removed : listener;
            } else {
                ColorMapListener toRemove = null;
                for (ColorMapListener l : listeners) {
                    final ColorMapListener unwrapped;
                    if (l instanceof WeakColorMapListener) {
                        unwrapped = ((WeakColorMapListener) l).getListener();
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

    public void removeColormapListeners() {
        synchronized (listeners) {
            listeners.clear();
        }
    }

    /**
     * Notifies the observers of the event.
     *
     * @param e the event
     */
    protected void notifyColorMapChanged(final ColorMapEvent e) {
        // Listeners are called in list order on the notifying thread.
        for (final ColorMapListener listener : listeners) {
            listener.colorMapChanged(e);
        }
    }

    /**
     * Being static, the wrapper holds no reference to its owner. When its listener has been
     * collected it unregisters through the color map carried by the event, so that map must be the
     * one it was added to for the removal assertion to hold.
     */
    private static final class WeakColorMapListener implements ColorMapListener {

        private final WeakReference<ColorMapListener> listenerRef;

        public WeakColorMapListener(final ColorMapListener listener) {
            listenerRef = new WeakReference<>(listener);
        }

        @Override
        public final void colorMapChanged(final ColorMapEvent e) {
            final ColorMapListener listener = getListener();
            if (listener != null) {
                listener.colorMapChanged(e);
            } else {
                e.getColorMap().removeColorMapListener(this);
            }
        }

        public final ColorMapListener getListener() {
            return listenerRef.get();
        }
    }

}
