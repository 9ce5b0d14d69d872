package com.daltevex.molap.index;

import java.util.HashMap;
import java.util.Map;

/**
 * An index over an array of keys; a key's address is its position in the array.
 */
public class DefaultUniqueIndex<K> implements UniqueIndex<K> {

    private final K[] keys;

    private final Map<K, Integer> addresses = new HashMap<K, Integer>();

    public DefaultUniqueIndex(K[] keys) {
        // Cloned so that later changes to the caller's array do not move keys.
        this.keys = keys.clone();
        for (int i = 0; i < keys.length; i++) {
            // A duplicate key keeps its last position, so getKey at an earlier position does not
            // map back to it.
            addresses.put(keys[i], i);
        }
    }

    @Override
    public int getAddress(K key) {
        final Integer address = addresses.get(key);
        return address != null ? address : -1;
    }

    @Override
    public K getKey(int address) {
        // An address outside 0..length-1 throws ArrayIndexOutOfBoundsException.
        return keys[address];
    }
}
