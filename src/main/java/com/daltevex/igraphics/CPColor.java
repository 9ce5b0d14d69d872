package com.daltevex.igraphics;

/**
 * Cross-platform color, made by a CPColorFactory.
 */
public interface CPColor<Color> {

    /**
     * Components from 0 to 255.
     */
    int getRed();

    /**
     * Same 0 to 255 range as getRed.
     */
    int getGreen();

    int getBlue();

    /**
     * Same 0 to 255 range as getRed.
     */
    int getAlpha();

    /**
     * The luminance, from 0 (black) to 1 (white).
     */
    double lum();

    /**
     * A color whose brightness and saturation are changed by the given deltas, e.g. (0, -0.2) is
     * less saturated and (-0.1, 0) darker.
     */
    CPColor<Color> brightenAndSaturate(float brightness, float saturation);

    /**
     * The color as CSS text.
     */
    String toJavaScriptColor();
}
