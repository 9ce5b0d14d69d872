/*
 * Builds a categorical color map editor: a table listing each value assigned in the map with its
 * color, plus brightness and saturation sliders and a picker for the color of missing values.
 * setColorMap wraps the map in a two-column data frame and hands it to the table with a
 * color-picker renderer on the Color column. It also binds the picker and sliders to the map's
 * properties. The data frame listens to the map, and on any change it drops its cached row index
 * and fires a whole-frame change so the table re-reads its rows.
 */
package com.daltevex.colormap.editor;

import com.daltevex.colormap.ColorMapEvent;
import com.daltevex.colormap.ColorMapFactory;
import com.daltevex.colormap.ColorMapListener;
import com.daltevex.colormap.MutableColorMap;
import com.daltevex.colormapping.implementation.SimpleColorMapping;
import com.daltevex.crossplatform.CPButton;
import com.daltevex.crossplatform.CPColorPicker;
import com.daltevex.crossplatform.CPFactory;
import com.daltevex.crossplatform.CPFormPanel;
import com.daltevex.crossplatform.CPSlider;
import com.daltevex.crossplatform.CPVerticalFlowPanel;
import com.daltevex.igraphics.CPColor;
import com.daltevex.molap.dataframe.AbstractMutableDataFrame;
import com.daltevex.molap.dataframe.DataFrame;
import com.daltevex.molap.dataframe.DataFrameEvent;
import com.daltevex.molap.index.DefaultUniqueIndex;
import com.daltevex.molap.index.IntegerRangeUniqueIndex;
import com.daltevex.molap.index.UniqueIndex;
import com.daltevex.molap.series.Series;
import com.daltevex.table.Table;
import com.daltevex.table.TableFactory;
import com.daltevex.visual.SimpleVisual;
import com.daltevex.visual.SimpleVisualObjects;

/**
 * Categorical Color Mapping editor widget.
 *
 */
public class CPCategoricalColorMapEditor<Component, Color> extends AbstractCategoricalColorMapEditor<Component, Color> {

    private final CPFactory<Component, ?, ?, Color> factory;

    private final ColorMapFactory<Color> colorMapFactory;

    private CPVerticalFlowPanel<Component> mainPanel;

    private CPButton<Component> generateButton;

    private Table<Component, Color, ?, Integer, String, Object> colorTable;

    private CPColorPicker<Component, Color> colorPicker;

    private CPButton<Component> resetButton;

    private CPSlider<Component> brightnessSlider;

    private CPSlider<Component> saturationSlider;

    /**
     * Creates a new editor with the specified factories.
     *
     *
     * @param factory            the native factory
     * @param colorMapFactory    the color map factory
     * @param tableFactory       a table factory
     */
    public CPCategoricalColorMapEditor(CPFactory<Component, ?, ?, Color> factory,
                                       ColorMapFactory<Color> colorMapFactory, TableFactory<Component, Color> tableFactory) {
        this.factory = factory;
        this.colorMapFactory = colorMapFactory;

        mainPanel = factory.createVerticalFlowPanel();

        CPFormPanel optionsPanel = factory.createFormPanel();
        generateButton = factory.createButton("Generate");
        colorTable = tableFactory.createTable();
        colorTable.setColumnResizePolicy(Table.ColumnResizePolicy.Constrained);
        colorTable.setPrefHeight(200);
        colorPicker = factory.createColorPicker();
        resetButton = factory.createButton("Reset");
        brightnessSlider = factory.createSlider();
        // Both sliders run from -150 to 150, so zero sits in the middle of the track.
        brightnessSlider.setMinimum(-150);
        brightnessSlider.setMaximum(150);
        saturationSlider = factory.createSlider();
        saturationSlider.setMinimum(-150);
        saturationSlider.setMaximum(150);

        // Adding order sets the layout order, so the table sits above the options form.
        mainPanel.add(colorTable);
        optionsPanel.add(factory.createLabel("Brightness:"), brightnessSlider);
        optionsPanel.add(factory.createLabel("Saturation:"), saturationSlider);
        optionsPanel.add(factory.createLabel("Missing Values Color:"), colorPicker);
        mainPanel.add(optionsPanel);
    }

    @Override
    public void setColorMap(MutableColorMap<Color> colorMap, Class type) {
        // Each call builds a new data frame, which registers its own weak listener on the given
        // map in its constructor.
        ColorMapDataFrame<Color> colorTableDataFrame = new ColorMapDataFrame<>(colorMap, type);
        SimpleVisualObjects visualObjects = new SimpleVisualObjects<>(colorTableDataFrame);
        SimpleVisual visual = new SimpleVisual<>(visualObjects, new SimpleColorMapping(colorMapFactory, colorTableDataFrame));

        colorTable.setModel(colorTableDataFrame, visual);
        // Cells of the Color column are rendered with a color picker tied to this same data frame.
        colorTable.setCellRenderer("Color", new ColorPickerCellRenderer<>(factory, colorTableDataFrame));

        // The picker and sliders are bound straight to the map's own properties, so these edits go
        // into the map without passing through the table.
        colorPicker.setProperty(colorMap.nullColorProperty());
        brightnessSlider.setProperty(colorMap.brightnessProperty());
        saturationSlider.setProperty(colorMap.saturationProperty());
    }

    @Override
    public void setStyleClass(String... name) {
        mainPanel.setStyleClass(name);
    }

    @Override
    public Component getNativeComponent() {
        return mainPanel.getNativeComponent();
    }

    /**
     * Presents a color map as rows of Value and Color, one row per assigned value, with row
     * positions matching the order of the map's assigned-values collection.
     */
    private static final class ColorMapDataFrame<Color> extends AbstractMutableDataFrame<Integer, String, Object> {

        private final Class valueClass;

        private MutableColorMap colorMap;

        /**
         * Value has address 0 and Color has address 1, and the switches below depend on this
         * order.
         */
        private final DefaultUniqueIndex<String> columnIndex = new DefaultUniqueIndex<>(new String[]{"Value", "Color"});

        /**
         * Built lazily; null means it must be rebuilt from the current row count.
         */
        private IntegerRangeUniqueIndex rowIndex = null;

        private ColorMapListener changeListener = new ColorMapListener() {

            @Override
            public final void colorMapChanged(ColorMapEvent event) {
                // The cache is cleared before notifying, so listeners that query rows see the new
                // count; for example, a map that grows from 3 to 5 values gets a range built from
                // 0 and 4.
                rowIndex = null;
                notifyDataFrameChanged(new DataFrameEvent(null, null, true));
            }
        };

        private ColorMapDataFrame(MutableColorMap colorMap, Class valueClass) {
            this.colorMap = colorMap;
            this.valueClass = valueClass;

            colorMap.addWeakColorMapListener(changeListener);
        }

        @Override
        public final UniqueIndex<Integer> getRowIndex() {
            if (rowIndex == null) {
                // For an empty map, the range is built from 0 and -1.
                rowIndex = new IntegerRangeUniqueIndex(0, getRowCount() - 1);
            }
            return rowIndex;
        }

        @Override
        public final UniqueIndex<String> getColumnIndex() {
            return columnIndex;
        }

        @Override
        public final int getRowCount() {
            // Reads the map on every call, so the count follows the map even while the cached
            // index is stale.
            return colorMap.getAssignedValues().size();
        }

        @Override
        public final int getColumnCount() {
            return 2;
        }

        @Override
        public final void setValueAt(final Integer rowKey, final String columnKey,
                                     final Object value) {
            // Only the Color column is written; a Value edit does nothing. The row address selects
            // the value at that position in the assigned-values array, and a non-null value that
            // is not a CPColor throws ClassCastException.
            switch (getColumnIndex().getAddress(columnKey)) {
                case 1:
                    colorMap.setColor(colorMap.getAssignedValues().toArray()[getRowIndex().getAddress(rowKey)], (CPColor) value);
                    break;
            }
        }

        @Override
        public final DataFrame join(Series series, final String[] columnKeys) {
            return null;
        }

        @Override
        public final Series getRow(Integer integer) {
            return null;
        }

        @Override
        public final Object getValueAt(final Integer rowKey, final String columnKey) {
            // Turns the key into a position through the cached index, then indexes into a new
            // array of the assigned values, so results depend on the collection keeping the same
            // iteration order between calls.
            final int address = getRowIndex().getAddress(rowKey);
            switch (getColumnIndex().getAddress(columnKey)) {
                case 0:
                    return colorMap.getAssignedValues().toArray()[address];
                case 1:
                    return colorMap.getColor(colorMap.getAssignedValues().toArray()[address]);
                default:
                    return null;
            }
        }

        @Override
        public final Class getColumnClass(final String columnKey) {
            // The Value column reports the class passed in at construction, and any unknown column
            // yields null.
            switch (getColumnIndex().getAddress(columnKey)) {
                case 0:
                    return valueClass;
                case 1:
                    return CPColor.class;
                default:
                    return null;
            }
        }

        @Override
        public final Class getRowClass(Integer aClass) {
            return null;
        }
    }
}
