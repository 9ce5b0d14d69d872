/*
 * Callback with no arguments, fired whenever a color mapping changes.
 */
package com.daltevex.colormapping;

public interface ColorMappingListener<R, E> {

    void colorMappingChanged();
}
