package com.daltevex.geom;

/**
 * A point in integer screen (pixel) coordinates.
 */
public class Point {
}
