/*
 * Turns a fraction or an index into one of a list of stored colors; the inherited setters can
 * change the bin count and cycle mode at run time and notify listeners. getColor applies the cycle
 * mode, clamps to the bounds from getLowestFraction and getHighestFraction, flips the fraction if
 * inverted and lets getEntry pick the entry. getColorAt indexes the list directly only when
 * colorCount equals its size.
 */
package com.daltevex.palette;

import com.daltevex.igraphics.CPColor;
import com.daltevex.igraphics.CPColorFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jsinterop.annotations.JsIgnore;

public class DynamicPalette<Color> extends AbstractMutablePalette<Color> {

    protected List<CPColor<Color>> colors;
    private boolean inverted = false;

    /**
     * Leaves colors null and colorCount zero, so a subclass must fill both before any lookup.
     */
    protected DynamicPalette() {
    }

    @JsIgnore
    public DynamicPalette(CPColorFactory<Color> colorFactory, int... colors) {
        this(colorFactory, false, colors);
    }

    @JsIgnore
    public DynamicPalette(CPColorFactory<Color> colorFactory, boolean inverted, int... colors) {
        this.inverted = inverted;
        this.colors = new ArrayList<CPColor<Color>>(colors.length);
        for (int color : colors) {
            this.colors.add(colorFactory.createColor(color));
        }
        this.colorCount = this.colors.size();
    }

    public DynamicPalette(CPColor<Color>... colors) {
        // Arrays.asList wraps the given array rather than copying it, so later writes to that
        // array show through.
        this.colors = Arrays.asList(colors);
        this.colorCount = this.colors.size();
    }

    public DynamicPalette(boolean inverted, CPColor<Color>... colors) {
        this.colors = Arrays.asList(colors);
        this.colorCount = this.colors.size();
        this.inverted = inverted;
    }

    public DynamicPalette(List<CPColor<Color>> colors) {
        this.colors = new ArrayList<CPColor<Color>>(colors);
        this.colorCount = this.colors.size();
    }

    @Override
    public boolean isInverted() {
        return inverted;
    }

    @Override
    public CPColor<Color> getColor(double fraction) {
        boolean inverted = isInverted();
        switch (getCycle()) {
            case REPEAT:
                // Keeps only the part after the decimal point: 2.75 becomes 0.75, while -0.25
                // stays negative and is clamped to the lowest fraction below.
                fraction -= (int) fraction;
                break;
            case REFLECT:
                // Replaces isInverted: 0.3 has the even whole part 0, so it is read backwards as
                // 0.7, while 1.3 reads forward as 0.3.
                inverted = ((int) fraction % 2) == 0;
                fraction -= (int) fraction;
                break;
        }

        if (fraction < getLowestFraction()) return getColor(getLowestFraction());
        if (fraction > getHighestFraction()) return getColor(getHighestFraction());

        // colorCount sets the number of bins and colors.size() the number of entries; with 10 bins
        // and 3 colors, 0.2 falls in bin 2 and picks entry 0.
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

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("DynamicPalette{");
        for (int i = 0; i < colors.size(); i++) {
            if (i > 0) sb.append(", ");
            CPColor<Color> color = colors.get(i);
            sb.append("color[").append(i).append("]=").append(color.toJavaScriptColor());
        }
        sb.append(", inverted=").append(inverted);
        sb.append('}');
        return sb.toString();
    }


}
