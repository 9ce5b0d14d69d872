/*
 * Builds a five-row data frame of cities and wraps it in a SimpleColorMapping. Puts a
 * CPColorMapPanel holding categorical, predefined and custom editors over that mapping, and opens
 * the panel in a StandinApplicationContext that writes to standard output. main acts on the panel
 * through widgets it finds by label or type, or selects columns on the mapping itself, and after
 * each step show prints the window and the colour the mapping gives each row. A last step puts the
 * drawing of a CPTest on a 200 by 100 canvas and prints the canvas and the test's native
 * component.
 */
import com.daltevex.colormap.ColorMapFactory;
import com.daltevex.colormap.editor.CPCategoricalColorMapEditor;
import com.daltevex.colormap.editor.CPColorMapPanel;
import com.daltevex.colormap.editor.CPCustomColorMapEditor;
import com.daltevex.colormap.editor.CPPredefinedColorMapEditor;
import com.daltevex.colormap.editor.ColorMapPanel;
import com.daltevex.colormapping.implementation.SimpleColorMapping;
import com.daltevex.crossplatform.CPTest;
import com.daltevex.molap.dataframe.AbstractMutableDataFrame;
import com.daltevex.molap.dataframe.DataFrame;
import com.daltevex.molap.dataframe.DataFrameEvent;
import com.daltevex.molap.index.DefaultUniqueIndex;
import com.daltevex.molap.index.IntegerRangeUniqueIndex;
import com.daltevex.molap.index.UniqueIndex;
import com.daltevex.molap.series.Series;
import com.daltevex.palette.PaletteFactory;

import standin.Canvas;
import standin.StandinApplicationContext;
import standin.StandinFactory;
import standin.Table;
import standin.Widget;
import standin.Widgets;

/**
 * The caller's part, on the stand-in platform: a colour-map panel over a small data frame, used
 * as a person would use it, printing what they would see after each step.
 */
public class ColorMapExample {

    /**
     * Five cities: a text column, a positive column and one with negative and positive values.
     */
    static class Cities extends AbstractMutableDataFrame<Integer, String, Object> {
        /**
         * Column order fixes each column's address, so getValueAt and setValueAt index a row's
         * array by position: "city" is 0, "population" 1, "growth" 2.
         */
        private final String[] columns = {"city", "population", "growth"};
        /**
         * One array per city, values in column order; growth holds both signs, for example -1.5
         * for Brest, while every population is positive.
         */
        private final Object[][] rows = {
                {"Lyon", 522.0, 1.2},
                {"Nantes", 320.0, 2.5},
                {"Lille", 236.0, -0.4},
                {"Brest", 139.0, -1.5},
                {"Nancy", 104.0, 0.3}};

        @Override
        public UniqueIndex<Integer> getRowIndex() {
            // Row keys run from 0 to rows.length - 1, here 0 to 4, which are the very array
            // indices getValueAt uses.
            return new IntegerRangeUniqueIndex(0, rows.length - 1);
        }

        @Override
        public UniqueIndex<String> getColumnIndex() {
            return new DefaultUniqueIndex<>(columns);
        }

        @Override
        public int getRowCount() {
            return rows.length;
        }

        @Override
        public int getColumnCount() {
            return columns.length;
        }

        @Override
        public Object getValueAt(Integer row, String column) {
            // Builds a column index, asks it for the column's position and reads that cell of the
            // row's array.
            return rows[row][getColumnIndex().getAddress(column)];
        }

        @Override
        public void setValueAt(Integer row, String column, Object value) {
            rows[row][getColumnIndex().getAddress(column)] = value;
            // The array is written before the event fires, so a listener that reads the frame
            // while handling it sees the new value.
            notifyDataFrameChanged(new DataFrameEvent(row, column, false));
        }

        @Override
        public Class getColumnClass(String column) {
            // Every column other than "city" is reported as Double, which matches the population
            // and growth values.
            return column.equals("city") ? String.class : Double.class;
        }

        @Override
        public Class getRowClass(Integer row) {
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

    public static void main(String[] args) {
        StandinFactory platform = new StandinFactory();
        Cities cities = new Cities();
        ColorMapFactory<Integer> colorMapFactory = new ColorMapFactory<>(platform, new PaletteFactory<>(platform));
        // The mapping gets its colour maps from the factory and reads rows and values from the
        // cities frame.
        SimpleColorMapping<Integer, Integer, String> mapping = new SimpleColorMapping<>(colorMapFactory, cities);
        CPColorMapPanel<String, Object, Integer> panel = new CPColorMapPanel<>(platform,
                new CPCategoricalColorMapEditor<>(platform, colorMapFactory, platform),
                new CPPredefinedColorMapEditor<>(platform, colorMapFactory),
                new CPCustomColorMapEditor<>(platform, colorMapFactory, platform));
        // Binds the panel to the mapping; later steps edit through the panel's widgets and read
        // colours back from the mapping.
        panel.setModel(mapping);
        StandinApplicationContext window = new StandinApplicationContext(System.out);
        window.setup(panel);

        System.out.println("== Select the column \"population\"");
        // The selection is changed on the mapping itself, not through a widget of the panel.
        mapping.getColorSelection().setSelected("population");
        show(window, mapping, cities);

        System.out.println("== Move the brightness slider to 40");
        // Finds the slider labelled "Brightness:" inside the panel and moves it to 40.
        Widget.find(panel, "Brightness:", Widgets.Slider.class).slide(40);
        show(window, mapping, cities);

        System.out.println("== Choose Custom and type 400 as the threshold of the last row");
        // A null label picks the radio button group by its type alone; Custom is then chosen as
        // the panel type.
        Widget.find(panel, null, Widgets.RadioButtons.class).choose(ColorMapPanel.Type.Custom);
        // Looked up only after Custom is chosen, so this is the table shown at that moment.
        Table table = Widget.find(panel, null, Table.class);
        // Counts rows as the table shows them, so with five shown rows this edits row 4; "400" is
        // entered as text, as typed into the cell.
        table.edit(table.getShownRowCount() - 1, "Threshold", "400");
        show(window, mapping, cities);

        System.out.println("== Select the column \"city\" and pick red for Brest");
        mapping.getColorSelection().setSelected("city");
        // Found again after the column selection changes instead of reusing the table from the
        // custom step.
        table = Widget.find(panel, null, Table.class);
        ((Widgets.ColorPicker) table.cell(0, "Color")).pick(platform.createRGBColor(255, 0, 0));
        show(window, mapping, cities);

        System.out.println("== The smoke drawing on a 200 by 100 canvas");
        CPTest<Object, String, ?, Integer> test = new CPTest<>(platform);
        // The created canvas is cast to Canvas to reach setSize and addLayer.
        Canvas canvas = (Canvas) platform.createCanvas();
        canvas.setSize(200, 100);
        // The test's drawing becomes a layer; repaint then draws it at the 200 by 100 size set
        // just before.
        canvas.addLayer(test.getIDrawing());
        canvas.repaint();
        System.out.println(canvas);
        System.out.println(test.getNativeComponet());
    }

    /**
     * Expects a column to be selected on the mapping, since its name is compared with "city" for
     * every row.
     */
    private static void show(StandinApplicationContext window, SimpleColorMapping<Integer, Integer, String> mapping, Cities cities) {
        window.show();
        System.out.println("-- rows coloured by \"" + mapping.getColorSelection().getSelected() + "\"");
        String column = mapping.getColorSelection().getSelected();
        // Walks the row keys in the order the mapping yields them and prints the colour the
        // mapping returns for each.
        for (Integer row : mapping) {
            // For "city" only the name is printed, because the name is already the value; other
            // columns add their value after it, as in "Lyon 522.0".
            System.out.println("   " + cities.getValueAt(row, "city") + (column.equals("city") ? "" : " " + cities.getValueAt(row, column))
                    + ": " + mapping.getColor(row));
        }
        System.out.println();
    }
}
