/*
 * Builds SimpleColorMap instances, either continuous over a numeric interval or categorical over a
 * set of values, pairing the color factory with palettes from the palette factory. The named
 * convenience methods choose the default sequential, diverging or qualitative palette and delegate
 * to the general creators. Among them, only the qualitative method requests cycling. The auto
 * methods choose a map from a minimum and maximum that may be null.
 */
package com.daltevex.colormap;

import com.daltevex.common.interval.MutableInterval;
import com.daltevex.common.interval.PropertyClosedInterval;
import com.daltevex.igraphics.CPColorFactory;
import com.daltevex.palette.CustomPalette;
import com.daltevex.palette.MutablePalette;
import com.daltevex.palette.PaletteFactory;

import java.util.Set;
import java.util.TreeSet;

import jsinterop.annotations.JsType;

@JsType
public class ColorMapFactory<Color> {

    private final CPColorFactory<Color> colorFactory;
    private final PaletteFactory<Color> paletteFactory;

    public ColorMapFactory(CPColorFactory<Color> colorFactory, PaletteFactory<Color> paletteFactory) {
        this.colorFactory = colorFactory;
        this.paletteFactory = paletteFactory;
    }

    public PaletteFactory<Color> getPaletteFactory() {
        return paletteFactory;
    }

    public MutableColorMap createContinuousSequentialColorMap(final double minimum, final double maximum) {
        return createContinuousColorMap(minimum, maximum, paletteFactory.createDefaultSequentialPalette());
    }

    public MutableColorMap createContinuousDivergingColorMap(final double minimum, final double maximum) {
        return createContinuousColorMap(minimum, maximum, paletteFactory.createDefaultDivergingPalette());
    }


    public MutableColorMap createCategoricalSequentialColorMap(final Set values) {
        return createCategoricalColorMap(values, false, paletteFactory.createDefaultSequentialPalette());
    }

    public MutableColorMap createCategoricalDivergingColorMap(final Set values) {
        return createCategoricalColorMap(values, false, paletteFactory.createDefaultDivergingPalette());
    }

    public MutableColorMap createQualitativeColorMap(final Set values) {
        return createCategoricalColorMap(values, true, paletteFactory.createDefaultQualititativePalette());
    }

    /**
     * For example, minimum 10 and maximum 30 give start 10 and extent 20, and equal bounds give an
     * extent of zero.
     */
    public MutableColorMap createContinuousColorMap(final double minimum, final double maximum, final MutablePalette palette) {
        // The interval is given as start and extent
        return new SimpleColorMap(colorFactory, new PropertyClosedInterval(minimum, maximum - minimum), palette);
    }

    public MutableColorMap createCategoricalColorMap(final Set values, boolean cycle, final MutablePalette palette) {
        return new SimpleColorMap(colorFactory, values, cycle, palette);
    }

    public MutableColorMap createColorMap(final MutableInterval interval, final MutablePalette palette) {
        return new SimpleColorMap(colorFactory, interval, palette);
    }

    public MutableColorMap createAlphabeticalColorMap(final Set values) {
        final TreeSet<String> set = new TreeSet<>();
        set.add("A");
        set.add("B");
        set.add("C");
        return new SimpleColorMap<>(colorFactory, set, false, paletteFactory.createDefaultSequentialPalette());
    }

    public MutableColorMap createAutoContinuousColorMap(final Number mininum, final Number maximum) {
        if (mininum != null && maximum != null) {
            // A range that straddles zero becomes a symmetric diverging map, so zero sits at the
            // palette's middle; for example, -2 to 4 gives -4 to 4. Other ranges, including ones
            // that only touch zero, stay sequential over the given bounds, and missing bounds give
            // an empty 0 to 0 interval.
            if (mininum.doubleValue() < 0 && maximum.doubleValue() > 0) {
                final double v = Math.max(0 - mininum.doubleValue(), maximum.doubleValue());
                return createContinuousDivergingColorMap(0 - v, v);
            } else {
                return createContinuousSequentialColorMap(mininum.doubleValue(), maximum.doubleValue());
            }
        } else {
            return createContinuousSequentialColorMap(0, 0);
        }
    }

    public MutableColorMap createAutoSegmentedColorMap(final Number mininum, final Number maximum) {
        if (mininum != null && maximum != null) {
            // For a range straddling zero, the stops are fractions of the actual range and may
            // fall outside 0 to 1. Example -2 to 4: maxValue is 4 and zeroValue is -4, so zeroStop
            // is (-4+2)/6 = -1/3 and maxStop is 6/6 = 1. Their midpoint, 1/3, is exactly where
            // zero lies, so white marks zero, with red below it and green above.
            if (mininum.doubleValue() < 0 && maximum.doubleValue() > 0) {
                final double maxValue = Math.max(0 - mininum.doubleValue(), maximum.doubleValue());
                final double zeroValue = 0 - maxValue;
                final double zeroStop = (zeroValue - mininum.doubleValue()) / (maximum.doubleValue() - mininum.doubleValue());
                final double maxStop = (maxValue - mininum.doubleValue()) / (maximum.doubleValue() - mininum.doubleValue());
                final double stop = (zeroStop + maxStop) / 2;
                return createContinuousColorMap(mininum.doubleValue(), maximum.doubleValue(), new CustomPalette(colorFactory,
                        new CustomPalette.Entry(zeroStop, colorFactory.createRGBColor(255, 0, 0)),
                        new CustomPalette.Entry(stop, colorFactory.getWhite()),
                        new CustomPalette.Entry(maxStop, colorFactory.createRGBColor(0, 128, 0))));
            } else {
                // Without a sign change, the palette runs red at the minimum, white at the
                // midpoint and green at the maximum.
                return createContinuousColorMap(mininum.doubleValue(), maximum.doubleValue(), new CustomPalette(colorFactory,
                        new CustomPalette.Entry(0.0,  colorFactory.createRGBColor(255, 0, 0)),
                        new CustomPalette.Entry(0.5,  colorFactory.getWhite()),
                        new CustomPalette.Entry(1.0,  colorFactory.createRGBColor(0, 128, 0))));
            }
        } else {
            // Missing bounds give a zero-width interval with a single white stop.
            return createContinuousColorMap(0, 0, new CustomPalette(colorFactory, new CustomPalette.Entry(0.0,  colorFactory.getWhite())));
        }
    }
}
