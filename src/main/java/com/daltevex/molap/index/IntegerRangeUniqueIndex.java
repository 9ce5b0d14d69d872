package com.daltevex.molap.index;

/**
 * An index over the integers first..last, inclusive; 0..2 holds three keys and 0..-1 none. A key's
 * address is key - first.
 */
public class IntegerRangeUniqueIndex implements UniqueIndex<Integer> {

    private final int first;

    private final int last;

    public IntegerRangeUniqueIndex(int first, int last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public int getAddress(Integer key) {
        // Null and keys outside first..last give -1; with first 5, key 7 gives address 2.
        return key != null && key >= first && key <= last ? key - first : -1;
    }

    @Override
    public Integer getKey(int address) {
        // last - first is the largest address. For 0..-1 it is -1, so every address throws.
        if (address < 0 || address > last - first) {
            throw new IndexOutOfBoundsException("Address " + address + " outside " + first + ".." + last);
        }
        return first + address;
    }
}
