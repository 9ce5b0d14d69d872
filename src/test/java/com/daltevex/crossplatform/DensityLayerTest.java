/*
 * Tests how a density layer rasterizes shapes by counting how often each pixel of a 12 by 12
 * overlay is drawn. Every test creates its own layer with a clip rectangle and draws through the
 * layer's graphics. It then checks the total count, single pixels, or the picture with one text
 * row per pixel row. The tests cover lines, filled rectangles, polygons and circles, clipping, and
 * that neighbouring shapes do not count a shared edge twice.
 */
package com.daltevex.crossplatform;

import com.daltevex.geom.PathIterator;
import com.daltevex.geom.Rectangle2D;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class DensityLayerTest {

    @Test
    void countsThePixelsOfLinesAndFilledShapes() {
        // The clip 0,0..11,11 covers the whole layer.
        TestDensityLayer layer = new TestDensityLayer(12, 12, 0, 0, 11, 11);
        layer.graphics().drawLine(1, 1, 8, 4);
        // The line runs 7 columns across and 3 rows down, so it sets one pixel per column for x
        // 1..8, which makes 8.
        assertEquals(8, layer.total());

        layer = new TestDensityLayer(12, 12, 0, 0, 11, 11);
        layer.graphics().fillRectangle(2, 3, 4, 5);
        layer.graphics().fillShape(new Rectangle2D.Double(2, 3, 4, 5));
        // The 4 by 5 rectangle covers 20 pixels, and it is drawn twice. Its corners (2,3) and
        // (5,7) both read 2, so both fills cover exactly x 2..5 and y 3..7.
        assertEquals(40, layer.total());
        assertEquals(2, layer.count(2, 3));
        assertEquals(2, layer.count(5, 7));

        layer = new TestDensityLayer(12, 12, 0, 0, 11, 11);
        layer.graphics().fillShape(new TestPolygon(1, 1, 9, 1, 1, 9));
        // Row 1 has 8 pixels for x 1..8, and each row below has one fewer. The far edges at x 9
        // and y 9 are left out. Each picture row is 13 characters, 12 pixels plus a newline.
        assertEquals(""
                + "............\n"
                + ".11111111...\n"
                + ".1111111....\n"
                + ".111111.....\n"
                + ".11111......\n"
                + ".1111.......\n"
                + ".111........\n"
                + ".11.........\n"
                + ".1..........\n", layer.picture().substring(0, 13 * 9));

        // The same triangle as an open path of 99 vertices (the corner at 9,1 repeated) that a
        // move-to ends: that move-to writes two vertices at once, past the first 100 places.
        String triangle = layer.picture();
        layer = new TestDensityLayer(12, 12, 0, 0, 11, 11);
        layer.graphics().fillShape(new TestPolygon(1, 1, 9, 1, 1, 9) {
            @Override
            public PathIterator getFlattenPathIterator(double flatness) {
                return new PathIterator() {
                    private int index = 0;

                    @Override
                    public boolean isDone() {
                        return index > 99;
                    }

                    @Override
                    public int currentSegment(float[] coords) {
                        // Segment 0 moves to 1,1 and segments 1 to 97 each draw a line to 9,1.
                        // Segment 98 draws a line to 1,9, and segment 99 moves back to 1,1.
                        coords[0] = index == 0 || index >= 98 ? 1 : 9;
                        coords[1] = index == 98 ? 9 : 1;
                        return index == 0 || index == 99 ? 0 : 1;
                    }

                    @Override
                    public void next() {
                        index++;
                    }
                };
            }
        });
        assertEquals(triangle, layer.picture());

        layer = new TestDensityLayer(12, 12, 0, 0, 11, 11);
        // The 9 by 9 box yields rows 1..9, and rows 4..6 are 9 pixels wide.
        layer.graphics().fillCircle(new Rectangle2D.Double(1, 1, 9, 9));
        assertEquals(""
                + "............\n"
                + "....111.....\n"
                + "..1111111...\n"
                + "..1111111...\n"
                + ".111111111..\n"
                + ".111111111..\n"
                + ".111111111..\n"
                + "..1111111...\n"
                + "..1111111...\n"
                + "....111.....\n"
                + "............\n"
                + "............\n", layer.picture());
    }

    @Test
    void fillsAreClippedAndLinesKeptInTheLayer() {
        // The clip 3,3..8,8 keeps only x 3..5 and y 3..5 of the square, which is 9 pixels. The
        // rectangle at 9,0 falls fully outside the clip.
        TestDensityLayer layer = new TestDensityLayer(12, 12, 3, 3, 8, 8);
        layer.graphics().fillShape(new TestPolygon(-5, -5, 6, -5, 6, 6, -5, 6));
        layer.graphics().fillShape(new Rectangle2D.Double(9, 0, 3, 3));
        assertEquals(9, layer.total());
        assertEquals(1, layer.count(3, 3));
        assertEquals(0, layer.count(2, 3));

        // Rows outside the clip are dropped; within them, a circle is kept to the layer.
        layer.graphics().fillCircle(new Rectangle2D.Double(7, 0, 10, 4));
        // The circle's box covers rows 0..3, so only row 3 is inside the clip. Its 3 pixels reach
        // x 11, past the clip's right edge at 8.
        assertEquals(9 + 3, layer.total());
        assertEquals(1, layer.count(11, 3));

        // Row 10 is outside the clip, yet all 12 pixels of the layer's width are counted. Lines
        // are kept to the layer, not to the clip.
        layer.graphics().drawLine(-20, 10, 30, 10);
        assertEquals(9 + 3 + 12, layer.total());
    }

    @Test
    void neighbouringShapesCountSharedEdgesOnce() {
        TestDensityLayer layer = new TestDensityLayer(12, 12, 0, 0, 11, 11);
        layer.graphics().fillShape(new Rectangle2D.Double(1, 1, 4, 3));
        layer.graphics().fillShape(new Rectangle2D.Double(1, 4, 4, 3));
        layer.graphics().fillShape(new Rectangle2D.Double(5, 1, 3, 3));
        layer.graphics().fillShape(new TestPolygon(9, 0, 11, 0, 9, 9));
        layer.graphics().fillShape(new TestPolygon(11, 0, 11, 9, 9, 9));
        // The rectangles add 12 + 12 + 9. The two triangles split x 9..10 by y 0..8 into halves
        // that together add 18, and no pixel reaches 2.
        assertEquals(12 + 12 + 9 + 18, layer.total());
        assertEquals(0, layer.picture().indexOf('2') + 1);
    }
}
