/*
 * Callback interface, exposed to JavaScript, that receives each ColorMapEvent.
 */
package com.daltevex.colormap;

import jsinterop.annotations.JsType;

@JsType
public interface ColorMapListener {

    void colorMapChanged(ColorMapEvent e);
}
