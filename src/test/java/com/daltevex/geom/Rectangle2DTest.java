/*
 * Checks the outline path of Rectangle2D.Double and how a rectangle with negative width and height
 * reports its edges.
 */
package com.daltevex.geom;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

class Rectangle2DTest {

    @Test
    void pathWalksTheCornersAndCloses() {
        PathIterator pi = new Rectangle2D.Double(1, 2, 3, 4).getPathIterator();
        List<String> segments = new ArrayList<>();
        float[] coords = new float[6];
        for (; !pi.isDone(); pi.next()) {
            int type = pi.currentSegment(coords);
            // A type 4 segment carries no point, so only its type is recorded; every other segment
            // records its first point as whole numbers.
            segments.add(type == 4 ? "4" : type + ":" + (int) coords[0] + "," + (int) coords[1]);
        }
        // The path starts with a type 0 move at (x, y), then four type 1 lines go round the
        // corners back to the start, then the closing segment ends it.
        assertEquals(List.of("0:1,2", "1:4,2", "1:4,6", "1:1,6", "1:1,2", "4"), segments);
    }

    @Test
    void negativeSizesGiveOrderedEdges() {
        // Width -4 and height -6 put x 10 and y 20 on the max edges, so min x is 10 - 4 = 6 and
        // min y is 20 - 6 = 14.
        Rectangle2D r = new Rectangle2D.Double(10, 20, -4, -6);
        assertEquals(6, r.getMinX());
        assertEquals(10, r.getMaxX());
        assertEquals(14, r.getMinY());
        assertEquals(20, r.getMaxY());
        // normalize and getBounds2D give the same rectangle, with its corner at the min edges and
        // a positive size.
        Rectangle2D n = r.normalize();
        assertEquals(List.of(6.0, 14.0, 4.0, 6.0), List.of(n.getX(), n.getY(), n.getWidth(), n.getHeight()));
        assertEquals(List.of(6.0, 14.0, 4.0, 6.0), List.of(r.getBounds2D().getX(), r.getBounds2D().getY(), r.getBounds2D().getWidth(), r.getBounds2D().getHeight()));
    }
}
