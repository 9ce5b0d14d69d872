package com.daltevex.common.properties;

/**
 * A change of a property's value; a null old value with a non-null new value may also mean that
 * the value object was edited in place.
 */
public class PropertyEvent {

    /**
     * Typed Object so one event class serves every property; receivers cast both values.
     */
    private final Object oldValue;

    private final Object newValue;

    public PropertyEvent(Object oldValue, Object newValue) {
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    public Object getOldValue() {
        return oldValue;
    }

    public Object getNewValue() {
        return newValue;
    }
}
