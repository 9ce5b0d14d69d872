/*
 * Declares a generic table view over a DataFrame, with row, column and value types R, C and V,
 * shown as a platform component. Columns are addressed by their C key for sorting, formats,
 * labels, visibility, renderers and editors. Interaction mode and color theme are exposed as
 * mutable properties. The nested enums name the property keys and the allowed interaction modes,
 * styles and column resize policies.
 */
package com.daltevex.table;

import com.daltevex.common.properties.MutableProperty;
import com.daltevex.crossplatform.CPComponent;
import com.daltevex.format.CPFormat;
import com.daltevex.igraphics.colortheme.ColorTheme;
import com.daltevex.molap.dataframe.DataFrame;
import com.daltevex.visual.Visual;

public interface Table<Component, Color, Format, R, C, V> extends CPComponent<Component> {

    /**
     * Keys of a table's property store, one for each kind of property listed.
     */
    public enum PropertyType {
        InteractionMode, Style, ColorTheme
    }

    public enum InteractionMode {
        Select, Toggle, Filter, Details, None
    }

    public enum Style {
        Border, Alternate
    }

    public enum ColumnResizePolicy {
        Constrained, Unconstrained
    }

    void setModel(DataFrame<R, C, V> dataFrame, Visual<Color, R, C> visual);

    MutableProperty<ColorTheme<Color>> getColorTheme();

    void setColorTheme(MutableProperty<ColorTheme<Color>> colorTheme);

    void setSortKey(C key);

    void setFormat(C key, CPFormat format);

    void setLabel(C key, String label);

    /**
     * Freezes the columns from 0 until [value-1]. Zero means that no columns will be frozen.
     */
    void setFrozenColumnCount(int value);

    MutableProperty<InteractionMode> getInteractionMode();

    void setColumnResizePolicy(ColumnResizePolicy value);

    void setPrefHeight(double value);

    void setCellRenderer(C column, CellRenderer<Component, R, C, V> cellRenderer);

    void setCellEditor(C column, CellEditor<Component, R, C, V> cellEditor);

    void setEditable(boolean value);

    /**
     * Produces the component shown in one cell, given the previous component together with the
     * row, column and value.
     */
    static interface CellRenderer<Component, R, C, V> {

        public abstract CPComponent<Component> render(Component previous, R row, C column, V value);

    }

    /**
     * Decides for each cell whether it may be edited, and supplies the format the editor uses.
     */
    static interface CellEditor<Component, R, C, V> {

        public boolean isEditable(R row, C column, V value);

        public CPFormat getFormat();

    }

    void setColumnVisible(C column, boolean value);

}
