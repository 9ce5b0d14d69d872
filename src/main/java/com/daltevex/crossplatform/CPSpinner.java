/*
 * Numeric spinner for a Number subtype V, bound to a property or set directly, with a format, an
 * enabled flag and bounds given as Comparables.
 */
package com.daltevex.crossplatform;

import com.daltevex.common.properties.MutableProperty;
import com.daltevex.format.CPFormat;

public interface CPSpinner<Component, V extends Number> extends CPComponent<Component> {
    void setProperty(MutableProperty<V> property);

    void setValue(V value);

    void setFormat(CPFormat format);

    void setEnabled(boolean enabled);

    void setMinimum(Comparable minimum);

    void setMaximum(Comparable maximum);
}
