package com.daltevex.palette;

import com.daltevex.igraphics.CPColor;
import com.daltevex.igraphics.CPColorFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A palette of color stops: a fraction between two stops gets the color interpolated between
 * them (components and alpha), and a fraction outside the stops gets the nearest end color. Its
 * colors are the stops' colors.
 */
public class InterpolatedPalette<Color> extends FixedPalette<Color> {

    protected final CPColorFactory<Color> colorFactory;

    /**
     * The stops in ascending order of fraction.
     */
    protected final List<Entry<Color>> entries = new ArrayList<Entry<Color>>();

    /**
     * The palette's colors are spread evenly over 0..1, the first at 0 and the last at 1.
     */
    public InterpolatedPalette(CPColorFactory<Color> colorFactory, FixedPalette<Color> colors) {
        this(colorFactory);
        final int n = colors.getColorCount();
        for (int i = 0; i < n; i++) {
            // n colors land at i / (n - 1): three colors sit at 0, 0.5 and 1, and a single color
            // sits at 0.
            entries.add(new Entry<Color>(n > 1 ? (double) i / (n - 1) : 0, colors.getColorAt(i)));
        }
    }

    public InterpolatedPalette(CPColorFactory<Color> colorFactory, Entry<Color>... entries) {
        this(colorFactory);
        this.entries.addAll(Arrays.asList(entries));
        // Sorted because getColor relies on ascending fractions. List.sort is stable, so equal
        // fractions keep the order they were given in.
        this.entries.sort(Comparator.comparingDouble(Entry::getFraction));
    }

    private InterpolatedPalette(CPColorFactory<Color> colorFactory) {
        // Passes no colors to the parent; every color comes from entries through the overrides
        // below.
        super(false, (List<CPColor<Color>>) null);
        this.colorFactory = colorFactory;
    }

    /**
     * The stops, in ascending order of fraction.
     */
    public Collection<Entry<Color>> getEntries() {
        // A read-only view, not a copy, so later edits show through it.
        return Collections.unmodifiableList(entries);
    }

    @Override
    public CPColor<Color> getColor(double fraction) {
        if (entries.isEmpty()) {
            return null;
        }
        int i = 0;
        // i becomes the first stop at or above the fraction. A NaN fraction never compares below,
        // so it gets the first stop.
        while (i < entries.size() && entries.get(i).getFraction() < fraction) {
            i++;
        }
        // Before the first stop or past the last one, the end color is used unchanged.
        if (i == 0 || i == entries.size()) {
            return entries.get(i == 0 ? 0 : i - 1).getColor();
        }
        final Entry<Color> low = entries.get(i - 1);
        final Entry<Color> high = entries.get(i);
        // Here low < fraction <= high, so the divisor is positive. Stops at 0.2 and 0.6 with
        // fraction 0.3 give t = 0.25.
        final double t = (fraction - low.getFraction()) / (high.getFraction() - low.getFraction());
        final CPColor<Color> c0 = low.getColor();
        final CPColor<Color> c1 = high.getColor();
        return colorFactory.createRGBAColor(mix(c0.getRed(), c1.getRed(), t), mix(c0.getGreen(), c1.getGreen(), t),
                mix(c0.getBlue(), c1.getBlue(), t), mix(c0.getAlpha(), c1.getAlpha(), t));
    }

    private static int mix(int a, int b, double t) {
        // Mixing 0 and 255 at t = 0.5 gives 127.5, which rounds to 128.
        return (int) Math.round(a + (b - a) * t);
    }

    /**
     * The color of the stop at the index, clamped to the stops.
     */
    @Override
    public CPColor<Color> getColorAt(int index) {
        // An index out of range clamps to the first or last stop. An empty palette still throws,
        // because index 0 does not exist.
        return entries.get(Math.max(0, Math.min(entries.size() - 1, index))).getColor();
    }

    @Override
    public int getColorCount() {
        return entries.size();
    }

    /**
     * A color stop.
     */
    public static class Entry<Color> {

        private final double fraction;

        private final CPColor<Color> color;

        /**
         * @param fraction the position of the stop; NaN marks a placeholder that is not a stop
         */
        public Entry(double fraction, CPColor<Color> color) {
            this.fraction = fraction;
            this.color = color;
        }

        public double getFraction() {
            return fraction;
        }

        public CPColor<Color> getColor() {
            return color;
        }
    }
}
