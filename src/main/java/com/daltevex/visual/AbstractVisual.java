package com.daltevex.visual;

/**
 * Base class of visuals.
 */
public abstract class AbstractVisual<Color, O, C> implements Visual<Color, O, C> {
}
