/*
 * Implements a two-axis screen transform from two linear axes, each mapping world values from
 * start to start + extent onto 0 to size pixels. Only the per-axis mappings, setScreenSize and
 * isAffine work; the rectangle, point, interval and aspect-ratio methods throw
 * UnsupportedOperationException. setScreenSize changes both axes in place and then notifies
 * through the inherited listener support, so anything holding the axes sees the new sizes.
 */
package com.daltevex.transform;

import com.daltevex.common.interval.BoundedInterval;
import com.daltevex.common.interval.Interval;
import com.daltevex.geom.Point;
import com.daltevex.geom.Point2D;
import com.daltevex.geom.Rectangle;
import com.daltevex.geom.Rectangle2D;
import com.daltevex.transform.twod.AbstractMutableTwoDScreenTransform;

/**
 * Test helper, the caller's part: linear axes, world [start, start + extent] over size pixels.
 */
public class TestTwoDScreenTransform extends AbstractMutableTwoDScreenTransform {

    /**
     * One linear axis; its fields are package-visible so the outer class can resize it in place.
     */
    public static class Axis implements MutableOneDScreenTransform {
        double start;
        double extent;
        int size;

        Axis(double start, double extent, int size) {
            this.start = start;
            this.extent = extent;
            this.size = size;
        }

        @Override
        public int worldToScreen(double v) {
            // Rounds the exact pixel to the nearest int: world 1.04 at 20 pixels per unit is 20.8,
            // which gives 21.
            return (int) Math.round(worldToScreenPrecise(v));
        }

        @Override
        public double worldToScreenPrecise(double v) {
            // Scales the offset from start by pixels per world unit: with start 0, extent 10 and
            // size 100, world 6 gives 60.
            return (v - start) / extent * size;
        }

        @Override
        public double screenToWorld(int px) {
            // Inverse of worldToScreenPrecise for whole pixels: with start -5, extent 10 and size
            // 100, pixel 10 maps to -4.
            return start + px * extent / size;
        }

        @Override
        public int getScreenSize() {
            return size;
        }
    }

    /**
     * The axes are created once and kept; setScreenSize changes only their sizes.
     */
    private final Axis x;
    private final Axis y;

    public TestTwoDScreenTransform(double xStart, double xExtent, double yStart, double yExtent, int width, int height) {
        x = new Axis(xStart, xExtent, width);
        y = new Axis(yStart, yExtent, height);
    }

    @Override
    public Axis getX() {
        return x;
    }

    @Override
    public Axis getY() {
        return y;
    }

    @Override
    public void setScreenSize(int width, int height) {
        x.size = width;
        y.size = height;
        // Listeners are told only after both sizes change, so they read a consistent screen size.
        notifyTransformChanged(new ScreenTransformEvent());
    }

    @Override
    public void setIntervals(BoundedInterval xInterval, BoundedInterval yInterval) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Point2D screenToWorld(Point point) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Rectangle2D screenToWorld(Rectangle rectangle) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Point worldToScreen(Point2D point) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Rectangle worldToScreen(Rectangle2D rectangle) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Interval getXWorldInterval() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Interval getYWorldInterval() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isAffine() {
        // Both axes are linear, so the transform is affine.
        return true;
    }

    @Override
    public void setMaintainAspectRatio(boolean on) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setWorldAspectRatio(double value) {
        throw new UnsupportedOperationException();
    }
}
