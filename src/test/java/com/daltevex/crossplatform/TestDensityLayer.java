package com.daltevex.crossplatform;

import com.daltevex.igraphics.IGraphics;

/**
 * Test helper: a density layer over a width by height overlay, clipped to the given rectangle.
 */
public class TestDensityLayer extends AbstractDensityLayer {

    /**
     * The overlay is row-major with one count per pixel, and the clip is given by two corner
     * points.
     */
    public TestDensityLayer(int width, int height, int cx1, int cy1, int cx2, int cy2) {
        this.width = width;
        this.height = height;
        this.overlay = new int[width * height];
        this.cx1 = cx1;
        this.cy1 = cy1;
        this.cx2 = cx2;
        this.cy2 = cy2;
    }

    public IGraphics graphics() {
        return g;
    }

    /**
     * x must lie in 0..width-1 and y in 0..height-1; otherwise another row's cell is read or the
     * array index fails.
     */
    public int count(int x, int y) {
        return overlay[y * width + x];
    }

    public int total() {
        int total = 0;
        for (int c : overlay) {
            total += c;
        }
        return total;
    }

    /**
     * The rows as text, '.' for 0 and the count otherwise.
     */
    public String picture() {
        StringBuilder sb = new StringBuilder();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = count(x, y);
                // A count above 9 takes more than one character and shifts the rest of its row.
                sb.append(c == 0 ? "." : String.valueOf(c));
            }
            sb.append('\n');
        }
        return sb.toString();
    }
}
