/*
 * Holds start and extent itself, and setValue calls every listener only when at least one of them
 * changes; setValue(0, 10) twice fires once.
 */
package com.daltevex.common.interval;

import com.daltevex.common.collection.PluggableCollectionFactory;

import java.util.List;

/**
 * A closed interval [start, start + extent] that holds its own values.
 */
public class PropertyClosedInterval implements MutableInterval {

    /**
     * Copy-on-write, so a listener may add a listener during notification without disturbing the
     * loop.
     */
    private final List<IntervalListener> listeners = PluggableCollectionFactory.getInstance().copyOnWriteArrayList();

    private double start;

    private double extent;

    public PropertyClosedInterval(double start, double extent) {
        this.start = start;
        this.extent = extent;
    }

    @Override
    public double getStart() {
        return start;
    }

    @Override
    public double getExtent() {
        return extent;
    }

    @Override
    public void setValue(double start, double extent) {
        // Both fields are set before any listener runs, so listeners read the new interval.
        if (this.start != start || this.extent != extent) {
            this.start = start;
            this.extent = extent;
            for (IntervalListener listener : listeners) {
                listener.intervalChanged();
            }
        }
    }

    @Override
    public void addIntervalListener(IntervalListener listener) {
        listeners.add(listener);
    }
}
