/*
 * A drawing surface that is generic over its color and font types. It groups state setters and
 * getters (line width, dash, alpha, color, font, text baseline) with shape, line, rectangle and
 * text drawing. It also holds text measurements, translate and rotate, a path built with
 * beginPath, moveTo, lineTo and closePath that is then stroked or filled, and a picking group
 * bracketed by beginPick and endPick. DebugIGraphics implements it by forwarding each call.
 */
package com.daltevex.igraphics;

import com.daltevex.geom.Point2D;
import com.daltevex.geom.Rectangle2D;
import com.daltevex.geom.Shape;

public interface IGraphics<Color, Font> {

    public boolean isThreadSafe();

    public void beginPick();

    public double getLineWidth();

    public void setLineWidth(double width);

    public void setLineDash(float[] dashPatern);

    public void setGlobalAlpha(double alpha);

    public CPColor<Color> getColor();

    public void setColor(CPColor<Color> color);

    public void drawShape(Shape shape);

    public void drawPoint(Point2D point2D);

    public void drawLine(int x1, int y1, int x2, int y2);

    public void drawLine(double x1, double y1, double x2, double y2);

    public void fillCircle(Rectangle2D rect);

    public void fillRectangle2D(Rectangle2D rect);

    public void fillRectangle(int x, int y, int w, int h);

    public void drawRectange(int x, int y, int w, int h);

    public void fillShape(Shape shape);

    /**
     * The value and callback share the type parameter T, so the callback can only be handed values
     * of the type passed here.
     */
    public <T> void pickDraw(Shape shape, Point2D pickCenter, T value, ICallback<T> callback);

    public <T> void pickFill(Shape shape, Point2D pickCenter, T value, ICallback<T> callback);

    public void endPick();

    public void setTextBaseline(TextBaseline textBaseline);

    public void setFont(CPFont<Font> font);

    public Rectangle2D getStringBounds(String s);

    public float getStringWidth(String s);

    public float getStringHeight(String s);

    public double getAscent();

    public double getDescent();

    public CPFontMetrics getFontMetrics();

    public void drawString(String s, float x, float y);

    public void drawCircularString(String s, float x, float y, float radius, float thetaStart, float thetaStep);

    public void translate(int x, int y);

    public void rotate(double theta);

    public void beginPath();

    public void moveTo(double x, double y);

    public void lineTo(double x, double y);

    public void closePath();

    public void stroke();

    public void fill();

    /**
     * The baseline choices accepted by setTextBaseline.
     */
    public static enum TextBaseline {
        Top,
        Bottom,
        Middle,
        Alphabetic,
        Ideographic,
        Hanging
    }
}
