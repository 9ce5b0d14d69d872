/*
 * Describes a change to a color map as the map itself plus a property name with its old and new
 * values, exposed to JavaScript through JsInterop. It offers only getters, so its values cannot be
 * changed from outside.
 */
package com.daltevex.colormap;

import jsinterop.annotations.JsType;

@JsType
public class ColorMapEvent {

    private final ColorMap colorMap;
    private String propertyName;
    private Object newValue;
    private Object oldValue;

    public ColorMapEvent(ColorMap colorMap, String propertyName, Object oldValue, Object newValue) {
        this.colorMap = colorMap;
        this.propertyName = propertyName;
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    public ColorMap getColorMap() {
        return colorMap;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public Object getNewValue() {
        return newValue;
    }

    public Object getOldValue() {
        return oldValue;
    }
}
