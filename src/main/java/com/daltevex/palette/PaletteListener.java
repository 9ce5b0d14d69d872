/*
 * Callback invoked after a mutable palette's color count or cycle changes.
 */
package com.daltevex.palette;

import jsinterop.annotations.JsType;

@JsType
public interface PaletteListener {

    void paletteChanged(PaletteEvent event);
}
