/*
 * Looks up colors like the mutable palettes but offers no way to change them. Every constructor
 * leads to the one taking a flag and a list, which copies the list. The setters throw
 * UnsupportedOperationException, and listener registration does nothing because no change is ever
 * announced.
 */
package com.daltevex.palette;

import com.daltevex.igraphics.CPColor;
import com.daltevex.igraphics.CPColorFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jsinterop.annotations.JsIgnore;
import jsinterop.annotations.JsType;

@JsType
public class FixedPalette<Color> extends AbstractPalette<Color> implements MutablePalette<Color> {

    protected List<CPColor<Color>> colors;
    private boolean inverted = false;

    @JsIgnore
    public FixedPalette(CPColorFactory<Color> colorFactory, int... colors) {
        this(colorFactory, false, colors);
    }

    @JsIgnore
    public FixedPalette(CPColorFactory<Color> colorFactory, boolean inverted, int... colors) {
        this(inverted, createColors(colorFactory, colors));
    }

    @JsIgnore
    public FixedPalette(CPColor<Color>... colors) {
        this(false, Arrays.asList(colors));
    }

    @JsIgnore
    public FixedPalette(boolean inverted, CPColor<Color>... colors) {
        this(inverted, Arrays.asList(colors));
    }

    @JsIgnore
    public FixedPalette(List<CPColor<Color>> colors) {
        this(false, colors);
    }

    public FixedPalette(boolean inverted, List<CPColor<Color>> colors) {
        // A null list gives a null colors field and a color count of zero; otherwise the list is
        // copied, so later changes by the caller do not reach the palette.
        this.colors = colors != null ? new ArrayList<CPColor<Color>>(colors) : null;
        this.colorCount = colors != null ? this.colors.size() : 0;
        this.inverted = inverted;
    }

    private static <Color> List<CPColor<Color>> createColors(CPColorFactory<Color> colorFactory,
                                                             int[] colors) {
        List<CPColor<Color>> cpColors = new ArrayList<>(colors.length);
        for (int color : colors) {
            cpColors.add(colorFactory.createColor(color));
        }
        return cpColors;
    }

    @Override
    public boolean isInverted() {
        return inverted;
    }

    @Override
    public CPColor<Color> getColor(double fraction) {
        boolean inverted = isInverted();
        // setCycle here throws, so the cycle stays at the inherited NONE unless a subclass assigns
        // _cycle, and these branches are skipped.
        switch (getCycle()) {
            case REPEAT:
                fraction -= (int) fraction;
                break;
            case REFLECT:
                inverted = ((int) fraction % 2) == 0;
                fraction -= (int) fraction;
                break;
        }

        if (fraction < getLowestFraction()) return getColor(getLowestFraction());
        if (fraction > getHighestFraction()) return getColor(getHighestFraction());

        // With 4 stored colors and colorCount 4, fraction 0.5 falls in bin 2 (1.5 rounds up) and
        // then maps to entry 2.
        int i = getEntry(!inverted ? fraction : 1 - fraction, colorCount, colors.size());
        return colors.get(i);
    }

    protected double getLowestFraction() {
        return 0d;
    }

    protected double getHighestFraction() {
        return 1d;
    }

    @Override
    public CPColor<Color> getColorAt(int index) {
        // True after any constructor given a non-null list, since colorCount comes from the list
        // size and setColorCount throws; out-of-range indexes clamp to the first or last color.
        if (colorCount == colors.size()) {
            if (index < 0) return getColorAt(0);
            if (index > colorCount - 1) return getColorAt(colorCount - 1);
            return colors.get(index);
        } else {
            // Otherwise the index is turned into a fraction: index 0 gives 0 and the last index
            // gives 1.
            return getColor((double) index / (colorCount - 1));
        }
    }

    @Override
    public int getColorCount() {
        return colorCount;
    }

    /**
     * Nothing is stored, since this palette never fires a change.
     */
    @Override
    public void addPaletteListener(PaletteListener listener) {

    }

    @Override
    public void removePaletteListener(PaletteListener listener) {

    }

    @Override
    public void setColorCount(int binCount) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setCycle(Cycle cycle) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        // Shows the colors at both ends after inversion, so an inverted palette prints its last
        // stored color first.
        return getColor(0) + "-" + getColor(1);
    }
}
