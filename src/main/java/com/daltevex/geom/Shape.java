package com.daltevex.geom;

/**
 * A geometric outline that can be walked segment by segment.
 */
public interface Shape {

    /**
     * Rectangle2D returns its normalized copy, so its width and height are never negative.
     */
    Rectangle2D getBounds2D();

    PathIterator getPathIterator();

    /**
     * Like getPathIterator, but curves are replaced by line segments that stay within flatness of
     * the curve, so only move-to, line-to and close segments are returned.
     */
    PathIterator getFlattenPathIterator(double flatness);
}
