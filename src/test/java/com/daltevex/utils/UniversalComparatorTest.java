/*
 * Checks that UniversalComparator sorts a list of mixed types into one fixed order and keeps apart
 * equal numbers of different types.
 */
package com.daltevex.utils;

import org.junit.jupiter.api.Test;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import static org.junit.jupiter.api.Assertions.assertEquals;

class UniversalComparatorTest {

    @Test
    void ordersMixedValuesTotally() {
        List<Object> values = Arrays.asList("b", 10, null, new BigDecimal("2.5"), "a", 3L, true, 10);
        List<Object> sorted = new ArrayList<>(values);
        sorted.sort(new UniversalComparator());
        // null comes first, then booleans, then numbers by value across types, then strings; the
        // two equal 10s stay next to each other.
        assertEquals(Arrays.asList(null, true, new BigDecimal("2.5"), 3L, 10, 10, "a", "b"), sorted);

        TreeSet<Object> set = new TreeSet<>(new UniversalComparator());
        set.addAll(Arrays.asList(1, 1L, 1.0, "1"));
        // 1, 1L, 1.0 and "1" all stay in the TreeSet, so none of these pairs compares as 0.
        assertEquals(4, set.size());
    }
}
