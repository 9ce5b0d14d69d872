/*
 * Carries no data; listeners learn only that the palette changed.
 */
package com.daltevex.palette;

import jsinterop.annotations.JsType;

@JsType
public class PaletteEvent {
}
