package com.daltevex.colormap;

import com.daltevex.igraphics.CPColor;

/**
 * Gives the color of a value and tells its listeners when that mapping changes.
 */
public interface ColorMap<Color> {

    /**
     * The color of the value; a null value gets the color for missing values.
     */
    CPColor<Color> getColor(Object value);

    /**
     * The listener is told of every change until it is removed.
     */
    void addColorMapListener(ColorMapListener listener);

    /**
     * The map keeps only a weak reference to the listener, which drops out once collected.
     */
    void addWeakColorMapListener(ColorMapListener listener);

    void removeColorMapListener(ColorMapListener listener);

    void removeColormapListeners();
}
