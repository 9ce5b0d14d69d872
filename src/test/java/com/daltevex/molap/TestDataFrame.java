/*
 * Backs a mutable data frame with a list of row arrays, each holding one value per column in the
 * order of the column names. Row keys are the integers 0 to row count - 1, and column keys are the
 * names; every lookup by name goes through a newly built column index to find the array slot.
 * Adding a row or setting a value informs the frame's listeners through notifyDataFrameChanged,
 * and getRow and join give null.
 */
package com.daltevex.molap;

import com.daltevex.molap.dataframe.AbstractMutableDataFrame;
import com.daltevex.molap.dataframe.DataFrame;
import com.daltevex.molap.dataframe.DataFrameEvent;
import com.daltevex.molap.index.DefaultUniqueIndex;
import com.daltevex.molap.index.IntegerRangeUniqueIndex;
import com.daltevex.molap.index.UniqueIndex;
import com.daltevex.molap.series.Series;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Test helper: a data frame of rows 0..n-1 over named columns, each column with one value class.
 */
public class TestDataFrame extends AbstractMutableDataFrame<Integer, String, Object> {

    /**
     * Column names; a name's position is its slot in every row array.
     */
    private final String[] columns;
    /**
     * Declared value class of each column, in the same positions as columns.
     */
    private final Class[] classes;
    /**
     * Rows in key order; the arrays given are kept without copying, so setValueAt changes them in
     * place.
     */
    private final List<Object[]> rows = new ArrayList<>();

    public TestDataFrame(String[] columns, Class[] classes, Object[]... rows) {
        this.columns = columns;
        this.classes = classes;
        this.rows.addAll(Arrays.asList(rows));
    }

    public void addRow(Object... row) {
        rows.add(row);
        // The event names no row or column and sets its flag to true, whereas setValueAt names the
        // cell and passes false.
        notifyDataFrameChanged(new DataFrameEvent(null, null, true));
    }

    @Override
    public UniqueIndex<Integer> getRowIndex() {
        // A new index is built on each call, so it covers rows added later; with no rows the range
        // is 0 to -1.
        return new IntegerRangeUniqueIndex(0, rows.size() - 1);
    }

    @Override
    public UniqueIndex<String> getColumnIndex() {
        return new DefaultUniqueIndex<>(columns);
    }

    @Override
    public int getRowCount() {
        return rows.size();
    }

    @Override
    public int getColumnCount() {
        return columns.length;
    }

    @Override
    public Object getValueAt(Integer row, String column) {
        // Row keys double as list positions because rows are keyed 0 to n-1.
        return rows.get(row)[getColumnIndex().getAddress(column)];
    }

    @Override
    public void setValueAt(Integer row, String column, Object value) {
        rows.get(row)[getColumnIndex().getAddress(column)] = value;
        // The value is stored before listeners hear of the change, so a listener that reads the
        // cell sees the new value.
        notifyDataFrameChanged(new DataFrameEvent(row, column, false));
    }

    @Override
    public Class getColumnClass(String column) {
        return classes[getColumnIndex().getAddress(column)];
    }

    @Override
    public Class getRowClass(Integer row) {
        // Rows hold values of mixed column classes, so the row class is only Object.
        return Object.class;
    }

    @Override
    public Series getRow(Integer row) {
        return null;
    }

    @Override
    public DataFrame<Integer, String, Object> join(Series series, String[] columnKeys) {
        return null;
    }
}
