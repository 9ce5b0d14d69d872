/*
 * Like GraphicsContextDrawing, but it paints into an IGraphics at a Point2D position, with a
 * width, a height and a Rectangle clip.
 */
package com.daltevex.igraphics;

import com.daltevex.geom.Point2D;
import com.daltevex.geom.Rectangle;

public interface IDrawing<Color, FontMetrics> {

    public boolean isActive();

    public void draw(IGraphics<Color, FontMetrics> g, Point2D position, double width, double height, Rectangle newClip);

    public void addIDrawingListener(IDrawingListener listener);

    public void removeIDrawingListener(IDrawingListener listener);
}
