/*
 * A drawable that reports whether it is active, paints into a GraphicsContext2D at a given size,
 * and keeps listeners.
 */
package com.daltevex.igraphics;

public interface GraphicsContextDrawing<Color, Font> {

    public boolean isActive();

    public void draw(GraphicsContext2D<Color, Font> graphicsContext2D, double width, double height);

    public void addIDrawingListener(IDrawingListener listener);

    public void removeIDrawingListener(IDrawingListener listener);

}
