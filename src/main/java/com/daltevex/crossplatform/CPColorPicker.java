/*
 * Colour picker widget bound to a mutable property holding a CPColor of the native colour type.
 */
package com.daltevex.crossplatform;

import com.daltevex.common.properties.MutableProperty;
import com.daltevex.igraphics.CPColor;

public interface CPColorPicker<Component, Color> extends CPComponent<Component> {
    void setProperty(MutableProperty<CPColor<Color>> property);
}
