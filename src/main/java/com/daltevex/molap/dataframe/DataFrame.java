package com.daltevex.molap.dataframe;

import com.daltevex.molap.index.UniqueIndex;
import com.daltevex.molap.series.Series;

/**
 * A table of values with rows of type R and columns of type C.
 */
public interface DataFrame<R, C, V> {

    /**
     * Row keys are unique, as the index maps each one to exactly one 0-based position.
     */
    UniqueIndex<R> getRowIndex();

    UniqueIndex<C> getColumnIndex();

    int getRowCount();

    int getColumnCount();

    /**
     * The key of the row at a position from 0 to getRowCount() - 1.
     */
    R getRowKey(int index);

    /**
     * The row keys in row order.
     */
    Iterable<R> rows();

    V getValueAt(R row, C column);

    /**
     * The type of the column's values.
     */
    Class getColumnClass(C column);

    Class getRowClass(R row);

    Series getRow(R row);

    DataFrame<R, C, V> join(Series series, C[] columnKeys);

    /**
     * A listener runs after the change, so the frame already holds the new state.
     */
    void addDataFrameListener(DataFrameListener listener);

    void removeDataFrameListener(DataFrameListener listener);
}
