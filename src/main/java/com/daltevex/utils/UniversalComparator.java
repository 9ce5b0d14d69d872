package com.daltevex.utils;

import java.util.Comparator;

/**
 * A total order over any values, also of different classes: null first, then values grouped by
 * class name, all numbers forming one group ordered by value. Values of one class are ordered by
 * their natural order when they are Comparable, else by their text.
 */
public class UniversalComparator implements Comparator<Object> {

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object a, Object b) {
        if (a == null || b == null) {
            // Null sorts before every non-null value and is equal only to null.
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        int c = group(a).compareTo(group(b));
        if (c == 0 && a instanceof Number) {
            // Numbers of different classes compare by value, so Integer 2 comes before Double 2.5.
            // Equal values then fall through to the class name.
            c = Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (c == 0) {
            c = a.getClass().getName().compareTo(b.getClass().getName());
        }
        if (c == 0) {
            // Both values have the same class name here, so a Comparable is compared only with its
            // own kind.
            c = a instanceof Comparable ? ((Comparable<Object>) a).compareTo(b) : a.toString().compareTo(b.toString());
        }
        return c;
    }

    private static String group(Object o) {
        return o instanceof Number ? Number.class.getName() : o.getClass().getName();
    }
}
