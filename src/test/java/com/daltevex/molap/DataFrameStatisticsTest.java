/*
 * Checks that DataFrameStatistics gives the smallest and largest values of a column declared as
 * Number, skipping nulls and comparing integer, double and long values together. It gives null for
 * columns of other classes and follows later edits to the frame.
 */
package com.daltevex.molap;

import com.daltevex.molap.dataframe.DataFrameStatistics;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class DataFrameStatisticsTest {

    @Test
    void boundsOfNumericColumnOnly() {
        TestDataFrame frame = new TestDataFrame(new String[]{"name", "n", "mixed"}, new Class[]{String.class, Number.class, Object.class},
                new Object[]{"a", 3, 1},
                new Object[]{"b", -2.5, "x"},
                new Object[]{"c", null, 2},
                new Object[]{"d", 7L, 3});
        DataFrameStatistics statistics = new DataFrameStatistics(frame);
        // Min and max come back as the stored objects, so -2.5 stays a Double and 7 stays a Long.
        assertEquals(-2.5, statistics.getMinimum("n"));
        assertEquals(7L, statistics.getMaximum("n"));
        assertNull(statistics.getMinimum("name"));
        assertNull(statistics.getMaximum("mixed"));

        // Row 0 set to 9 shows up on the next query without building new statistics.
        frame.setValueAt(0, "n", 9);
        assertEquals(9, statistics.getMaximum("n"));
    }
}
