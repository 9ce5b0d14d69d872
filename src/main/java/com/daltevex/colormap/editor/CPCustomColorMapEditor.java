/*
 * Builds an editor for a color map whose palette is a user-defined list of thresholds and colors:
 * a table of palette entries above a form holding mode, brightness, saturation, overflow,
 * underflow and missing-value controls. The constructor only creates and lays out the widgets, and
 * setColorMap binds them to the given map's properties. setColorMap also wraps the map's
 * CustomPalette in a PaletteDataFrame that serves as the table model. The frame turns each row and
 * cell into palette calls, converts each entry's 0..1 fraction to and from the data range, and
 * listens to the palette so that edits made anywhere refresh the table. Each setColorMap call
 * replaces the frame, so the table shows the last map given.
 */
package com.daltevex.colormap.editor;

import com.daltevex.colormap.ColorMapFactory;
import com.daltevex.colormap.MutableColorMap;
import com.daltevex.colormapping.implementation.SimpleColorMapping;
import com.daltevex.common.collection.Iterables;
import com.daltevex.common.selection.MutableSingleSelection;
import com.daltevex.common.selection.PropertySingleSelection;
import com.daltevex.common.selection.SimpleSingleSelection;
import com.daltevex.crossplatform.CPCheckBox;
import com.daltevex.crossplatform.CPColorPicker;
import com.daltevex.crossplatform.CPFactory;
import com.daltevex.crossplatform.CPFormPanel;
import com.daltevex.crossplatform.CPOverlayPanel;
import com.daltevex.crossplatform.CPRadioButtons;
import com.daltevex.crossplatform.CPSlider;
import com.daltevex.crossplatform.CPVerticalFlowPanel;
import com.daltevex.format.CPFormat;
import com.daltevex.igraphics.CPColor;
import com.daltevex.igraphics.CPColorFactory;
import com.daltevex.molap.dataframe.AbstractMutableDataFrame;
import com.daltevex.molap.dataframe.DataFrame;
import com.daltevex.molap.dataframe.DataFrameEvent;
import com.daltevex.molap.index.DefaultUniqueIndex;
import com.daltevex.molap.index.IntegerRangeUniqueIndex;
import com.daltevex.molap.index.UniqueIndex;
import com.daltevex.molap.series.Series;
import com.daltevex.palette.CustomPalette;
import com.daltevex.palette.InterpolatedPalette;
import com.daltevex.palette.PaletteEvent;
import com.daltevex.palette.PaletteListener;
import com.daltevex.table.Table;
import com.daltevex.table.TableFactory;
import com.daltevex.visual.SimpleVisual;
import com.daltevex.visual.SimpleVisualObjects;

import java.util.Date;

/**
 * Components providing a user interface for creating and modification dynamic color maps
 *
 */
public class CPCustomColorMapEditor<Component, Color> extends AbstractCustomColorMapEditor<Component, Color> {
    /**
     * Kept for setColorMap, which uses it to build each new frame, the color cell renderer and the
     * decimal format of the threshold editor.
     */
    private final CPFactory<Component, ?, ?, Color> cpFactory;
    /**
     * Passed to a new SimpleColorMapping each time setColorMap builds a table model.
     */
    private final ColorMapFactory<Color> colorMapFactory;

    private MutableSingleSelection<CustomPalette.Mode> modeSelection = new SimpleSingleSelection(null);

    private CPVerticalFlowPanel<Component> mainPanel;
    private CPRadioButtons<Component, CustomPalette.Mode> modeRadioButtons;
    private CPColorPicker<Component, Color> underColorPicker;
    private CPColorPicker<Component, Color> overColorPicker;
    private CPColorPicker<Component, Color> nullColorPicker;
    private Table<Component, Color, ?, Integer, String, Object> colorTable;
    private CPOverlayPanel<Component, Component> overlayPanel;
    private CPSlider<Component> brightnessSlider;
    private CPSlider<Component> saturationSlider;
    private CPCheckBox<Component> overflowCheckBox;
    private CPCheckBox<Component> underflowCheckBox;
    /**
     * Table model for the current color map. It is kept between calls so that its listener can be
     * detached from the old palette before a new frame replaces it.
     */
    private PaletteDataFrame<Color> dataFrame;

    /**
     * Creates and arranges every widget without a color map; no control is bound to a property
     * until setColorMap runs.
     */
    public CPCustomColorMapEditor(CPFactory<Component, ?, ?, Color> factory, ColorMapFactory<Color> colorMapFactory, TableFactory<Component, Color> tableFactory) {
        this.cpFactory = factory;
        this.colorMapFactory = colorMapFactory;
        mainPanel = factory.createVerticalFlowPanel();
        CPFormPanel panel = factory.createFormPanel();

        modeRadioButtons = factory.createRadioButtons(Iterables.forArray(CustomPalette.Mode.values()));

        underColorPicker = factory.createColorPicker();
        overColorPicker = factory.createColorPicker();
        nullColorPicker = factory.createColorPicker();

        colorTable = tableFactory.createTable();
        colorTable.setColumnResizePolicy(Table.ColumnResizePolicy.Constrained);
        colorTable.setPrefHeight(200);

        overlayPanel = factory.createOverlayPanel();

        brightnessSlider = factory.createSlider();
        // The saturation slider below gets the same -150..150 range, and both sliders are later
        // bound to map properties.
        brightnessSlider.setMinimum(-150);
        brightnessSlider.setMaximum(150);

        saturationSlider = factory.createSlider();
        saturationSlider.setMinimum(-150);
        saturationSlider.setMaximum(150);

        overflowCheckBox = factory.createCheckBox("Overflow Color:", null);
        underflowCheckBox = factory.createCheckBox("Underflow Color:", null);

        // The table is added first, so it sits above the form in the vertical flow.
        mainPanel.add(colorTable);

        // A null label leaves the mode buttons without a caption in the form's label slot.
        panel.add(null, modeRadioButtons);
        panel.add(factory.createLabel("Brightness:"), brightnessSlider);
        panel.add(factory.createLabel("Saturation:"), saturationSlider);
        // Each checkbox takes the label slot of its picker and is later bound to whether that
        // color is set.
        panel.add(overflowCheckBox, overColorPicker);
        panel.add(underflowCheckBox, underColorPicker);
        panel.add(factory.createLabel("Missing Values Color:"), nullColorPicker);

        mainPanel.add(panel);

    }

    /**
     * Stores the map and the data bounds, which are fields of the base class, then rebuilds the
     * table model from the map's palette. The palette must be a CustomPalette or the casts fail.
     * If numericMin or numericMax is null, thresholds are shown and entered as raw fractions.
     */
    @Override
    public void setColorMap(MutableColorMap<Color> colorMap, Class type, Number numericMin, Number numericMax, CPFormat format) {
        this.colorMap = colorMap;
        this.min = numericMin;
        this.max = numericMax;

        // A new frame is built on each call. It listens to the palette, so palette changes made
        // anywhere refresh the table; the previous frame stops listening.
        if (dataFrame != null) {
            dataFrame.palette.removePaletteListener(dataFrame.paletteListener);
        }
        // type becomes the Threshold column class, and the bounds drive the fraction conversion in
        // both directions.
        dataFrame = new PaletteDataFrame<Color>(cpFactory, (CustomPalette) colorMap.getPalette(), type, numericMin, numericMax);
        SimpleVisualObjects visualObjects = new SimpleVisualObjects(dataFrame);
        // The visual colors the table's cells through a mapping built over the same frame.
        SimpleVisual visual = new SimpleVisual(visualObjects, new SimpleColorMapping(colorMapFactory, dataFrame));

        colorTable.setModel(dataFrame, visual);
        colorTable.setCellRenderer("Color", new ColorPickerCellRenderer(cpFactory, dataFrame));

        colorTable.setEditable(true);
        // Threshold cells are edited as decimal text, and the editor accepts every cell, including
        // the placeholder row, where an entered value adds a new entry through setValueAt.
        colorTable.setCellEditor("Threshold", new Table.CellEditor() {
            private CPFormat format = cpFactory.getFormatFactory().createDecimalFormat();

            @Override
            public final CPFormat getFormat() {
                return format;
            }

            @Override
            public final boolean isEditable(Object row, Object column, Object value) {
                return true;
            }

        });

        // The mode buttons write straight to the palette's mode property, and getValueAt reads the
        // mode on every call, so the Bands rule for the last Color cell follows the current
        // selection.
        modeRadioButtons.setSelection(new PropertySingleSelection(((CustomPalette) colorMap.getPalette()).modeProperty()));
        underColorPicker.setProperty(colorMap.underColorProperty());
        nullColorPicker.setProperty(colorMap.nullColorProperty());
        overColorPicker.setProperty(colorMap.overColorProperty());
        underflowCheckBox.setProperty(colorMap.underColorSetProperty());
        overflowCheckBox.setProperty(colorMap.overColorSetProperty());
        brightnessSlider.setProperty(colorMap.brightnessProperty());
        saturationSlider.setProperty(colorMap.saturationProperty());
    }

    @Override
    public void setStyleClass(String... styleClasses) {
        mainPanel.setStyleClass(styleClasses);
    }

    @Override
    public Component getNativeComponent() {
        return mainPanel.getNativeComponent();
    }

    /**
     * Two-column model, Threshold and Color, over a CustomPalette: one row per palette entry plus
     * one trailing placeholder row for adding a threshold. Row keys are integers from 0 that match
     * their addresses. Reads and writes go straight to the palette, and the only cached state is
     * the row index, which is dropped on every palette change.
     */
    private static final class PaletteDataFrame<Color> extends AbstractMutableDataFrame {
        private final CPColorFactory<Color> factory;
        private final CustomPalette<Color> palette;
        private final Class type;
        /**
         * Data bounds used to scale fractions; if either one is null, thresholds pass through as
         * raw fractions.
         */
        private Number minValue;
        private Number maxValue;

        /**
         * The column order fixes the addresses that the switches below use: 0 is Threshold and 1
         * is Color.
         */
        private final DefaultUniqueIndex<String> columnIndex = new DefaultUniqueIndex<String>(new String[]{"Threshold", "Color"});
        /**
         * Built lazily from the row count and cleared by the palette listener, so a change in the
         * number of entries resizes the index.
         */
        private IntegerRangeUniqueIndex rowIndexCache = null;

        private PaletteDataFrame(CPFactory factory, CustomPalette palette, Class type, Number minValue, Number maxValue) {
            this.factory = factory;
            this.palette = palette;
            this.type = type;
            this.minValue = minValue;
            this.maxValue = maxValue;
            // paletteListener is already set at this point, because Java runs field initializers
            // before the constructor body even when they appear later in the class.
            palette.addPaletteListener(paletteListener);
        }

        /**
         * Drops the cached row index and reports that the whole frame changed. The outer editor
         * removes this listener from the palette when it builds a new frame.
         */
        private final PaletteListener paletteListener = new PaletteListener() {
            @Override
            public final void paletteChanged(PaletteEvent event) {
                rowIndexCache = null;
                notifyDataFrameChanged(new DataFrameEvent(null, null, true));
            }
        };

        @Override
        public final UniqueIndex<Integer> getRowIndex() {
            if (rowIndexCache == null) {
                // With 3 entries the row count is 4, which gives keys 0..3, and key 3 is the
                // placeholder. The count is at least 1, so the range always holds at least one
                // key.
                rowIndexCache = new IntegerRangeUniqueIndex(0, getRowCount() - 1);
            }
            return rowIndexCache;
        }

        @Override
        public final UniqueIndex<String> getColumnIndex() {
            return columnIndex;
        }

        @Override
        public final int getRowCount() {
            // The extra row is the placeholder used to add a threshold.
            return palette.getEntries().size() + 1;
        }

        @Override
        public final int getColumnCount() {
            return 2;
        }

        // Rows past the palette entries yield an empty placeholder entry
        private InterpolatedPalette.Entry<Color> getEntry(int i) {
            if (i < palette.getEntries().size()) {
                // The entries are copied to an array on each lookup, so row i follows the
                // iteration order of the entries.
                Object[] objects = palette.getEntries().toArray();
                return (InterpolatedPalette.Entry<Color>) objects[i];
            } else {
                // A new placeholder is built on each call. Its NaN fraction is how setValueAt and
                // getValueAt tell it apart from a real entry.
                return new InterpolatedPalette.Entry<Color>(Double.NaN, factory.createRGBAColor(255, 255, 255, 0));
            }
        }

        /**
         * Writes one cell edit back into the palette. The row and column keys are resolved to
         * addresses through the indexes, so row must be an Integer key and column a column name.
         */
        @Override
        public final void setValueAt(Object row, Object column, Object value) {
            Integer rowKey = (Integer) row;
            String columnKey = (String) column;
            int address = getRowIndex().getAddress(rowKey);
            int columnAddress = getColumnIndex().getAddress(columnKey);

            switch (columnAddress) {
                case 0: { // Threshold
                    InterpolatedPalette.Entry<Color> entry = getEntry(address);
                    // The entry's old fraction is given a null color before any new fraction is
                    // written. A null value, or a value that is neither a Number nor a Date, stops
                    // after this step.
                    palette.setColor(entry.getFraction(), null);

                    if (value != null && (value instanceof Number || value instanceof Date)) {
                        // A Date is taken as its epoch milliseconds, so date data maps through the
                        // same bounds as numbers.
                        double d = (value instanceof Date ? ((Date) value).getTime() : ((Number) value).doubleValue());
                        // The value is mapped into the 0..1 range. For example, min 10, max 30 and
                        // value 15 give (15-10)/(30-10) = 0.25. Without both bounds, the value is
                        // the fraction, as getValueAt shows it.
                        double newFraction = minValue == null || maxValue == null ? d : (d - minValue.doubleValue()) / (maxValue.doubleValue() - minValue.doubleValue());

                        // For a new row, take the color the palette returns at the new fraction, so
                        // adding a threshold keeps the current look. Fall back to the placeholder's
                        // color if there is none.
                        if (Double.isNaN(entry.getFraction())) {
                            CPColor<Color> color = palette.getColor(newFraction);
                            if (color != null) {
                                palette.setColor(newFraction, color);
                            } else {
                                palette.setColor(newFraction, entry.getColor());
                            }
                        } else {
                            // An existing entry keeps its color and is placed at the new fraction.
                            palette.setColor(newFraction, entry.getColor());
                        }
                    }
                    break;
                }
                case 1: { // Color
                    // The value is cast to CPColor and set at the row's current fraction, so the
                    // threshold stays where it is.
                    palette.setColor(getEntry(address).getFraction(), (CPColor) value);
                    break;
                }
            }
        }

        @Override
        public final DataFrame join(Series series, Object[] values) {
            return null;
        }

        @Override
        public final Series getRow(Object row) {
            return null;
        }

        /**
         * Reads one cell from the palette: Threshold turns the entry's fraction back into a data
         * value, and Color returns the entry's color.
         */
        @Override
        public final Object getValueAt(Object row, Object column) {
            Integer rowKey = (Integer) row;
            String columnKey = (String) column;
            int address = getRowIndex().getAddress(rowKey);
            int columnAddress = getColumnIndex().getAddress(columnKey);

            switch (columnAddress) {
                case 0: { // Threshold
                    double fraction = getEntry(address).getFraction();
                    if (!Double.isNaN(fraction)) {
                        if (minValue != null && maxValue != null) {
                            // This inverts the mapping in setValueAt. For example, min 10, max 30
                            // and fraction 0.25 give 10 + 0.25 * 20 = 15.
                            return minValue.doubleValue() + fraction * (maxValue.doubleValue() - minValue.doubleValue());
                        }
                        return fraction;
                    } else {
                        // The placeholder row shows an empty threshold.
                        return null;
                    }
                }
                case 1: { // Color
                    // In Bands mode, the last palette entry's cell shows the placeholder's
                    // transparent color rather than that entry's color.
                    if (palette.getMode() == CustomPalette.Mode.Bands && address == (palette.getEntries().size() - 1)) {
                        return factory.createRGBAColor(255, 255, 255, 0);
                    }
                    return getEntry(address).getColor();
                }
            }
            // A column name outside the index gives no value.
            return null;
        }

        @Override
        public final Class getColumnClass(Object column) {
            String columnKey = (String) column;
            switch (getColumnIndex().getAddress(columnKey)) {
                case 0: // Threshold
                    return type;
                case 1: // Color
                    return CPColor.class;
            }

            return null;
        }

        @Override
        public final Class getRowClass(Object row) {
            return Object.class;
        }

    }

}
