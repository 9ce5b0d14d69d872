/*
 * getColor settles a value in a fixed order: null takes the null color, then a color stored by
 * setColor wins, and only after that does the presence of an interval choose the continuous or the
 * categorical rule. Both rules end with a palette color passed through adjust for brightness and
 * saturation. Each setting is a SimpleMutableProperty made by createProperty, whose listener turns
 * any change into a ColorMapEvent named after it. One paletteListener is moved from palette to
 * palette whenever the palette property changes. copy rebuilds a second map through the same
 * private constructor and then copies every setting across.
 */
package com.daltevex.colormap;

import com.daltevex.common.interval.IntervalListener;
import com.daltevex.common.interval.MutableInterval;
import com.daltevex.common.interval.PropertyClosedInterval;
import com.daltevex.common.properties.MutableProperty;
import com.daltevex.common.properties.PropertyEvent;
import com.daltevex.common.properties.PropertyListener;
import com.daltevex.common.properties.SimpleMutableProperty;
import com.daltevex.igraphics.CPColor;
import com.daltevex.igraphics.CPColorFactory;
import com.daltevex.palette.CustomPalette;
import com.daltevex.palette.InterpolatedPalette;
import com.daltevex.palette.MutablePalette;
import com.daltevex.palette.PaletteEvent;
import com.daltevex.palette.PaletteListener;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * A color map that is either continuous, over an interval, or categorical, over assigned values.
 * <p>
 * Continuous: a number (or a date, as its epoch milliseconds) is placed in the interval as the
 * fraction (value - start) / extent. Below or above the interval it gets the under or over color
 * when that one is switched on, else the palette's end color. The fraction is then cut into
 * colorCount steps when that is switched on, inverted when asked, and the palette's color is
 * brightened and saturated by the sliders' amounts (percent).
 * <p>
 * Categorical: a value gets its color set through setColor, else the palette color of its
 * position among the assigned values: the palette's colors in turn, repeating, when cycle is
 * true, else spread over the whole palette. Values that are not assigned get the null color.
 * <p>
 * Every edit (a property, the interval, the palette or a category color) fires a ColorMapEvent.
 */
public class SimpleColorMap<Color> extends AbstractColorMap<Color> implements MutableColorMap<Color> {

    /**
     * Gives the default gray, black and white colors and is handed on when copy rebuilds a custom
     * palette.
     */
    private final CPColorFactory<Color> colorFactory;

    /**
     * Null marks a categorical map; getColor uses its presence to choose the continuous rule.
     */
    private final MutableInterval interval;

    /**
     * Read only in getCategoryColor, so it has no effect on a continuous map.
     */
    private final boolean cycle;

    /**
     * Insertion order gives each value its position; adding a value that is already present
     * changes nothing.
     */
    private final Set<Object> assignedValues = new LinkedHashSet<Object>();

    /**
     * Position of each assigned value, set once by assign and never changed afterwards.
     */
    private final Map<Object, Integer> positions = new HashMap<Object, Integer>();

    /**
     * Colors set through setColor; getColor checks them before either rule, so they also override
     * the interval rule of a continuous map.
     */
    private final Map<Object, CPColor<Color>> colors = new HashMap<Object, CPColor<Color>>();

    private final MutableProperty<MutablePalette<Color>> palette;
    private final MutableProperty<CPColor<Color>> nullColor;
    private final MutableProperty<CPColor<Color>> underColor;
    private final MutableProperty<CPColor<Color>> overColor;
    private final MutableProperty<Boolean> underColorSet;
    private final MutableProperty<Boolean> overColorSet;
    private final MutableProperty<Number> brightness;
    private final MutableProperty<Number> saturation;
    private final MutableProperty<Integer> colorCount;
    private final MutableProperty<Boolean> colorCountSet;
    private final MutableProperty<Boolean> inverted;

    /**
     * A single instance, so the palette property's listener can remove exactly this object from a
     * palette that is replaced.
     */
    private final PaletteListener paletteListener = new PaletteListener() {
        @Override
        public void paletteChanged(PaletteEvent event) {
            notifyColorMapChanged(new ColorMapEvent(SimpleColorMap.this, "palette", null, getPalette()));
        }
    };

    /**
     * A continuous map over the interval.
     */
    public SimpleColorMap(CPColorFactory<Color> colorFactory, MutableInterval interval, MutablePalette<Color> palette) {
        // An empty value set leaves the map with no categories and no positions.
        this(colorFactory, interval, Collections.emptySet(), false, palette);
    }

    /**
     * A categorical map over the values, in the set's order.
     */
    public SimpleColorMap(CPColorFactory<Color> colorFactory, Set<?> values, boolean cycle, MutablePalette<Color> palette) {
        this(colorFactory, null, values, cycle, palette);
    }

    /**
     * Values are assigned before any property exists; assign fires no events, so building a map
     * sends none.
     */
    private SimpleColorMap(CPColorFactory<Color> colorFactory, MutableInterval interval, Set<?> values, boolean cycle, MutablePalette<Color> palette) {
        this.colorFactory = colorFactory;
        this.interval = interval;
        this.cycle = cycle;
        for (Object value : values) {
            assign(value);
        }
        this.palette = createProperty("palette", palette);
        nullColor = createProperty("nullColor", colorFactory.getGray());
        underColor = createProperty("underColor", colorFactory.getBlack());
        overColor = createProperty("overColor", colorFactory.getWhite());
        underColorSet = createProperty("underColorSet", false);
        overColorSet = createProperty("overColorSet", false);
        brightness = createProperty("brightness", (Number) 0);
        saturation = createProperty("saturation", (Number) 0);
        // The step count starts at the palette's own color count, but it only takes effect once
        // colorCountSet is true.
        colorCount = createProperty("colorCount", palette.getColorCount());
        colorCountSet = createProperty("colorCountSet", false);
        inverted = createProperty("inverted", false);

        palette.addPaletteListener(paletteListener);
        // When the palette is replaced, edits of the old one stop reaching this map and edits of
        // the new one start; the property's own createProperty listener separately fires a
        // "palette" event.
        this.palette.addPropertyListener(new PropertyListener() {
            @Override
            public void propertyChanged(PropertyEvent event) {
                if (event.getOldValue() != null) {
                    ((MutablePalette<?>) event.getOldValue()).removePaletteListener(paletteListener);
                }
                if (event.getNewValue() != null) {
                    ((MutablePalette<?>) event.getNewValue()).addPaletteListener(paletteListener);
                }
            }
        });
        if (interval != null) {
            interval.addIntervalListener(new IntervalListener() {
                @Override
                public void intervalChanged() {
                    notifyColorMapChanged(new ColorMapEvent(SimpleColorMap.this, "interval", null, SimpleColorMap.this.interval));
                }
            });
        }
    }

    /**
     * Every change of the property becomes a ColorMapEvent that carries the given name and the old
     * and new values.
     */
    private <T> MutableProperty<T> createProperty(final String name, T initialValue) {
        final SimpleMutableProperty<T> property = new SimpleMutableProperty<T>(initialValue);
        property.addPropertyListener(new PropertyListener() {
            @Override
            public void propertyChanged(PropertyEvent event) {
                notifyColorMapChanged(new ColorMapEvent(SimpleColorMap.this, name, event.getOldValue(), event.getNewValue()));
            }
        });
        return property;
    }

    /**
     * Returns true only for a new value, whose position is the number already assigned: assigning
     * "a", "b", "a" gives a 0 and b 1, and the third call returns false.
     */
    private boolean assign(Object value) {
        if (assignedValues.add(value)) {
            positions.put(value, positions.size());
            return true;
        }
        return false;
    }

    @Override
    public CPColor<Color> getColor(Object value) {
        if (value == null) {
            return nullColor.getValue();
        }
        if (colors.containsKey(value)) {
            return colors.get(value);
        }
        return interval != null ? getContinuousColor(value) : getCategoryColor(value);
    }

    private CPColor<Color> getContinuousColor(Object value) {
        // A Date counts as its epoch milliseconds, any Number as its double value; anything else,
        // and a NaN number, falls through to the null color.
        final double d = value instanceof Date ? ((Date) value).getTime() : value instanceof Number ? ((Number) value).doubleValue() : Double.NaN;
        if (Double.isNaN(d)) {
            return nullColor.getValue();
        }
        final double start = interval.getStart();
        final double extent = interval.getExtent();
        double fraction;
        if (extent != 0) {
            // With start 100 and extent 400, the value 300 gives 0.5 and the value 50 gives
            // -0.125, which is below the interval.
            fraction = (d - start) / extent;
        } else {
            // An empty interval: values at its start get the middle of the palette.
            fraction = d < start ? Double.NEGATIVE_INFINITY : d > start ? Double.POSITIVE_INFINITY : 0.5;
        }
        // Out-of-range fractions reach the under and over colors only while their flags are on;
        // otherwise the clamp below gives the palette's end color.
        if (fraction < 0 && isOn(underColorSet)) {
            return underColor.getValue();
        }
        if (fraction > 1 && isOn(overColorSet)) {
            return overColor.getValue();
        }
        fraction = Math.max(0, Math.min(1, fraction));
        final Integer steps = colorCount.getValue();
        if (isOn(colorCountSet) && steps != null && steps > 0) {
            // The fraction is cut into steps and each step mapped onto the palette's full range:
            // with 4 steps, 0.6 becomes step 2 and so 2/3, and 1.0 gives step 4, kept at 3 and so
            // 1.0; a single step always gives 0.5.
            fraction = steps == 1 ? 0.5 : Math.min(steps - 1, (int) (fraction * steps)) / (double) (steps - 1);
        }
        return getPaletteColor(fraction);
    }

    /**
     * Values that were never assigned get the null color, whichever rule applies.
     */
    private CPColor<Color> getCategoryColor(Object value) {
        final Integer position = positions.get(value);
        if (position == null) {
            return nullColor.getValue();
        }
        if (cycle) {
            final int n = getPalette().getColorCount();
            // In turn, with 7 palette colors position 9 takes color 2; this path reads the palette
            // directly, so inverted does not apply to it, and an empty palette is asked for index
            // 0.
            return adjust(getPalette().getColorAt(n > 0 ? position % n : 0));
        }
        final int n = assignedValues.size();
        // Spread: with 5 values, position 2 lies at 2/4 = 0.5; a single value takes 0.5, and
        // assigning another value changes n and moves every position's fraction.
        return getPaletteColor(n > 1 ? position / (double) (n - 1) : 0.5);
    }

    private CPColor<Color> getPaletteColor(double fraction) {
        // Inverting reads the palette at 1 - fraction, so 0.2 reads the color at 0.8.
        return adjust(getPalette().getColor(isOn(inverted) ? 1 - fraction : fraction));
    }

    private CPColor<Color> adjust(CPColor<Color> color) {
        final float b = percent(brightness);
        final float s = percent(saturation);
        // A slider at 40 gives 0.4; with both amounts 0 the palette color is returned unchanged,
        // and a null color is returned as null.
        return color == null || (b == 0 && s == 0) ? color : color.brightenAndSaturate(b, s);
    }

    private static float percent(MutableProperty<Number> property) {
        // A null value counts as no change, 0.
        return property.getValue() != null ? property.getValue().floatValue() / 100f : 0f;
    }

    private static boolean isOn(MutableProperty<Boolean> property) {
        // A null flag counts as off.
        return Boolean.TRUE.equals(property.getValue());
    }

    @Override
    public void setColor(Object value, CPColor<Color> color) {
        // A null color removes the override, so the value goes back to its rule; either way
        // oldColor is what the value had stored before.
        final CPColor<Color> oldColor = color != null ? colors.put(value, color) : colors.remove(value);
        // Fires when the value is new to the map or its stored color changes; setting the same
        // color twice fires only once.
        if (assign(value) || !Objects.equals(oldColor, color)) {
            notifyColorMapChanged(new ColorMapEvent(this, "color", oldColor, color));
        }
    }

    /**
     * A copy with its own interval, settings and category colors, so that editing one leaves the
     * other as it is. A custom palette, which is edited in place, is copied too; other palettes
     * are shared.
     */
    @Override
    public MutableColorMap<Color> copy() {
        MutablePalette<Color> palette = getPalette();
        if (palette instanceof CustomPalette) {
            // The entries are copied into a new CustomPalette and its mode is carried over, so
            // edits to the copy's palette leave this map's palette alone.
            final CustomPalette<Color> custom = new CustomPalette<Color>(colorFactory, ((CustomPalette<Color>) palette).getEntries().toArray(new InterpolatedPalette.Entry[0]));
            custom.modeProperty().setValue(((CustomPalette<Color>) palette).getMode());
            palette = custom;
        }
        // The interval is rebuilt from the current start and extent; passing assignedValues
        // rebuilds the positions in the same order.
        final SimpleColorMap<Color> copy = new SimpleColorMap<Color>(colorFactory,
                interval != null ? new PropertyClosedInterval(interval.getStart(), interval.getExtent()) : null, assignedValues, cycle, palette);
        // The map of stored colors is copied; the color objects themselves are the same ones.
        copy.colors.putAll(colors);
        // The copy's defaults are overwritten one by one, which fires events only on the copy.
        copy.nullColor.setValue(nullColor.getValue());
        copy.underColor.setValue(underColor.getValue());
        copy.overColor.setValue(overColor.getValue());
        copy.underColorSet.setValue(underColorSet.getValue());
        copy.overColorSet.setValue(overColorSet.getValue());
        copy.brightness.setValue(brightness.getValue());
        copy.saturation.setValue(saturation.getValue());
        copy.colorCount.setValue(colorCount.getValue());
        copy.colorCountSet.setValue(colorCountSet.getValue());
        copy.inverted.setValue(inverted.getValue());
        return copy;
    }

    @Override
    public Set<Object> getAssignedValues() {
        // A read-only view that also shows values assigned later through setColor.
        return Collections.unmodifiableSet(assignedValues);
    }

    @Override
    public MutableInterval getInterval() {
        return interval;
    }

    @Override
    public MutablePalette<Color> getPalette() {
        // Always the current value of the palette property, so a palette set later is used at
        // once.
        return palette.getValue();
    }

    @Override
    public MutableProperty<MutablePalette<Color>> paletteProperty() {
        return palette;
    }

    @Override
    public MutableProperty<CPColor<Color>> nullColorProperty() {
        return nullColor;
    }

    @Override
    public MutableProperty<CPColor<Color>> underColorProperty() {
        return underColor;
    }

    @Override
    public MutableProperty<CPColor<Color>> overColorProperty() {
        return overColor;
    }

    @Override
    public MutableProperty<Boolean> underColorSetProperty() {
        return underColorSet;
    }

    @Override
    public MutableProperty<Boolean> overColorSetProperty() {
        return overColorSet;
    }

    @Override
    public MutableProperty<Number> brightnessProperty() {
        return brightness;
    }

    @Override
    public MutableProperty<Number> saturationProperty() {
        return saturation;
    }

    @Override
    public MutableProperty<Integer> colorCountProperty() {
        return colorCount;
    }

    @Override
    public MutableProperty<Boolean> colorCountSetProperty() {
        return colorCountSet;
    }

    @Override
    public MutableProperty<Boolean> invertedProperty() {
        return inverted;
    }
}
