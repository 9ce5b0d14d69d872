package com.daltevex.common.properties.adapter;

import com.daltevex.common.interval.MutableInterval;
import com.daltevex.common.properties.AbstractMutableProperty;
import com.daltevex.common.properties.PropertyEvent;

/**
 * Shows one end of an interval as a property: Start is the interval's start and End is start +
 * extent. Setting the start keeps the end; setting the end changes the extent. A null value
 * leaves the interval as it is.
 */
public class IntervalProperty extends AbstractMutableProperty<Double> {

    public enum Value {
        Start, End
    }

    private final MutableInterval interval;

    private final Value which;

    public IntervalProperty(MutableInterval interval, Value which) {
        this.interval = interval;
        this.which = which;
    }

    @Override
    public Double getValue() {
        // Example: start 2 and extent 5 give Start 2 and End 7.
        return which == Value.Start ? interval.getStart() : interval.getStart() + interval.getExtent();
    }

    @Override
    public void setValue(Double value) {
        if (value != null) {
            // Read before the interval changes; afterwards getValue would already return the new
            // value.
            final Double oldValue = getValue();
            final double start = interval.getStart();
            final double end = start + interval.getExtent();
            if (which == Value.Start) {
                // Example: start 2, end 7, Start set to 3 gives setValue(3, 4), so the end stays
                // 7. A start past the end makes the extent negative.
                interval.setValue(value, end - value);
            } else {
                // Example: start 2, End set to 10 gives setValue(2, 8).
                interval.setValue(start, value - start);
            }
            notifyPropertyChanged(new PropertyEvent(oldValue, value));
        }
    }
}
