package com.daltevex.geom;

/**
 * A point in integer screen (pixel) coordinates.
 */
public class Point {
    /**
     * Public and mutable, so any holder of a shared instance can change it.
     */
    public int x;
    public int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
