package com.daltevex.common.interval;

/**
 * A range of values given by its start and its extent; the end is start + extent.
 */
public interface Interval {

    double getStart();

    /**
     * May be zero; SimpleColorMap then treats the interval as a single point.
     */
    double getExtent();
}
