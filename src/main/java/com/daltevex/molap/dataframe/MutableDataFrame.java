/*
 * Extends the read-only data frame with a way to write one cell's value.
 */
package com.daltevex.molap.dataframe;

public interface MutableDataFrame<R, C, V> extends DataFrame<R, C, V> {

    void setValueAt(R row, C column, V value);
}
