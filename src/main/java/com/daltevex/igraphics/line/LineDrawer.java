package com.daltevex.igraphics.line;

/**
 * Rasterizes lines into pixels.
 */
public interface LineDrawer {

    /**
     * Visits each pixel of the line from (x1, y1) to (x2, y2) once, within an area of width by
     * height pixels. moveTo marks the first segment of a path; for a following segment, the first
     * pixel is skipped because the previous segment ended there.
     */
    void drawLine(int x1, int y1, int x2, int y2, int width, int height, LineVisitor visitor, boolean moveTo);

    interface LineVisitor {
        /**
         * Called once per pixel, in order from the first end to the second.
         */
        void process(int x, int y);
    }
}
