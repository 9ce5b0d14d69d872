/*
 * Extends the two-dimensional transform with setters for screen size and world intervals. It also
 * narrows getX and getY to mutable one-dimensional transforms, so each axis can be changed on its
 * own.
 */
package com.daltevex.transform.twod;

import com.daltevex.common.interval.BoundedInterval;
import com.daltevex.transform.MutableOneDScreenTransform;

/**
 * Mutable two dimensional screen transform.
 */
public interface MutableTwoDScreenTransform extends TwoDScreenTransform {

    @Override
    MutableOneDScreenTransform getX();

    @Override
    MutableOneDScreenTransform getY();

    void setScreenSize(int width, int height);

    void setIntervals(BoundedInterval xInterval, BoundedInterval yInterval);

}
