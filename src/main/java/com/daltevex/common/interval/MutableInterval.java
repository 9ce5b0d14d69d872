package com.daltevex.common.interval;

/**
 * An interval that can be changed and tells its listeners when it is.
 */
public interface MutableInterval extends Interval {

    /**
     * Sets both at once, so listeners hear one change rather than two.
     */
    void setValue(double start, double extent);

    void addIntervalListener(IntervalListener listener);
}
