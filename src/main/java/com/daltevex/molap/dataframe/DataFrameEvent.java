package com.daltevex.molap.dataframe;

/**
 * A change of a data frame: the rows and columns concerned (null for all), and whether rows or
 * columns were added or removed.
 */
public class DataFrameEvent {

    private final Object rows;

    private final Object columns;

    private final boolean structureChanged;

    /**
     * Keeps rows and columns as passed, not copied, so later changes to them show through.
     */
    public DataFrameEvent(Object rows, Object columns, boolean structureChanged) {
        this.rows = rows;
        this.columns = columns;
        this.structureChanged = structureChanged;
    }
}
