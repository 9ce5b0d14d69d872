/*
 * Keeps min and max itself. Start, extent, setValue and listener registration all go to the
 * wrapped interval, so listeners hear only changes of start or extent.
 */
package com.daltevex.common.interval;

/**
 * Puts [min, max] bounds around another interval; start and extent are read from it and edits
 * pass through to it.
 */
public class SimpleBoundedInterval implements MutableBoundedInterval {

    private final MutableInterval interval;

    private double min;

    private double max;

    public SimpleBoundedInterval(MutableInterval interval, double min, double max) {
        this.interval = interval;
        this.min = min;
        this.max = max;
    }

    @Override
    public double getMinimum() {
        return min;
    }

    @Override
    public double getMaximum() {
        return max;
    }

    @Override
    public void setMinMax(double min, double max) {
        // The new bounds are stored without notifying anyone and without being checked against the
        // start or extent.
        this.min = min;
        this.max = max;
    }

    @Override
    public double getStart() {
        return interval.getStart();
    }

    @Override
    public double getExtent() {
        return interval.getExtent();
    }

    @Override
    public void setValue(double start, double extent) {
        // The wrapped interval decides whether its listeners fire.
        interval.setValue(start, extent);
    }

    @Override
    public void addIntervalListener(IntervalListener listener) {
        interval.addIntervalListener(listener);
    }
}
