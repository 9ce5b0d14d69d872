package com.daltevex.palette;

import com.daltevex.igraphics.CPColor;

import jsinterop.annotations.JsType;

/**
 * Maps a fraction or an index to a color; how out-of-range input is handled depends on the cycle
 * mode.
 */
@JsType
public interface Palette<Color> {

    /**
     * Gets the color for a fraction of the palette.
     *
     *
     * @param fraction the palette fraction [0,1]
     * @return a color
     */
    CPColor<Color> getColor(double fraction);


    /**
     * Gets a color by entry index; implementations clamp indexes that fall out of range.
     */
    CPColor<Color> getColorAt(int index);

    /**
     * Gets the total number of colors of the palette.
     *
     * @return the color count
     */
    int getColorCount();

    Cycle getCycle();

    void addPaletteListener(PaletteListener listener);

    void removePaletteListener(PaletteListener listener);

    @JsType
    enum Cycle {
        NONE, REPEAT, REFLECT
    }
}
