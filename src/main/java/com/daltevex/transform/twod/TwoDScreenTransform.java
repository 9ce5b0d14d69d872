package com.daltevex.transform.twod;

import com.daltevex.common.interval.Interval;
import com.daltevex.geom.Point;
import com.daltevex.geom.Point2D;
import com.daltevex.geom.Rectangle;
import com.daltevex.geom.Rectangle2D;
import com.daltevex.transform.OneDScreenTransform;
import com.daltevex.transform.ScreenTransformListener;

/**
 * A TwoDScreenTransform defines how to transform world coordinates into screen (i.e.,
 * pixel) coordinates of a 2-dimensional view.
 */
public interface TwoDScreenTransform {

    Point2D screenToWorld(Point point);

    Rectangle2D screenToWorld(Rectangle rectangle);

    Point worldToScreen(Point2D point);

    Rectangle worldToScreen(Rectangle2D rectangle);

    Interval getXWorldInterval();

    Interval getYWorldInterval();

    boolean isAffine();

    void addScreenTransformListener(ScreenTransformListener listener);

    /**
     * The transform keeps only a weak reference to the listener, which drops out once collected.
     */
    void addWeakScreenTransformListener(ScreenTransformListener listener);

    /**
     * Removes the listener whether it was added directly or weakly.
     */
    void removeScreenTransformListener(ScreenTransformListener listener);

    void removeScreenTransformListeners();

    /**
     * The X axis transform; the per-axis helpers below delegate to it and to getY.
     */
    OneDScreenTransform getX();

    OneDScreenTransform getY();

    /**
     * Set on or off. On means that the aspect ratio set by {@link #setWorldAspectRatio} is
     * maintained.
     */
    void setMaintainAspectRatio(boolean on);

    /**
     * Sets the aspect ratio.
     *
     * @param value the aspect ratio, which is (world width) / (world height)
     * @see #setMaintainAspectRatio
     */
    void setWorldAspectRatio(double value);

    int getScreenWidth();

    int getScreenHeight();

    int xWorldToScreen(double v);

    int yWorldToScreen(double v);

    double xScreenToWorld(int value);

    double yScreenToWorld(int value);

}
