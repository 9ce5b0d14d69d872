package com.daltevex.igraphics.pressure;

/**
 * Maps the per-pixel coverage counts of a density layer before the palette lookup.
 */
public interface Pressure {
}
