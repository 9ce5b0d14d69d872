/*
 * Renders table cells as color pickers bound directly to a mutable data frame. Each render call
 * builds a new component. The picker's property reads and writes the frame cell at the given row
 * and column, so edits land in the frame rather than in the value the table passed in.
 */
package com.daltevex.colormap.editor;

import com.daltevex.common.properties.AbstractMutableProperty;
import com.daltevex.crossplatform.CPColorPicker;
import com.daltevex.crossplatform.CPComponent;
import com.daltevex.crossplatform.CPFactory;
import com.daltevex.igraphics.CPColor;
import com.daltevex.molap.dataframe.MutableDataFrame;
import com.daltevex.table.Table;

/**
 * Color picker cell renderer
 */
final class ColorPickerCellRenderer<Component, Color> implements Table.CellRenderer {

    private final CPFactory<Component, ?, ?, Color> factory;
    final MutableDataFrame<Integer, String, Object> dataFrame;

    public ColorPickerCellRenderer(CPFactory<Component, ?, ?, Color> factory, MutableDataFrame<Integer, String, Object> dataFrame) {
        this.factory = factory;
        this.dataFrame = dataFrame;
    }

    @Override
    public final CPComponent render(Object table, Object rowKey, Object columnKey, Object value) {
        // Row keys must be Integer and column keys String to match the frame's key types.
        final Integer row = (Integer) rowKey;
        final String column = (String) columnKey;
        // A null cell value gets an empty label instead of a picker, so that cell cannot be edited
        // here.
        if (value != null) {
            final CPColorPicker colorPicker = factory.createColorPicker();
            colorPicker.setProperty(new AbstractMutableProperty() {
                @Override public final void setValue(Object value) {
                    dataFrame.setValueAt(row, column, (CPColor) value);
                }

                @Override public final Object getValue() {
                    return (CPColor) dataFrame.getValueAt(row, column);
                }
            });
            return colorPicker;
        } else {
            return factory.createLabel("");
        }
    }
}
