/*
 * Stand-in for the colors of the UI platform that the library's caller provides: a plain
 * CPColor<Integer> over a packed ARGB int, so tests and the example can run the library's code.
 */
package standin;

import com.daltevex.igraphics.CPColor;

public class ArgbColor implements CPColor<Integer> {

    private final int argb;

    public ArgbColor(int argb) {
        this.argb = argb;
    }

    public int getArgb() {
        return argb;
    }

    @Override
    public int getRed() {
        return (argb >> 16) & 0xFF;
    }

    @Override
    public int getGreen() {
        return (argb >> 8) & 0xFF;
    }

    @Override
    public int getBlue() {
        return argb & 0xFF;
    }

    @Override
    public int getAlpha() {
        return (argb >>> 24) & 0xFF;
    }

    /**
     * Relative luminance (Rec. 709 weights) of the components, from 0 to 1.
     */
    @Override
    public double lum() {
        return (0.2126 * getRed() + 0.7152 * getGreen() + 0.0722 * getBlue()) / 255.0;
    }

    /**
     * Adds the deltas to the HSB brightness and saturation, each kept within 0..1; alpha is kept.
     */
    @Override
    public CPColor<Integer> brightenAndSaturate(float brightness, float saturation) {
        final float[] hsb = java.awt.Color.RGBtoHSB(getRed(), getGreen(), getBlue(), null);
        final float s = Math.max(0f, Math.min(1f, hsb[1] + saturation));
        final float b = Math.max(0f, Math.min(1f, hsb[2] + brightness));
        return new ArgbColor((argb & 0xFF000000) | (java.awt.Color.HSBtoRGB(hsb[0], s, b) & 0xFFFFFF));
    }

    @Override
    public String toJavaScriptColor() {
        return "rgba(" + getRed() + "," + getGreen() + "," + getBlue() + "," + Math.round(getAlpha() / 255.0 * 1000) / 1000.0 + ")";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ArgbColor && ((ArgbColor) o).argb == argb;
    }

    @Override
    public int hashCode() {
        return argb;
    }

    @Override
    public String toString() {
        return String.format("#%08x", argb);
    }
}
