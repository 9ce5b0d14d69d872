/*
 * Checks which pixels BresenhamLineDrawer passes to its callback for lines in several directions,
 * for a segment that continues from the one before, and for lines outside a 100 by 100 area.
 */
package com.daltevex.igraphics;

import com.daltevex.igraphics.line.BresenhamLineDrawer;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

class BresenhamLineDrawerTest {

    private final BresenhamLineDrawer drawer = new BresenhamLineDrawer();

    /**
     * Records each visited pixel as x,y in visit order; moveTo is passed to the drawer unchanged.
     */
    private List<String> pixels(int x1, int y1, int x2, int y2, boolean moveTo) {
        List<String> pixels = new ArrayList<>();
        drawer.drawLine(x1, y1, x2, y2, 100, 100, (x, y) -> pixels.add(x + "," + y), moveTo);
        return pixels;
    }

    @Test
    void visitsEachPixelOnceInAnyDirection() {
        // From (0,0) to (4,2), x steps on every pixel and y on every other one, so there is one
        // pixel per column.
        assertEquals(List.of("0,0", "1,1", "2,1", "3,2", "4,2"), pixels(0, 0, 4, 2, true));
        // Drawn backward, the line starts at its own first point and picks (3,1) and (1,0), where
        // the forward line picked (3,2) and (1,1).
        assertEquals(List.of("4,2", "3,1", "2,1", "1,0", "0,0"), pixels(4, 2, 0, 0, true));
        assertEquals(List.of("0,0", "1,1", "1,2", "2,3", "2,4"), pixels(0, 0, 2, 4, true));
        assertEquals(List.of("5,5", "5,6", "5,7"), pixels(5, 5, 5, 7, true));
        assertEquals(List.of("3,3"), pixels(3, 3, 3, 3, true));
    }

    @Test
    void followingSegmentSkipsTheSharedVertex() {
        // With moveTo false the start pixel is skipped, so a one-pixel segment visits nothing.
        assertEquals(List.of("1,0", "2,0"), pixels(0, 0, 2, 0, false));
        assertEquals(List.of(), pixels(3, 3, 3, 3, false));
    }

    @Test
    void lineBeyondOneEdgeVisitsNothing() {
        // One line lies wholly left of x 0 and the other at or below y 100, so neither visits any
        // pixel.
        assertEquals(List.of(), pixels(-5, 3, -1, 9, true));
        assertEquals(List.of(), pixels(3, 100, 9, 120, true));
    }
}
