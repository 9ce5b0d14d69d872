package com.daltevex.common.properties;

/**
 * Receives the changes of a property.
 */
public interface PropertyListener {

    /**
     * The shown properties store the new value before calling this, so getValue already returns
     * it.
     */
    void propertyChanged(PropertyEvent event);
}
