package com.daltevex.common.properties;

/**
 * A set of mutable properties looked up by key.
 */
public interface MutableProperties<K> {

    <T> MutableProperty<T> createProperty(K key, T initialValue);

    <T> MutableProperty<T> getProperty(K key);

    /**
     * Puts another property object under the key; the old one is no longer part of this set.
     */
    void replaceProperty(K key, MutableProperty<?> property);
}
