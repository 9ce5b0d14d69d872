/*
 * Adds listener management to the two-dimensional screen transform. Listeners are kept in a list,
 * and notifyTransformChanged passes each change event to every entry in list order. A weak
 * registration wraps the listener in a holder that keeps only a weak reference. The holder
 * forwards events while the listener is reachable and removes itself on the first event after the
 * listener has been collected. Adding and removing lock the list, while notification iterates it
 * without the lock.
 */
package com.daltevex.transform.twod;

import com.daltevex.common.collection.PluggableCollectionFactory;
import com.daltevex.transform.ScreenTransformEvent;
import com.daltevex.transform.ScreenTransformListener;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Abstract mutable two dimensional screen transform base class.
 */
public abstract class AbstractMutableTwoDScreenTransform extends AbstractTwoDScreenTransform implements MutableTwoDScreenTransform {

    private final List<ScreenTransformListener> listeners;

    protected AbstractMutableTwoDScreenTransform() {
        super();
        // The notify loop runs without the lock, and a weak holder removes itself from inside that
        // loop. The list must therefore tolerate changes during iteration, which the copy-on-write
        // list requested here provides by giving each loop its own snapshot.
        listeners = PluggableCollectionFactory.getInstance().copyOnWriteArrayList();
    }

    @Override
    public void addScreenTransformListener(ScreenTransformListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    @Override
    public void addWeakScreenTransformListener(ScreenTransformListener listener) {
        synchronized (listeners) {
            WeakScreenTransformListener weakListener = new WeakScreenTransformListener(listener);
            listeners.add(weakListener);
        }
    }

    @Override
    public void removeScreenTransformListener(ScreenTransformListener listener) {
        synchronized (listeners) {
            // A weak holder is matched by its own identity, which is how a collected holder
            // removes itself from transformChanged. With assertions enabled, a holder that is not
            // in the list fails the assert.
            if (listener instanceof WeakScreenTransformListener) {
                boolean removed = listeners.remove(listener);
                assert removed : listener;
            } else {
                // Otherwise, plain entries and weak holders are both matched by equals against the
                // listener they carry. When several entries match, only the last one in the list
                // is removed, and nothing happens when none match.
                ScreenTransformListener found = null;
                for (ScreenTransformListener original : listeners) {
                    ScreenTransformListener unwrapped = original instanceof WeakScreenTransformListener ? ((WeakScreenTransformListener) original).getListener() : original;
                    if (listener.equals(unwrapped)) {
                        found = original;
                    }
                }
                if (found != null) {
                    boolean removed = listeners.remove(found);
                    assert removed : listener;
                }
            }
        }
    }

    @Override
    public void removeScreenTransformListeners() {
        synchronized (listeners) {
            listeners.clear();
        }
    }

    protected void notifyTransformChanged(ScreenTransformEvent event) {
        for (ScreenTransformListener listener : listeners) {
            listener.transformChanged(event);
        }
    }

    private final class WeakScreenTransformListener implements ScreenTransformListener {

        private final WeakReference<ScreenTransformListener> reference;
        /**
         * Back reference to the owning transform, used by the holder to unregister itself.
         */
        private AbstractMutableTwoDScreenTransform transform;

        public WeakScreenTransformListener(ScreenTransformListener listener) {
            transform = AbstractMutableTwoDScreenTransform.this;
            reference = new WeakReference<ScreenTransformListener>(listener);
        }

        @Override
        public final void transformChanged(ScreenTransformEvent event) {
            ScreenTransformListener listener = getListener();
            if (listener != null){
                listener.transformChanged(event);
            } else {
                // Once the listener has been collected there is nothing to forward to, so the
                // holder unregisters itself on the next event. Until an event arrives it stays in
                // the list.
                transform.removeScreenTransformListener(this);
            }
        }


        private ScreenTransformListener getListener() {
            return reference.get();
        }

        @Override
        public final String toString() {
            // Shows the wrapped listener while it is alive, and otherwise falls back to the
            // inherited default.
            ScreenTransformListener listener = getListener();
            if (listener != null) {
                return "Weak[" + listener + "]";
            }
            return super.toString();
        }
    }

}
