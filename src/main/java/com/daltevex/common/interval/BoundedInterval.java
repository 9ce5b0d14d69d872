package com.daltevex.common.interval;

/**
 * An interval that lies within outer bounds, for example the range of the data.
 */
public interface BoundedInterval extends Interval {

    double getMinimum();

    /**
     * Together with getMinimum, the outer range around start and extent.
     */
    double getMaximum();
}
