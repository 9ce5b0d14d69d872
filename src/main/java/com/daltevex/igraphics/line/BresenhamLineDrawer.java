package com.daltevex.igraphics.line;

/**
 * Bresenham's integer line algorithm. It holds no state, so one instance can be shared.
 */
public class BresenhamLineDrawer implements LineDrawer {

    @Override
    public void drawLine(int x1, int y1, int x2, int y2, int width, int height, LineVisitor visitor, boolean moveTo) {
        // A line with both ends beyond the same edge of the area has no pixel in it.
        if ((x1 < 0 && x2 < 0) || (y1 < 0 && y2 < 0) || (x1 >= width && x2 >= width) || (y1 >= height && y2 >= height)) {
            // Lines that only partly leave the area are not clipped, so the visitor can get
            // coordinates outside it.
            return;
        }
        final int dx = Math.abs(x2 - x1);
        // Kept negative, so a single error term tracks both axes.
        final int dy = -Math.abs(y2 - y1);
        final int sx = x1 < x2 ? 1 : -1;
        final int sy = y1 < y2 ? 1 : -1;
        // Example: (0, 0) to (3, 1) gives dx 3, dy -1, error 2 and visits (0,0), (1,0), (2,1),
        // (3,1).
        int error = dx + dy;
        int x = x1;
        int y = y1;
        // Without moveTo the first pixel is skipped, since the previous segment already visited
        // it.
        boolean visit = moveTo;
        while (true) {
            if (visit) {
                visitor.process(x, y);
            }
            visit = true;
            // Each step moves x, y or both one pixel toward the end, so the loop always reaches
            // (x2, y2).
            if (x == x2 && y == y2) {
                return;
            }
            final int e2 = 2 * error;
            if (e2 >= dy) {
                error += dy;
                x += sx;
            }
            if (e2 <= dx) {
                error += dx;
                y += sy;
            }
        }
    }
}
