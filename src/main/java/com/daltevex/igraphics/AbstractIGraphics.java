/*
 * Routes every shape call into the two abstract primitives and adds point picking on top of them.
 * pickDraw and pickFill always render first. They then run an even-odd test of the pick centre
 * against the shape's flattened outline, and call back only while the picking flag is set.
 */
package com.daltevex.igraphics;

import com.daltevex.geom.PathIterator;
import com.daltevex.geom.Point2D;
import com.daltevex.geom.Rectangle;
import com.daltevex.geom.Rectangle2D;
import com.daltevex.geom.Shape;

/**
 * Base for graphics that render shapes through draw (outline) and fill; the shape methods and
 * picking go through these two. A pick calls back with its value when it is made between
 * beginPick and endPick and the pick centre lies in the shape. Text needs the platform's fonts,
 * so the text methods are unsupported here.
 */
public abstract class AbstractIGraphics<Color, Font> implements IGraphics<Color, Font> {

    /**
     * Off until beginPick. Picks made outside a begin and end pair still render but never call
     * back.
     */
    private boolean picking = false;

    /**
     * Stored as given, with no copy, so later changes to the caller's array show through to
     * subclasses that read it.
     */
    protected float[] lineDash;

    protected CPFont<Font> font;

    protected TextBaseline textBaseline = TextBaseline.Alphabetic;

    public abstract void draw(Shape shape);

    public abstract void fill(Shape shape);

    @Override
    public void beginPick() {
        picking = true;
    }

    @Override
    public void endPick() {
        picking = false;
    }

    @Override
    public void setLineDash(float[] dashPattern) {
        lineDash = dashPattern;
    }

    @Override
    public void drawShape(Shape shape) {
        draw(shape);
    }

    @Override
    public void fillShape(Shape shape) {
        fill(shape);
    }

    @Override
    public void drawRectange(int x, int y, int w, int h) {
        // A negative w or h is kept. The rectangle's path walks its corners starting from (x, y)
        // either way.
        draw(new Rectangle(x, y, w, h));
    }

    @Override
    public <T> void pickDraw(Shape shape, Point2D pickCenter, T value, ICallback<T> callback) {
        draw(shape);
        pick(shape, pickCenter, value, callback);
    }

    @Override
    public <T> void pickFill(Shape shape, Point2D pickCenter, T value, ICallback<T> callback) {
        fill(shape);
        pick(shape, pickCenter, value, callback);
    }

    private <T> void pick(Shape shape, Point2D pickCenter, T value, ICallback<T> callback) {
        // A null callback or a null centre skips only the test, not the rendering done just before
        // it.
        if (picking && callback != null && pickCenter != null && contains(shape, pickCenter.getX(), pickCenter.getY())) {
            callback.callingBack(value);
        }
    }

    /**
     * Even-odd test of the point against the shape's flattened outline; each subpath is closed.
     */
    private static boolean contains(Shape shape, double px, double py) {
        // Curves become line segments no farther than 0.33333 from the curve, so only move-to,
        // line-to and close segments come back.
        final PathIterator pi = shape.getFlattenPathIterator(0.33333);
        // Six slots, as currentSegment requires; only the first two are read here.
        final float[] coords = new float[6];
        double startX = 0, startY = 0, x = 0, y = 0;
        boolean inside = false;
        for (; !pi.isDone(); pi.next()) {
            final int type = pi.currentSegment(coords);
            if (type == 1) {
                // Each line-to toggles the result if its edge crosses the ray from the point.
                inside ^= crosses(x, y, coords[0], coords[1], px, py);
                x = coords[0];
                y = coords[1];
            } else {
                // A move-to or a close first tests the edge back to the subpath's start. After a
                // close, the move-to that follows tests a zero-length edge, which never toggles;
                // the first move-to likewise tests from (0, 0) to (0, 0).
                inside ^= crosses(x, y, startX, startY, px, py);
                if (type == 0) {
                    startX = coords[0];
                    startY = coords[1];
                }
                x = startX;
                y = startY;
            }
        }
        // Closes a last subpath that ended without a close. For the rectangle (0, 0, 10, 10) and
        // the point (5, 5), only the edge at x = 10 lies right of the point, so there is one
        // crossing and the point is inside; for (15, 5) there are no crossings and it is outside.
        return inside ^ crosses(x, y, startX, startY, px, py);
    }

    private static boolean crosses(double x1, double y1, double x2, double y2, double px, double py) {
        // Tests the horizontal ray going right from (px, py). The straddle test also ensures y1
        // differs from y2, so the division is never by zero. Example: the edge (10, 0) to (10, 10)
        // with the point (5, 5) gives 5 < 10, which is true.
        return (y1 > py) != (y2 > py) && px < x1 + (py - y1) * (x2 - x1) / (y2 - y1);
    }

    @Override
    public void setTextBaseline(TextBaseline textBaseline) {
        this.textBaseline = textBaseline;
    }

    @Override
    public void setFont(CPFont<Font> font) {
        this.font = font;
    }

    @Override
    public Rectangle2D getStringBounds(String s) {
        // Each text method throws, so a platform subclass must override the ones it uses.
        throw new UnsupportedOperationException("text needs the platform's fonts");
    }

    @Override
    public float getStringWidth(String s) {
        throw new UnsupportedOperationException("text needs the platform's fonts");
    }

    @Override
    public float getStringHeight(String s) {
        throw new UnsupportedOperationException("text needs the platform's fonts");
    }

    @Override
    public double getAscent() {
        throw new UnsupportedOperationException("text needs the platform's fonts");
    }

    @Override
    public double getDescent() {
        throw new UnsupportedOperationException("text needs the platform's fonts");
    }

    @Override
    public CPFontMetrics getFontMetrics() {
        throw new UnsupportedOperationException("text needs the platform's fonts");
    }

    @Override
    public void drawString(String s, float x, float y) {
        throw new UnsupportedOperationException("text needs the platform's fonts");
    }

    @Override
    public void drawCircularString(String s, float x, float y, float radius, float thetaStart, float thetaStep) {
        throw new UnsupportedOperationException("text needs the platform's fonts");
    }
}
