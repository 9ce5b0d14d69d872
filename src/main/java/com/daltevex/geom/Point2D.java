package com.daltevex.geom;

/**
 * A point in double precision coordinates.
 */
public abstract class Point2D {

    /**
     * This type offers no setters; subclasses decide whether the values can change.
     */
    public abstract double getX();

    public abstract double getY();
}
