/*
 * Wraps another IGraphics and forwards every call to it unchanged, but first hands a newly created
 * RuntimeException to Logging.getInstance().process. The exception's message is a label for the
 * operation. Creating the exception captures the current stack trace, so each entry records who
 * called that graphics operation, and nothing is thrown. Values the delegate returns come back as
 * they are. The wrapper keeps no state besides the delegate, so it can sit in front of any
 * IGraphics implementation and expose the order of its calls.
 */
package com.daltevex.igraphics;

import com.daltevex.common.logging.Logging;
import com.daltevex.geom.Point2D;
import com.daltevex.geom.Rectangle2D;
import com.daltevex.geom.Shape;

public class DebugIGraphics<Color, Font> implements IGraphics<Color, Font> {

    /**
     * The implementation that receives each forwarded call; it is set once in the constructor and
     * never replaced.
     */
    private final IGraphics<Color, Font> delegate;

    /**
     * No null check is made, so with a null delegate each method still reaches the process call
     * and then throws NullPointerException when it forwards.
     */
    public DebugIGraphics(IGraphics<Color, Font> delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isThreadSafe() {
        // The exception is built and processed before forwarding, so an entry exists even if the
        // delegate call then throws.
        Logging.getInstance().process(new RuntimeException("isThreadSafe()"));
        return delegate.isThreadSafe();
    }

    @Override
    public void beginPick() {
        Logging.getInstance().process(new RuntimeException("beginPick()"));
        delegate.beginPick();
    }

    @Override
    public double getLineWidth() {
        Logging.getInstance().process(new RuntimeException("getLineWidth()"));
        return delegate.getLineWidth();
    }

    @Override
    public void setLineWidth(double lineWidth) {
        Logging.getInstance().process(new RuntimeException("setLineWidth()"));
        delegate.setLineWidth(lineWidth);
    }

    @Override
    public void setLineDash(float[] dashPatern) {
        // The array reference is passed straight through; the wrapper neither reads nor copies it.
        Logging.getInstance().process(new RuntimeException("setLineDash()"));
        delegate.setLineDash(dashPatern);
    }

    @Override
    public void setGlobalAlpha(double alpha) {
        Logging.getInstance().process(new RuntimeException("setGlobalAlpha()"));
        delegate.setGlobalAlpha(alpha);
    }

    @Override
    public CPColor<Color> getColor() {
        Logging.getInstance().process(new RuntimeException("getColor()"));
        return delegate.getColor();
    }

    @Override
    public void setColor(CPColor<Color> color) {
        Logging.getInstance().process(new RuntimeException("setColor()"));
        delegate.setColor(color);
    }

    @Override
    public void drawShape(Shape shape) {
        Logging.getInstance().process(new RuntimeException("drawShape()"));
        delegate.drawShape(shape);
    }

    @Override
    public void drawPoint(Point2D point) {
        Logging.getInstance().process(new RuntimeException("drawPoint()"));
        delegate.drawPoint(point);
    }

    @Override
    public void drawLine(int x1, int y1, int x2, int y2) {
        Logging.getInstance().process(new RuntimeException("drawLine()"));
        delegate.drawLine(x1, y1, x2, y2);
    }

    @Override
    public void drawLine(double x1, double y1, double x2, double y2) {
        // Both drawLine overloads use the same label, so only the stack trace tells the int and
        // double versions apart.
        Logging.getInstance().process(new RuntimeException("drawLine()"));
        delegate.drawLine(x1, y1, x2, y2);
    }

    @Override
    public void fillCircle(Rectangle2D rectangle) {
        Logging.getInstance().process(new RuntimeException("fillCircle()"));
        delegate.fillCircle(rectangle);
    }

    @Override
    public void fillRectangle2D(Rectangle2D rectangle) {
        // The label is the one fillRectangle uses, not this method's name, so the two calls look
        // the same apart from their traces.
        Logging.getInstance().process(new RuntimeException("fillRectangle()"));
        delegate.fillRectangle2D(rectangle);
    }

    @Override
    public void fillRectangle(int x, int y, int w, int h) {
        Logging.getInstance().process(new RuntimeException("fillRectangle()"));
        delegate.fillRectangle(x, y, w, h);
    }

    @Override
    public void drawRectange(int x, int y, int w, int h) {
        Logging.getInstance().process(new RuntimeException("drawRectange()"));
        delegate.drawRectange(x, y, w, h);
    }

    @Override
    public void fillShape(Shape shape) {
        Logging.getInstance().process(new RuntimeException("fillShape()"));
        delegate.fillShape(shape);
    }

    @Override
    public <T> void pickDraw(Shape geometry, Point2D point, T value, ICallback<T> callback) {
        // The label is "draw()" rather than the method name, and the value and callback are only
        // passed on, never invoked here.
        Logging.getInstance().process(new RuntimeException("draw()"));
        delegate.pickDraw(geometry, point, value, callback);
    }

    @Override
    public <T> void pickFill(Shape geometry, Point2D point, T value, ICallback<T> callback) {
        // The label "fill()" is the same text that fill() uses, so entries from the two methods
        // differ only in their stack traces.
        Logging.getInstance().process(new RuntimeException("fill()"));
        delegate.pickFill(geometry, point, value, callback);
    }

    @Override
    public void endPick() {
        Logging.getInstance().process(new RuntimeException("endPick()"));
        delegate.endPick();
    }

    @Override
    public void setTextBaseline(TextBaseline baseline) {
        Logging.getInstance().process(new RuntimeException("setTextBaseline()"));
        delegate.setTextBaseline(baseline);
    }

    @Override
    public void setFont(CPFont<Font> font) {
        Logging.getInstance().process(new RuntimeException("setFont()"));
        delegate.setFont(font);
    }

    @Override
    public Rectangle2D getStringBounds(String text) {
        Logging.getInstance().process(new RuntimeException("getStringBounds()"));
        // Nothing is cached, so every measurement call makes a fresh process entry and a fresh
        // delegate call.
        return delegate.getStringBounds(text);
    }

    @Override
    public float getStringWidth(String text) {
        Logging.getInstance().process(new RuntimeException("getStringWidth()"));
        return delegate.getStringWidth(text);
    }

    @Override
    public float getStringHeight(String text) {
        Logging.getInstance().process(new RuntimeException("getStringHeight()"));
        return delegate.getStringHeight(text);
    }

    @Override
    public double getAscent() {
        Logging.getInstance().process(new RuntimeException("getAscent()"));
        return delegate.getAscent();
    }

    @Override
    public double getDescent() {
        Logging.getInstance().process(new RuntimeException("getDescent()"));
        return delegate.getDescent();
    }

    @Override
    public CPFontMetrics getFontMetrics() {
        Logging.getInstance().process(new RuntimeException("getFontMetrics()"));
        return delegate.getFontMetrics();
    }

    @Override
    public void drawString(String text, float x, float y) {
        Logging.getInstance().process(new RuntimeException("drawString()"));
        delegate.drawString(text, x, y);
    }

    @Override
    public void drawCircularString(String text, float centerX, float centerY, float diameter, float startAngle, float extent) {
        Logging.getInstance().process(new RuntimeException("drawCircularString()"));
        // All six arguments pass through in the same order; the parameter names differ from those
        // declared in IGraphics, but the positions match.
        delegate.drawCircularString(text, centerX, centerY, diameter, startAngle, extent);
    }

    @Override
    public void translate(int x, int y) {
        Logging.getInstance().process(new RuntimeException("translate()"));
        // The int coordinates are forwarded without conversion to the delegate's int overload.
        delegate.translate(x, y);
    }

    @Override
    public void rotate(double theta) {
        Logging.getInstance().process(new RuntimeException("rotate()"));
        delegate.rotate(theta);
    }

    @Override
    public void beginPath() {
        Logging.getInstance().process(new RuntimeException("beginPath()"));
        delegate.beginPath();
    }

    @Override
    public void moveTo(double x, double y) {
        Logging.getInstance().process(new RuntimeException("moveTo()"));
        delegate.moveTo(x, y);
    }

    @Override
    public void lineTo(double x, double y) {
        Logging.getInstance().process(new RuntimeException("lineTo()"));
        delegate.lineTo(x, y);
    }

    @Override
    public void closePath() {
        Logging.getInstance().process(new RuntimeException("closePath()"));
        delegate.closePath();
    }

    @Override
    public void stroke() {
        Logging.getInstance().process(new RuntimeException("stroke()"));
        delegate.stroke();
    }

    @Override
    public void fill() {
        // Like every method here, it logs first and then delegates, with no return value to pass
        // back.
        Logging.getInstance().process(new RuntimeException("fill()"));
        delegate.fill();
    }
}
