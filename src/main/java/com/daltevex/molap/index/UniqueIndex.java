package com.daltevex.molap.index;

/**
 * Maps unique keys to their 0-based positions and back.
 */
public interface UniqueIndex<K> {

    /**
     * The key's position, or -1 if the key is not in the index.
     */
    int getAddress(K key);

    /**
     * The key at a position from 0 to the key count minus 1.
     */
    K getKey(int address);
}
