package com.daltevex.common.properties;

/**
 * A readable value that tells its listeners when it changes.
 */
public interface Property<T> {

    /**
     * May be null, as the shown properties store and return whatever was set.
     */
    T getValue();

    /**
     * The listener is kept until the property is dropped; this interface offers no removal.
     */
    void addPropertyListener(PropertyListener listener);
}
