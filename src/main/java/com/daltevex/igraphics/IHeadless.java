/*
 * Offers the same three text measurements as IGraphics, but takes the IGraphics and the CPFont
 * explicitly as arguments.
 */
package com.daltevex.igraphics;

import com.daltevex.geom.Rectangle2D;

public interface IHeadless<Font> {

    public Rectangle2D getStringBounds(IGraphics<?, Font> graphics, CPFont<Font> font, String s);

    public float getStringWidth(IGraphics<?, Font> graphics, CPFont<Font> font, String s);

    public float getStringHeight(IGraphics<?, Font> graphics, CPFont<Font> font, String s);

}
