package com.daltevex.igraphics;

/**
 * Factory for CPFont instances, which AbstractIGraphics stores through setFont.
 */
public interface CPFontFactory<Font> {

    /**
     * @param style 0 is plain
     */
    CPFont<Font> createFont(String name, int style, int size);
}
