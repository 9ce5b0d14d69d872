/*
 * Rectangle in double coordinates that tests whether a point lies inside it and wraps a native
 * rectangle.
 */
package com.daltevex.crossplatform;

public interface CPRectangle<Rectangle> {
    double getX();

    double getY();

    double getWidth();

    double getHeight();

    boolean contains(final double x, final double y);

    Rectangle getNativeRectangle();
}
