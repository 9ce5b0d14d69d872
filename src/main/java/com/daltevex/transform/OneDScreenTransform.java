package com.daltevex.transform;

/**
 * Transforms world coordinates of one axis into screen (pixel) coordinates and back.
 */
public interface OneDScreenTransform {

    /**
     * The pixel position as an int; worldToScreenPrecise keeps the fractional part.
     */
    int worldToScreen(double v);

    /**
     * The pixel position without rounding.
     */
    double worldToScreenPrecise(double v);

    double screenToWorld(int px);

    /**
     * The number of pixels along the axis.
     */
    int getScreenSize();
}
