package com.daltevex.common.properties;

import java.util.Objects;

/**
 * A property that holds its value; setting an equal value fires nothing.
 */
public class SimpleMutableProperty<T> extends AbstractMutableProperty<T> {

    private T value;

    public SimpleMutableProperty(T value) {
        this.value = value;
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public void setValue(T value) {
        // Objects.equals treats two nulls as equal, so null to null fires nothing.
        if (!Objects.equals(this.value, value)) {
            T oldValue = this.value;
            // Stored before notifying, so listeners that call getValue see the new value.
            this.value = value;
            notifyPropertyChanged(new PropertyEvent(oldValue, value));
        }
    }
}
