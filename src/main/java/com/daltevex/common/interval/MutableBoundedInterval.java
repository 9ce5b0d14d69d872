package com.daltevex.common.interval;

/**
 * Its bounds are set through setMinMax, its start and extent through setValue.
 */
public interface MutableBoundedInterval extends BoundedInterval, MutableInterval {

    /**
     * Sets the outer bounds.
     */
    void setMinMax(double min, double max);
}
