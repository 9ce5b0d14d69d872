/*
 * Font picker widget bound to a mutable property holding a CPFont of the native font type.
 */
package com.daltevex.crossplatform;

import com.daltevex.common.properties.MutableProperty;
import com.daltevex.igraphics.CPFont;

public interface CPFontPicker<Component, Font> extends CPComponent<Component> {
    void setProperty(MutableProperty<CPFont<Font>> font);
}
