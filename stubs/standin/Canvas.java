/*
 * Stand-in for the canvas of the UI platform that the library's caller provides: it holds its
 * layers and paints them, on request, into an ARGB raster. Shapes are rasterized by the library's
 * own AbstractDensityLayer (its pixel coverage), then blended in the current color; a density
 * layer's coverage counts are colored through its palette.
 */
package standin;

import com.daltevex.crossplatform.AbstractDensityLayer;
import com.daltevex.crossplatform.CPCanvas;
import com.daltevex.geom.Point2D;
import com.daltevex.geom.Rectangle;
import com.daltevex.geom.Rectangle2D;
import com.daltevex.geom.Shape;
import com.daltevex.igraphics.AbstractIGraphics;
import com.daltevex.igraphics.CPColor;
import com.daltevex.igraphics.GraphicsContextDrawing;
import com.daltevex.igraphics.IDrawing;
import com.daltevex.igraphics.IGraphics;
import com.daltevex.igraphics.pressure.Pressure;
import com.daltevex.palette.FixedPalette;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

public class Canvas extends Widget implements CPCanvas<Object> {

    private static final Point2D ORIGIN = new Point2D() {
        @Override
        public double getX() {
            return 0;
        }

        @Override
        public double getY() {
            return 0;
        }
    };

    private int width = 100;
    private int height = 20;
    private int[] raster = new int[width * height];
    private boolean dirty = false;
    private boolean showTiming;
    private final List<Consumer<Coverage>> layers = new ArrayList<>();
    private final List<CanvasListener> canvasListeners = new ArrayList<>();
    private final RasterGraphics graphics = new RasterGraphics();

    /**
     * What resizing the window does: the raster takes the new size and the canvas listeners hear it.
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        raster = new int[width * height];
        dirty = true;
        for (CanvasListener listener : canvasListeners) {
            listener.sizeChange(width, height);
        }
    }

    /**
     * Draws straight into the raster.
     */
    @Override
    public IGraphics getIGraphics() {
        return graphics;
    }

    @Override
    public void addLayer(final IDrawing drawing) {
        drawing.addIDrawingListener(this::refresh);
        layers.add(coverage -> {
            if (drawing.isActive()) {
                drawing.draw(graphics, ORIGIN, width, height, new Rectangle(0, 0, width, height));
            }
        });
        refresh();
    }

    @Override
    public void addBufferedLayer(IDrawing drawing) {
        addLayer(drawing);
    }

    /**
     * Counts how often the drawing covers each pixel and colors each covered pixel by the palette
     * at its count over the highest count. The pressure has no members to apply.
     */
    @Override
    public void addDensityLayer(Rendering rendering, final IDrawing drawing, Pressure pressure, final PaletteProvider paletteProvider) {
        drawing.addIDrawingListener(this::refresh);
        layers.add(coverage -> {
            if (drawing.isActive()) {
                coverage.clear();
                drawing.draw(coverage.graphics(), ORIGIN, width, height, new Rectangle(0, 0, width, height));
                int max = Arrays.stream(coverage.counts()).max().orElse(0);
                FixedPalette palette = paletteProvider.getPalette();
                for (int i = 0; i < raster.length; i++) {
                    if (coverage.counts()[i] > 0) {
                        blend(i, palette.getColor(coverage.counts()[i] / (double) max), 1);
                    }
                }
            }
        });
        refresh();
    }

    @Override
    public void addLayer(GraphicsContextDrawing drawing) {
        throw new UnsupportedOperationException("not used by the library");
    }

    @Override
    public void addAveragingLayer(Rendering rendering, IDrawing drawing) {
        throw new UnsupportedOperationException("not used by the library");
    }

    @Override
    public void removeAllLayers() {
        layers.clear();
        refresh();
    }

    @Override
    public double getWidth() {
        return width;
    }

    @Override
    public double getHeight() {
        return height;
    }

    @Override
    public void refresh() {
        dirty = true;
    }

    /**
     * Paints the layers, in order, into a cleared raster.
     */
    @Override
    public void repaint() {
        dirty = false;
        Arrays.fill(raster, 0);
        Coverage coverage = new Coverage(width, height);
        for (Consumer<Coverage> layer : layers) {
            layer.accept(coverage);
        }
    }

    /**
     * The ARGB value of a pixel, painting first if the canvas changed.
     */
    public int getPixel(int x, int y) {
        if (dirty) {
            repaint();
        }
        return raster[y * width + x];
    }

    @Override
    public boolean isShowTiming() {
        return showTiming;
    }

    @Override
    public void setShowTiming(boolean showTiming) {
        this.showTiming = showTiming;
    }

    @Override
    public void addCanvasListener(CanvasListener listener) {
        canvasListeners.add(listener);
    }

    @Override
    public void addMouseListener(MouseListener listener) {
        throw new UnsupportedOperationException("a headless canvas has no mouse");
    }

    @Override
    public void addMouseMotionListener(MouseMotionListener listener) {
        throw new UnsupportedOperationException("a headless canvas has no mouse");
    }

    @Override
    public void addMouseWheelListener(MouseWheelListener listener) {
        throw new UnsupportedOperationException("a headless canvas has no mouse");
    }

    @Override
    public void addKeyListener(KeyListener listener) {
        throw new UnsupportedOperationException("a headless canvas has no keyboard");
    }

    @Override
    public void addContextMenuListener(ContextMenuListener listener) {
        throw new UnsupportedOperationException("a headless canvas has no mouse");
    }

    /**
     * Size, painted pixels, and the colors of the first and the last painted pixel.
     */
    @Override
    protected String describe() {
        int first = -1;
        int last = -1;
        int painted = 0;
        for (int i = 0; i < width * height; i++) {
            if (getPixel(i % width, i / width) != 0) {
                first = first < 0 ? i : first;
                last = i;
                painted++;
            }
        }
        return "Canvas " + width + "x" + height + ", " + painted + " px painted"
                + (painted > 0 ? String.format(", from #%08x to #%08x", raster[first], raster[last]) : "");
    }

    /**
     * Blends the color over the pixel (source over), its alpha scaled by alpha.
     */
    private void blend(int index, CPColor<?> color, double alpha) {
        if (color == null) {
            return;
        }
        double a = color.getAlpha() / 255.0 * alpha;
        int dst = raster[index];
        double dstA = (dst >>> 24) / 255.0;
        double outA = a + dstA * (1 - a);
        if (outA <= 0) {
            return;
        }
        int r = mix(color.getRed(), (dst >> 16) & 0xFF, a, dstA, outA);
        int g = mix(color.getGreen(), (dst >> 8) & 0xFF, a, dstA, outA);
        int b = mix(color.getBlue(), dst & 0xFF, a, dstA, outA);
        raster[index] = (int) Math.round(outA * 255) << 24 | r << 16 | g << 8 | b;
    }

    private static int mix(int src, int dst, double a, double dstA, double outA) {
        return (int) Math.round((src * a + dst * dstA * (1 - a)) / outA);
    }

    /**
     * Pixel coverage through the library's density layer, over the whole canvas.
     */
    static final class Coverage extends AbstractDensityLayer {

        Coverage(int width, int height) {
            this.width = width;
            this.height = height;
            this.overlay = new int[width * height];
            this.cx2 = width - 1;
            this.cy2 = height - 1;
        }

        AbstractIGraphics graphics() {
            return (AbstractIGraphics) g;
        }

        int[] counts() {
            return overlay;
        }

        void clear() {
            Arrays.fill(overlay, 0);
        }
    }

    /**
     * Each call rasterizes its shape through a Coverage and blends the covered pixels in the
     * current color and global alpha. Transforms and path building are not supported.
     */
    final class RasterGraphics extends AbstractIGraphics<Integer, String> {
        private CPColor<Integer> color;
        private double lineWidth = 1;
        private double globalAlpha = 1;

        private void paint(Consumer<AbstractIGraphics> shape) {
            if (dirty) {
                repaint();
            }
            Coverage coverage = new Coverage(width, height);
            shape.accept(coverage.graphics());
            for (int i = 0; i < raster.length; i++) {
                if (coverage.counts()[i] > 0) {
                    blend(i, color, globalAlpha);
                }
            }
        }

        @Override
        public void draw(Shape shape) {
            paint(g -> g.draw(shape));
        }

        @Override
        public void fill(Shape shape) {
            paint(g -> g.fill(shape));
        }

        @Override
        public boolean isThreadSafe() {
            return false;
        }

        @Override
        public double getLineWidth() {
            return lineWidth;
        }

        @Override
        public void setLineWidth(double width) {
            lineWidth = width;
        }

        @Override
        public void setGlobalAlpha(double alpha) {
            globalAlpha = alpha;
        }

        @Override
        public CPColor<Integer> getColor() {
            return color;
        }

        @Override
        public void setColor(CPColor<Integer> color) {
            this.color = color;
        }

        @Override
        public void drawPoint(Point2D point) {
            paint(g -> g.drawPoint(point));
        }

        @Override
        public void drawLine(int x1, int y1, int x2, int y2) {
            paint(g -> g.drawLine(x1, y1, x2, y2));
        }

        @Override
        public void drawLine(double x1, double y1, double x2, double y2) {
            paint(g -> g.drawLine(x1, y1, x2, y2));
        }

        @Override
        public void fillCircle(Rectangle2D rect) {
            paint(g -> g.fillCircle(rect));
        }

        @Override
        public void fillRectangle2D(Rectangle2D rect) {
            paint(g -> g.fillRectangle2D(rect));
        }

        @Override
        public void fillRectangle(int x, int y, int w, int h) {
            paint(g -> g.fillRectangle(x, y, w, h));
        }

        @Override
        public void translate(int x, int y) {
            throw new UnsupportedOperationException("no transforms on the stand-in canvas");
        }

        @Override
        public void rotate(double theta) {
            throw new UnsupportedOperationException("no transforms on the stand-in canvas");
        }

        @Override
        public void beginPath() {
            throw new UnsupportedOperationException("no path building on the stand-in canvas");
        }

        @Override
        public void moveTo(double x, double y) {
            throw new UnsupportedOperationException("no path building on the stand-in canvas");
        }

        @Override
        public void lineTo(double x, double y) {
            throw new UnsupportedOperationException("no path building on the stand-in canvas");
        }

        @Override
        public void closePath() {
            throw new UnsupportedOperationException("no path building on the stand-in canvas");
        }

        @Override
        public void stroke() {
            throw new UnsupportedOperationException("no path building on the stand-in canvas");
        }

        @Override
        public void fill() {
            throw new UnsupportedOperationException("no path building on the stand-in canvas");
        }
    }
}
