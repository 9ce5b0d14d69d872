package com.daltevex.molap.dataframe;

/**
 * Called after the values or the structure of a data frame change.
 */
public interface DataFrameListener {

    /**
     * Runs after the change, so the frame already holds the new values or structure.
     */
    void dataFrameChanged(DataFrameEvent event);
}
