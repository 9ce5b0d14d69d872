/*
 * Implements the per-axis convenience methods of the two-dimensional transform by forwarding each
 * one to the x or y one-dimensional transform. Subclasses supply those transforms through getX and
 * getY.
 */
package com.daltevex.transform.twod;

/**
 * Abstract two dimensional screen transform base class.
 */
public abstract class AbstractTwoDScreenTransform implements TwoDScreenTransform {

    @Override
    public int xWorldToScreen(double v) {
        return getX().worldToScreen(v);
    }

    @Override
    public int yWorldToScreen(double v) {
        return getY().worldToScreen(v);
    }

    @Override
    public int getScreenWidth() {
        return getX().getScreenSize();
    }

    @Override
    public int getScreenHeight() {
        return getY().getScreenSize();
    }

    @Override
    public double xScreenToWorld(int value) {
        return getX().screenToWorld(value);
    }

    @Override public double yScreenToWorld(int value) {
        return getY().screenToWorld(value);
    }

}
