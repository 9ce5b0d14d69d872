/*
 * Stores one property per enum constant in an EnumMap; createProperty and replaceProperty both
 * overwrite whatever the key held, and getProperty returns null for a key never filled.
 */
package com.daltevex.common.properties;

import java.util.EnumMap;
import java.util.Map;

/**
 * Properties keyed by the constants of an enum, one slot per constant.
 */
public class EnumProperties<K extends Enum<K>> implements MutableProperties<K> {

    private final Map<K, MutableProperty<?>> properties;

    public EnumProperties(Class<K> keyClass) {
        properties = new EnumMap<K, MutableProperty<?>>(keyClass);
    }

    @Override
    public <T> MutableProperty<T> createProperty(K key, T initialValue) {
        MutableProperty<T> property = new SimpleMutableProperty<T>(initialValue);
        properties.put(key, property);
        return property;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> MutableProperty<T> getProperty(K key) {
        // The cast is unchecked: asking with a different type than the property was made with
        // fails only later, with a ClassCastException where the value is used.
        return (MutableProperty<T>) properties.get(key);
    }

    @Override
    public void replaceProperty(K key, MutableProperty<?> property) {
        properties.put(key, property);
    }
}
