/*
 * Gives drawings listener bookkeeping and an isActive of true. Subclasses call
 * notifyIDrawingChanged after a change, which calls each registered listener.
 */
package com.daltevex.igraphics;

import com.daltevex.common.collection.PluggableCollectionFactory;

import java.util.List;

/**
 * A drawing that is active by default and keeps its listeners; subclasses implement draw.
 */
public abstract class AbstractIDrawing<Color, FontMetrics> implements IDrawing<Color, FontMetrics> {

    private final List<IDrawingListener> listeners = PluggableCollectionFactory.getInstance().copyOnWriteArrayList();

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void addIDrawingListener(IDrawingListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeIDrawingListener(IDrawingListener listener) {
        listeners.remove(listener);
    }

    /**
     * No event object is passed, so a listener has to query the drawing for what changed.
     */
    protected void notifyIDrawingChanged() {
        for (IDrawingListener listener : listeners) {
            listener.iDrawingChanged();
        }
    }
}
