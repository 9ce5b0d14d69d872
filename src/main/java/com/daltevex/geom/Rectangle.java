/*
 * An integer rectangle whose getters widen its public fields to double for the Rectangle2D
 * geometry. The base class reads the getters on each call, so a changed field shows up in the next
 * derived value.
 */
package com.daltevex.geom;

/**
 * A rectangle in integer pixel coordinates with public, mutable fields.
 */
public class Rectangle extends Rectangle2D {
    public int x;
    public int y;
    public int width;
    public int height;

    public Rectangle(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public double getX() {
        return x;
    }

    @Override
    public double getY() {
        return y;
    }

    @Override
    public double getWidth() {
        return width;
    }

    @Override
    public double getHeight() {
        return height;
    }
}
