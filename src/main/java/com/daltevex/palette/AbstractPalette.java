package com.daltevex.palette;

/**
 * Shared state for palettes: the nominal color count and the cycle mode, which starts as NONE.
 */
public abstract class AbstractPalette<Color> implements Palette<Color> {

    /**
     * Total number of possible colors in the palette. This number may be larger than the number of
     * colors that are stored in the palette.
     */
    protected int colorCount;

    protected Cycle _cycle = Cycle.NONE;

    /**
     * Gets the palette entry index for a fraction.
     *
     * @param d the palette fraction
     * @param binCount the total number of possible bins
     * @param colorCount the number of colors stored in the palette
     * @return the palette entry index
     */
    protected int getEntry(double d, int binCount, int colorCount) {
        // Get the bin number
        int bin = (int) (Math.round(d * (binCount - 1)));
        // Snaps the fraction to one of binCount bins, then scales that bin onto the stored colors.
        // Example: d=0.5, binCount=10, colorCount=3 gives bin 5 (4.5 rounds up), then 5/9*2=1.11,
        // which rounds to entry 1.
        return Math.min(colorCount - 1, Math.max(0, (int) (Math.round((double) bin / (binCount - 1) * (colorCount - 1)))));
    }

    public boolean isInverted() {
        return false;
    }

    @Override
    public Cycle getCycle() {
        return _cycle;
    }
}
