/*
 * Tests a color map panel bound to a simple color mapping over a four-row frame, checking that
 * each edit made through its widgets reaches the color maps and the row colors. Each test selects
 * a column through the mapping's color selection, which makes the panel show the editor for that
 * column's type. It then finds widgets by label or class, works them, and checks the current color
 * map, the palette and the colors given back for rows. JUnit builds a fresh instance for each
 * test, so every test starts with no column selected and with the default maps.
 */
package com.daltevex.colormap.editor;

import com.daltevex.colormap.ColorMapFactory;
import com.daltevex.colormap.MutableColorMap;
import com.daltevex.colormapping.implementation.SimpleColorMapping;
import com.daltevex.molap.TestDataFrame;
import com.daltevex.palette.CustomPalette;
import com.daltevex.palette.InterpolatedPalette;
import com.daltevex.palette.PaletteFactory;

import org.junit.jupiter.api.Test;

import java.util.List;

import standin.StandinFactory;
import standin.Table;
import standin.Widget;
import standin.Widgets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ColorMapPanelTest {

    /**
     * The same platform object is handed to the factories and editors below as each of the
     * platform arguments they take.
     */
    private final StandinFactory platform = new StandinFactory();
    private final ColorMapFactory<Integer> colorMapFactory = new ColorMapFactory<>(platform, new PaletteFactory<>(platform));
    /**
     * The rows give size 2..10, count 1..4 and growth -2..5, and "a" appears twice in the name
     * column. Row 2 has size 4.0, which lies at fraction (4 - 2) / (10 - 2) = 0.25 of the size
     * range; several tests depend on this.
     */
    private final TestDataFrame frame = new TestDataFrame(new String[]{"name", "size", "count", "growth"},
            new Class[]{String.class, Double.class, Integer.class, Double.class},
            new Object[]{"a", 2.0, 1, -2.0},
            new Object[]{"b", 10.0, 2, 5.0},
            new Object[]{"a", 4.0, 3, 0.0},
            new Object[]{"c", 6.0, 4, 1.0});
    private final SimpleColorMapping<Integer, Integer, String> mapping = new SimpleColorMapping<>(colorMapFactory, frame);
    /**
     * Kept in a field so the custom test can reach this editor's own mode radio buttons.
     */
    private final CPCustomColorMapEditor<Object, Integer> customEditor = new CPCustomColorMapEditor<>(platform, colorMapFactory, platform);
    private final CPColorMapPanel<String, Object, Integer> panel = new CPColorMapPanel<>(platform,
            new CPCategoricalColorMapEditor<>(platform, colorMapFactory, platform),
            new CPPredefinedColorMapEditor<>(platform, colorMapFactory), customEditor);

    /**
     * The model has to be bound before any widget lookup, because the panel only builds its
     * editors when the mapping's selection changes.
     */
    ColorMapPanelTest() {
        panel.setModel(mapping);
    }

    /**
     * Looks up by class alone, with null where other lookups pass a label. The cast is unchecked
     * because the lookup takes a raw class.
     */
    @SuppressWarnings("unchecked")
    private Widgets.RadioButtons<ColorMapPanel.Type> types() {
        return Widget.find(panel, null, Widgets.RadioButtons.class);
    }

    private Table<Integer, String, Object> table() {
        return Widget.find(panel, null, Table.class);
    }

    /**
     * A Double column offers Predefined and Custom, a String column offers only Categorical, and
     * an Integer column also allows Categorical.
     */
    @Test
    void columnTypeChoosesTheEditor() {
        mapping.getColorSelection().setSelected("size");
        assertTrue(Widget.text(panel).contains("(*) Predefined"));
        assertFalse(types().isEnabled(ColorMapPanel.Type.Categorical));
        assertTrue(types().isEnabled(ColorMapPanel.Type.Custom));
        assertSame(mapping.getPredefinedColorMap("size"), mapping.getCurrentColorMap("size"));
        // The Maximum spinner is expected here as a control of the predefined editor.
        Widget.find(panel, "Maximum:", Widgets.Spinner.class);

        mapping.getColorSelection().setSelected("count");
        assertTrue(types().isEnabled(ColorMapPanel.Type.Categorical));

        mapping.getColorSelection().setSelected("name");
        assertTrue(Widget.text(panel).contains("(*) Categorical"));
        // While a String column is shown, choosing Predefined is refused.
        assertFalse(types().choose(ColorMapPanel.Type.Predefined));
        assertFalse(types().isEnabled(ColorMapPanel.Type.Custom));
        assertSame(mapping.getCategoricalColorMap("name"), mapping.getCurrentColorMap("name"));

        // With nothing selected, the whole panel is hidden.
        mapping.getColorSelection().clearSelection();
        assertFalse(((Widget) panel.getNativeComponent()).isVisible());
    }

    /**
     * Row 2 sits at fraction 0.25 of the size range, so its color is the palette color at 0.25
     * with the brightness change applied.
     */
    @Test
    void brightnessSliderChangesTheRowColors() {
        mapping.getColorSelection().setSelected("size");
        MutableColorMap<Integer> map = mapping.getCurrentColorMap("size");
        Object before = mapping.getColor(2);
        // Given the slider's range of -150..150, the value -50 turns into a brightness argument of
        // -0.5.
        Widget.find(panel, "Brightness:", Widgets.Slider.class).slide(-50);
        assertEquals(map.getPalette().getColor(0.25).brightenAndSaturate(-0.5f, 0), mapping.getColor(2));
        assertNotEquals(before, mapping.getColor(2));
        assertTrue(Widget.text(panel).contains("Slider -150..150 = -50.0"));

        // After 2 steps are typed and the check box is clicked, fraction 0.25 is expected to take
        // the palette color at 0, the start of the lower step.
        Widget.find(panel, "Number of Steps:", Widgets.Spinner.class).type("2");
        Widget.find(panel, null, Widgets.CheckBox.class).click();
        assertEquals(map.getPalette().getColor(0).brightenAndSaturate(-0.5f, 0), mapping.getColor(2));
        // Text that is not a number is rejected, and the call returns false.
        assertFalse(Widget.find(panel, "Number of Steps:", Widgets.Spinner.class).type("many"));
    }

    /**
     * Thresholds are data values that the palette stores as fractions of the 2..10 range.
     */
    @Test
    void customThresholdsAreTypedIntoTheTable() {
        mapping.getColorSelection().setSelected("size");
        assertTrue(types().choose(ColorMapPanel.Type.Custom));
        MutableColorMap<Integer> map = mapping.getCustomColorMap("size");
        assertSame(map, mapping.getCurrentColorMap("size"));
        CustomPalette<Integer> palette = (CustomPalette<Integer>) map.getPalette();
        Table<Integer, String, Object> table = table();
        assertEquals(4, table.getShownRowCount());
        // The custom palette starts with stops at the minimum, the middle and the maximum. A blank
        // fourth row follows, where a new stop can be typed.
        assertEquals(List.of("2", "6", "10", ""), List.of(table.cell(0, "Threshold"), table.cell(1, "Threshold"), table.cell(2, "Threshold"), table.cell(3, "Threshold")));

        Object colorAt8 = palette.getColor(0.75);
        // Typing 8 into the blank row adds a stop at fraction (8 - 2) / 8 = 0.75. The rows are
        // re-sorted so that 8 comes third, and the new stop takes the color that the palette gave
        // at 0.75 before the edit.
        assertTrue(table.edit(3, "Threshold", "8"));
        assertEquals(5, table.getShownRowCount());
        assertEquals("8", table.cell(2, "Threshold"));
        assertEquals(colorAt8, ((InterpolatedPalette.Entry<?>) palette.getEntries().toArray()[2]).getColor());

        assertFalse(table.edit(3, "Threshold", "eight"));
        // Clearing the threshold 6 removes its stop, which leaves the fractions 0.0, 0.75 and 1.0.
        assertTrue(table.edit(1, "Threshold", ""));
        assertEquals(4, table.getShownRowCount());
        assertEquals(List.of(0.0, 0.75, 1.0), palette.getEntries().stream().map(InterpolatedPalette.Entry::getFraction).toList());

        // Changing the first threshold to 4 moves its stop to fraction 0.25. Row 2, whose size is
        // 4.0, now lies exactly on that stop.
        assertTrue(table.edit(0, "Threshold", "4"));
        assertEquals(0.25, palette.getEntries().iterator().next().getFraction());
        assertEquals(platform.createRGBColor(255, 0, 0), mapping.getColor(2));

        // In Bands mode the last stop only closes the last band: its color cell is transparent.
        assertTrue(Widget.find(customEditor, null, Widgets.RadioButtons.class).choose(CustomPalette.Mode.Bands));
        assertEquals(CustomPalette.Mode.Bands, palette.getMode());
        assertTrue(Widget.text(table).contains("10 | ColorPicker #00ffffff"));

        // Without bounds a typed threshold is the fraction itself, as the cells show it.
        CPCustomColorMapEditor<Object, Integer> unbounded = new CPCustomColorMapEditor<>(platform, colorMapFactory, platform);
        // Auto-segmented map with no bounds.
        map = colorMapFactory.createAutoSegmentedColorMap(null, null);
        // After the edit below, only the stops at 0.0 and 0.5 remain.
        unbounded.setColorMap(map, Double.class, null, null, null);
        assertTrue(Widget.find(unbounded, null, Table.class).edit(1, "Threshold", "0.5"));
        assertEquals(List.of(0.0, 0.5), ((CustomPalette<Integer>) map.getPalette()).getEntries().stream().map(InterpolatedPalette.Entry::getFraction).toList());
    }

    /**
     * Categories own their colors, so one pick changes every row that holds that value.
     */
    @Test
    void pickingACategoryColorRecolorsItsRows() {
        mapping.getColorSelection().setSelected("name");
        Table<Integer, String, Object> table = table();
        assertEquals("a", table.cell(0, "Value"));
        ((Widgets.ColorPicker) table.cell(0, "Color")).pick(platform.getBlack());
        assertEquals(platform.getBlack(), mapping.getColor(0));
        assertEquals(platform.getBlack(), mapping.getColor(2));
        assertNotEquals(platform.getBlack(), mapping.getColor(1));
        assertTrue(Widget.text(table).contains("a | ColorPicker #ff000000"));
        // Category values in the table can't be edited.
        assertFalse(table.edit(0, "Value", "z"));
    }

    /**
     * The size data spans 2..10 and the growth data spans -2..5.
     */
    @Test
    void presetCommandsSetTheSpinnersAndTheInterval() {
        mapping.getColorSelection().setSelected("size");
        MutableColorMap<Integer> map = mapping.getCurrentColorMap("size");
        Widgets.SplitMenuButton presets = Widget.find(panel, null, Widgets.SplitMenuButton.class);
        // Rounding the range 2..10 gives start 1 and extent 9, that is 1..10. The Minimum spinner
        // is updated to match.
        assertTrue(presets.clickEntry("Set to Rounded Range"));
        assertEquals(List.of(1.0, 9.0), List.of(map.getInterval().getStart(), map.getInterval().getExtent()));
        assertTrue(Widget.text(panel).contains("\"Minimum:\" | Spinner 1.0"));
        // Clicking the main part of the split button is expected to bring back the data range,
        // start 2 with extent 8.
        assertTrue(presets.click());
        assertEquals(List.of(2.0, 8.0), List.of(map.getInterval().getStart(), map.getInterval().getExtent()));

        mapping.getColorSelection().setSelected("growth");
        map = mapping.getCurrentColorMap("growth");
        // Typing a new minimum changes only the start. With the end kept at 5, the extent becomes
        // 6.
        Widget.find(panel, "Minimum:", Widgets.Spinner.class).type("-1");
        assertEquals(List.of(-1.0, 6.0), List.of(map.getInterval().getStart(), map.getInterval().getExtent()));
        // The largest magnitude in -2..5 is 5, so the symmetrical range is -5..5.
        Widget.find(panel, null, Widgets.SplitMenuButton.class).clickEntry("Set to Symmetrical Range around 0");
        assertEquals(List.of(-5.0, 10.0), List.of(map.getInterval().getStart(), map.getInterval().getExtent()));
        // Rounding goes outward, so the rounded range still holds the data -2..5.
        presets.clickEntry("Set to Rounded Range");
        assertEquals(List.of(-10.0, 20.0), List.of(map.getInterval().getStart(), map.getInterval().getExtent()));

        // Data -8..-2, entirely negative, then no bounds at all.
        CPPredefinedColorMapEditor<Object, Integer> editor = new CPPredefinedColorMapEditor<>(platform, colorMapFactory);
        map = colorMapFactory.createContinuousSequentialColorMap(-8, -2);
        editor.setColorMap(map, -8.0, -2.0, null);
        presets = Widget.find(editor, null, Widgets.SplitMenuButton.class);
        // The largest magnitude in -8..-2 is 8, so the range becomes -8..8 with extent 16.
        presets.clickEntry("Set to Symmetrical Range around 0");
        assertEquals(List.of(-8.0, 16.0), List.of(map.getInterval().getStart(), map.getInterval().getExtent()));
        // Rounding -8..8 is expected to give start -10 and extent 9, that is -10..-1.
        presets.clickEntry("Set to Rounded Range");
        assertEquals(List.of(-10.0, 9.0), List.of(map.getInterval().getStart(), map.getInterval().getExtent()));
        // With the bounds removed, both commands still report success but keep the interval at
        // -10..-1.
        editor.setColorMap(map, null, null, null);
        assertTrue(presets.clickEntry("Set to Rounded Range"));
        assertTrue(presets.clickEntry("Set to Symmetrical Range around 0"));
        assertEquals(List.of(-10.0, 9.0), List.of(map.getInterval().getStart(), map.getInterval().getExtent()));
    }
}
