package com.daltevex.igraphics;

/**
 * Packed ARGB 0xFF336699 splits into alpha 0xFF, red 0x33, green 0x66 and blue 0x99.
 */
public interface CPColorFactory<Color> {

    /**
     * @param argb packed ARGB, e.g. 0xFF336699
     */
    CPColor<Color> createColor(int argb);

    /**
     * Components from 0 to 255.
     */
    CPColor<Color> createRGBColor(int r, int g, int b);

    /**
     * The same 0 to 255 range as createRGBColor, with alpha added.
     */
    CPColor<Color> createRGBAColor(int r, int g, int b, int a);

    /**
     * Components from 0 to 1.
     */
    CPColor<Color> createFloatRGBColor(float r, float g, float b);

    CPColor<Color> getWhite();

    CPColor<Color> getBlack();

    /**
     * The middle gray, the threshold between light and dark.
     */
    CPColor<Color> getGray();
}
