/*
 * Palette whose bin count and cycle mode can be set after creation.
 */
package com.daltevex.palette;

import jsinterop.annotations.JsType;

@JsType
public interface MutablePalette<Color> extends Palette<Color> {

    void setColorCount(int colorCount);

    void setCycle(Cycle cycle);
}
