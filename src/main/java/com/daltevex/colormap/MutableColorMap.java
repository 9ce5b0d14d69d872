package com.daltevex.colormap;

import com.daltevex.common.interval.MutableInterval;
import com.daltevex.common.properties.MutableProperty;
import com.daltevex.igraphics.CPColor;
import com.daltevex.palette.MutablePalette;

import java.util.Set;

/**
 * A color map whose settings can be edited; every edit is told to the color map listeners.
 */
public interface MutableColorMap<Color> extends ColorMap<Color> {

    /**
     * Sets the color of a category; a null color goes back to the palette's color.
     */
    void setColor(Object value, CPColor<Color> color);

    /**
     * A copy of this map that is edited apart from it.
     */
    MutableColorMap<Color> copy();

    /**
     * The categories of a categorical map, in a stable order; empty for a continuous map.
     */
    Set<Object> getAssignedValues();

    /**
     * The interval of a continuous map, from its start over its extent; null for a categorical map.
     */
    MutableInterval getInterval();

    /**
     * The palette currently held by paletteProperty.
     */
    MutablePalette<Color> getPalette();

    /**
     * Setting another palette fires a change, as do edits inside the palette.
     */
    MutableProperty<MutablePalette<Color>> paletteProperty();

    /**
     * The color of missing (null) values.
     */
    MutableProperty<CPColor<Color>> nullColorProperty();

    /**
     * The color of values below the interval, used while underColorSetProperty is true.
     */
    MutableProperty<CPColor<Color>> underColorProperty();

    /**
     * The color of values above the interval, used while overColorSetProperty is true.
     */
    MutableProperty<CPColor<Color>> overColorProperty();

    /**
     * While false, values below the interval get the palette's end color.
     */
    MutableProperty<Boolean> underColorSetProperty();

    /**
     * While false, values above the interval get the palette's end color.
     */
    MutableProperty<Boolean> overColorSetProperty();

    /**
     * Brightness change from -150 to 150; 0 is no change.
     */
    MutableProperty<Number> brightnessProperty();

    /**
     * Saturation change from -150 to 150; 0 is no change.
     */
    MutableProperty<Number> saturationProperty();

    /**
     * The number of steps the continuous map is cut into, while colorCountSetProperty is true.
     */
    MutableProperty<Integer> colorCountProperty();

    /**
     * While false, the continuous map uses the palette without steps.
     */
    MutableProperty<Boolean> colorCountSetProperty();

    /**
     * When true, the palette is read from its other end.
     */
    MutableProperty<Boolean> invertedProperty();
}
