package com.daltevex.common.properties;

/**
 * A property whose value can be set.
 */
public interface MutableProperty<T> extends Property<T> {

    /**
     * OverrideProperty passes this on to whichever property it follows.
     */
    void setValue(T value);
}
