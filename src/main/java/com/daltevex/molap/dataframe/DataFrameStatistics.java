package com.daltevex.molap.dataframe;

/**
 * Numeric bounds of the columns of a data frame, read from its current values.
 */
public class DataFrameStatistics {

    private final DataFrame dataFrame;

    public DataFrameStatistics(DataFrame dataFrame) {
        this.dataFrame = dataFrame;
    }

    /**
     * The smallest value of a numeric column; null for a column with a value that is not a Number,
     * or with no value at all.
     */
    public Number getMinimum(Object column) {
        return getBound(column, -1);
    }

    /**
     * The largest value of a numeric column; null as for getMinimum.
     */
    public Number getMaximum(Object column) {
        return getBound(column, 1);
    }

    @SuppressWarnings("unchecked")
    private Number getBound(Object column, int sign) {
        Number bound = null;
        for (Object row : dataFrame.rows()) {
            final Object value = dataFrame.getValueAt(row, column);
            if (value instanceof Number) {
                final Number number = (Number) value;
                // A sign of -1 keeps a smaller number and 1 a larger one; a tie keeps the first
                // seen. The comparison is by double, so 3 and 3.0 tie.
                if (bound == null || Double.compare(number.doubleValue(), bound.doubleValue()) * sign > 0) {
                    bound = number;
                }
            } else if (value != null) {
                // A single non-number makes the whole column non-numeric, while null cells are
                // skipped.
                return null;
            }
        }
        return bound;
    }
}
