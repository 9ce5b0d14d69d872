package com.daltevex.geom;

/**
 * Walks the segments of a shape's outline.
 */
public interface PathIterator {

    /**
     * Call isDone, then currentSegment, then next, until isDone is true.
     */
    boolean isDone();

    /**
     * Copies the current segment's points into coords (6 slots) and returns its type: 0 for
     * move-to, 1 for line-to and 4 for close.
     */
    int currentSegment(float[] coords);

    void next();
}
