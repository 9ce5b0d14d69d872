/*
 * Adds change notification to a palette: the setters store a new color count or cycle and then
 * call paletteChanged on each registered listener. Colors are read through AbstractPalette and its
 * subclasses. Registration and removal lock the listener list, while notification walks it without
 * a lock.
 */
package com.daltevex.palette;

import com.daltevex.common.collection.PluggableCollectionFactory;

import java.util.List;

public abstract class AbstractMutablePalette<Color> extends AbstractPalette<Color> implements MutablePalette<Color> {
    private final List<PaletteListener> listeners = PluggableCollectionFactory.getInstance().copyOnWriteArrayList();

    protected AbstractMutablePalette() {
    }

    @Override
    public void setColorCount(int colorCount) {
        // Fires only on an actual change, so setting the same value twice notifies once.
        if (this.colorCount != colorCount) {
            this.colorCount = colorCount;
            notifyPaletteChanged(new PaletteEvent());
        }
    }

    @Override
    public void setCycle(Cycle cycle) {
        if (_cycle != cycle) {
            this._cycle = cycle;
            notifyPaletteChanged(new PaletteEvent());
        }
    }

    @Override
    public void addPaletteListener(PaletteListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    @Override
    public void removePaletteListener(PaletteListener listener) {
        synchronized (listeners) {
            // Keeps the last entry equal to the argument and removes only that one, so a listener
            // added twice stays registered once after one call.
            PaletteListener match = null;
            for (PaletteListener l : listeners) {
                if (listener.equals(l)) {
                    match = l;
                }
            }
            if (match != null) {
                boolean remove = listeners.remove(match);
                assert remove: listener;
            }
        }
    }

    public void removePaletteListeners() {
        synchronized (listeners) {
            listeners.clear();
        }
    }

    protected void notifyPaletteChanged(PaletteEvent event) {
        // Iterates without holding the lock; the copy-on-write list lets a listener add or remove
        // listeners during the callback.
        for (PaletteListener l : listeners) {
            l.paletteChanged(event);
        }
    }
}
