package com.daltevex.molap.series;

/**
 * A single row or column of values.
 */
public interface Series {
}
