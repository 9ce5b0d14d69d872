/*
 * Stand-in for the table of the UI platform that the library's caller provides: it shows the rows
 * of its data frame that the visual leaves shown, each cell through its column's cell renderer or
 * as text, and shows them again when the data frame tells it of a change. A cell edit, typed as
 * text, goes through the column's cell editor and format into setValueAt.
 */
package standin;

import com.daltevex.crossplatform.CPComponent;
import com.daltevex.format.CPFormat;
import com.daltevex.igraphics.CPColorFactory;
import com.daltevex.molap.dataframe.DataFrame;
import com.daltevex.molap.dataframe.DataFrameEvent;
import com.daltevex.molap.dataframe.DataFrameListener;
import com.daltevex.molap.dataframe.MutableDataFrame;
import com.daltevex.table.AbstractTable;
import com.daltevex.visual.Visual;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Table<R, C, V> extends AbstractTable<Object, Integer, Object, R, C, V> implements Printed {

    private DataFrame<R, C, V> dataFrame;
    private Visual<Integer, R, C> visual;
    private final Map<C, CellRenderer<Object, R, C, V>> renderers = new HashMap<>();
    private final Map<C, CellEditor<Object, R, C, V>> editors = new HashMap<>();
    private boolean editable;
    private ColumnResizePolicy columnResizePolicy = ColumnResizePolicy.Unconstrained;
    private double prefHeight;
    private final List<C> columns = new ArrayList<>();
    private final List<R> rows = new ArrayList<>();
    private final List<List<Object>> cells = new ArrayList<>();

    private final DataFrameListener dataFrameListener = new DataFrameListener() {
        @Override
        public void dataFrameChanged(DataFrameEvent event) {
            refresh();
        }
    };

    public Table(CPColorFactory<Integer> colorFactory) {
        super(colorFactory);
    }

    @Override
    public void setModel(DataFrame<R, C, V> dataFrame, Visual<Integer, R, C> visual) {
        if (this.dataFrame != null) {
            this.dataFrame.removeDataFrameListener(dataFrameListener);
        }
        this.dataFrame = dataFrame;
        this.visual = visual;
        dataFrame.addDataFrameListener(dataFrameListener);
        refresh();
    }

    /**
     * Renders the shown rows again.
     */
    private void refresh() {
        columns.clear();
        rows.clear();
        cells.clear();
        if (dataFrame == null) {
            return;
        }
        for (int i = 0; i < dataFrame.getColumnCount(); i++) {
            columns.add(dataFrame.getColumnIndex().getKey(i));
        }
        for (R row : visual != null ? visual.getActive() : dataFrame.rows()) {
            rows.add(row);
            List<Object> rendered = new ArrayList<>();
            for (C column : columns) {
                V value = dataFrame.getValueAt(row, column);
                CellRenderer<Object, R, C, V> renderer = renderers.get(column);
                rendered.add(renderer != null ? renderer.render(null, row, column, value) : text(column, value));
            }
            cells.add(rendered);
        }
    }

    private String text(C column, V value) {
        CellEditor<Object, R, C, V> editor = editors.get(column);
        CPFormat format = editor != null ? editor.getFormat() : null;
        return value == null ? "" : format != null ? format.format(value) : String.valueOf(value);
    }

    public int getShownRowCount() {
        return rows.size();
    }

    /**
     * The shown cell: the component its renderer made, or its text.
     */
    public Object cell(int row, C column) {
        return cells.get(row).get(columns.indexOf(column));
    }

    /**
     * What typing into a cell does: where the table is editable and the column's cell editor
     * allows it, the text is parsed by the editor's format and written to the data frame. Text the
     * format refuses changes nothing.
     */
    @SuppressWarnings("unchecked")
    public boolean edit(int row, C column, String text) {
        CellEditor<Object, R, C, V> editor = editors.get(column);
        R key = rows.get(row);
        if (!editable || editor == null || !editor.isEditable(key, column, dataFrame.getValueAt(key, column))) {
            return false;
        }
        Object value;
        try {
            value = editor.getFormat() != null ? editor.getFormat().parse(text) : text;
        } catch (CPFormat.ParsingException e) {
            return false;
        }
        ((MutableDataFrame<R, C, V>) dataFrame).setValueAt(key, column, (V) value);
        return true;
    }

    @Override
    public void setCellRenderer(C column, CellRenderer<Object, R, C, V> cellRenderer) {
        renderers.put(column, cellRenderer);
        refresh();
    }

    @Override
    public void setCellEditor(C column, CellEditor<Object, R, C, V> cellEditor) {
        editors.put(column, cellEditor);
        refresh();
    }

    @Override
    public void setEditable(boolean value) {
        editable = value;
    }

    @Override
    public void setColumnResizePolicy(ColumnResizePolicy value) {
        columnResizePolicy = value;
    }

    @Override
    public void setPrefHeight(double value) {
        prefHeight = value;
    }

    @Override
    public void setSortKey(C key) {
        // Unlike a platform table, which can sort by a column, this stub throws here and in the
        // other setters down to setColumnVisible, so a call to any of them fails at once.
        throw new UnsupportedOperationException("not used by the library");
    }

    @Override
    public void setFormat(C key, CPFormat format) {
        throw new UnsupportedOperationException("not used by the library");
    }

    @Override
    public void setLabel(C key, String label) {
        throw new UnsupportedOperationException("not used by the library");
    }

    @Override
    public void setFrozenColumnCount(int value) {
        throw new UnsupportedOperationException("not used by the library");
    }

    @Override
    public void setColumnVisible(C column, boolean value) {
        throw new UnsupportedOperationException("not used by the library");
    }

    /**
     * This stub drops the style classes, unlike a platform table, which would apply them, so they
     * never appear in the printed text.
     */
    @Override
    public void setStyleClass(String... styleClasses) {
    }

    @Override
    public Object getNativeComponent() {
        return this;
    }

    @Override
    public String line() {
        return "Table" + (editable ? " (editable)" : "") + " " + columnResizePolicy + ", " + (int) prefHeight + " px high, "
                + getInteractionMode().getValue() + ", " + getStyle().getValue() + ", " + getColorTheme().getValue();
    }

    @Override
    public void print(StringBuilder sb, String indent) {
        sb.append(indent).append(line()).append('\n');
        List<String> header = new ArrayList<>();
        columns.forEach(c -> header.add(String.valueOf(c)));
        sb.append(indent).append("  ").append(String.join(" | ", header)).append('\n');
        for (List<Object> row : cells) {
            List<String> shown = new ArrayList<>();
            for (Object cell : row) {
                shown.add(cell instanceof CPComponent ? Widget.line((CPComponent<?>) cell) : String.valueOf(cell));
            }
            sb.append(indent).append("  ").append(String.join(" | ", shown)).append('\n');
        }
    }

    @Override
    public String toString() {
        return Widget.text(this);
    }
}
