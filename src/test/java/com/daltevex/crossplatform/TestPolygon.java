/*
 * Describes a polygon by a flat array of x, y pairs for tests. Its path gives code 0 for the first
 * vertex and 1 for each later one, then one more segment with code 4 and no coordinates. Because
 * the edges are straight, the flattened path is the same path.
 */
package com.daltevex.crossplatform;

import com.daltevex.geom.PathIterator;
import com.daltevex.geom.Rectangle2D;
import com.daltevex.geom.Shape;

/**
 * Test helper: a closed polygon through the given x, y pairs.
 */
public class TestPolygon implements Shape {

    /**
     * The varargs array is stored as passed, so later writes by the caller change the shape.
     */
    private final double[] points;

    public TestPolygon(double... points) {
        this.points = points;
    }

    @Override
    public Rectangle2D getBounds2D() {
        // The extremes start at the opposite ends so that the first vertex sets all four.
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (int i = 0; i < points.length; i += 2) {
            minX = Math.min(minX, points[i]);
            maxX = Math.max(maxX, points[i]);
            minY = Math.min(minY, points[i + 1]);
            maxY = Math.max(maxY, points[i + 1]);
        }
        return new Rectangle2D.Double(minX, minY, maxX - minX, maxY - minY);
    }

    @Override
    public PathIterator getPathIterator() {
        return new PathIterator() {
            private int index = 0;

            @Override
            public boolean isDone() {
                // With n vertices, the path has n + 1 segments before it is done: the vertices
                // plus the final segment.
                return index > points.length / 2;
            }

            @Override
            public int currentSegment(float[] coords) {
                if (index == points.length / 2) {
                    return 4;
                }
                coords[0] = (float) points[2 * index];
                coords[1] = (float) points[2 * index + 1];
                return index == 0 ? 0 : 1;
            }

            @Override
            public void next() {
                index++;
            }
        };
    }

    @Override
    public PathIterator getFlattenPathIterator(double flatness) {
        // Flatness is ignored because every edge is already a straight line.
        return getPathIterator();
    }
}
