/*
 * Slider whose range is set by a minimum and maximum, bound to either a Number property or a
 * bounded interval.
 */
package com.daltevex.crossplatform;

import com.daltevex.common.interval.MutableBoundedInterval;
import com.daltevex.common.properties.MutableProperty;

public interface CPSlider<Component> extends CPComponent<Component> {
    void setMinimum(double value);

    void setMaximum(double value);

    void setProperty(MutableProperty<Number> property);

    void setInterval(MutableBoundedInterval interval);
}
