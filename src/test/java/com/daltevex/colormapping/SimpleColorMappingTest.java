/*
 * Tests how a simple color mapping colors the rows of a three-row frame by the column chosen in
 * its color selection. The tests cover how the mapping picks a default map for each column type,
 * how it notifies listeners when a map is edited, and how resetting the ranges follows new data.
 * Each test gets a fresh mapping and frame, because JUnit creates a new instance for each test.
 */
package com.daltevex.colormapping;

import com.daltevex.colormap.ColorMapFactory;
import com.daltevex.colormap.MutableColorMap;
import com.daltevex.colormapping.implementation.SimpleColorMapping;
import com.daltevex.common.interval.MutableBoundedInterval;
import com.daltevex.molap.TestDataFrame;
import com.daltevex.palette.Palette;
import com.daltevex.palette.PaletteFactory;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import standin.ArgbColorFactory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SimpleColorMappingTest {

    private final ArgbColorFactory colors = new ArgbColorFactory();
    private final PaletteFactory<Integer> palettes = new PaletteFactory<>(colors);
    /**
     * Size spans 2..10, delta spans -2..5, and the name column reads b, a, b.
     */
    private final TestDataFrame frame = new TestDataFrame(new String[]{"name", "size", "delta"}, new Class[]{String.class, Double.class, Double.class},
            new Object[]{"b", 2.0, -2.0},
            new Object[]{"a", 10.0, 5.0},
            new Object[]{"b", 6.0, 0.0});
    private final SimpleColorMapping<Integer, Integer, String> mapping = new SimpleColorMapping<>(new ColorMapFactory<>(colors, palettes), frame);

    /**
     * Collects one color for each row the mapping yields. The list is empty while the mapping is
     * inactive or has no column selected.
     */
    private List<Object> rowColors() {
        List<Object> result = new ArrayList<>();
        for (Integer row : mapping) {
            result.add(mapping.getColor(row));
        }
        return result;
    }

    @Test
    void colorsRowsByTheSelectedColumn() {
        assertFalse(mapping.isActive());
        assertEquals(List.of(), rowColors());

        mapping.getColorSelection().setSelected("size");
        Palette<Integer> blues = palettes.getPalette("Blues");
        // Sizes 2, 10 and 6 give fractions 0, 1 and 0.5 on the default palette.
        assertEquals(List.of(blues.getColor(0), blues.getColor(1), blues.getColor(0.5)), rowColors());

        mapping.getColorSelection().setSelected("name");
        Palette<Integer> paired = palettes.getPalette("Paired");
        // Category "a" takes palette index 0 even though "b" comes first, so indexes do not follow
        // the order in which values first appear.
        assertEquals(List.of(paired.getColorAt(1), paired.getColorAt(0), paired.getColorAt(1)), rowColors());

        // Turning the mapping off hides its rows, and turning it back on shows all three again.
        mapping.setActive(false);
        assertFalse(mapping.isActive());
        assertEquals(List.of(), rowColors());
        mapping.setActive(true);
        assertEquals(3, rowColors().size());
    }

    @Test
    void defaultMapPerColumnType() {
        assertSame(mapping.getPredefinedColorMap("size"), mapping.getCurrentColorMap("size"));
        assertSame(mapping.getCategoricalColorMap("name"), mapping.getCurrentColorMap("name"));
        // A start of -5 matches a range that runs symmetrically around 0 and covers data spanning
        // -2..5.
        assertEquals(-5.0, mapping.getCurrentColorMap("delta").getInterval().getStart());
        assertNull(mapping.getCategoricalColorMap("name").getInterval());
        assertNull(mapping.getCurrentColorMap(null));
        assertEquals(String.class, mapping.getType("name"));
    }

    @Test
    void mapEditsNotifyAndResetRangesRestoresTheDataRange() {
        mapping.getColorSelection().setSelected("size");
        MutableColorMap<Integer> map = mapping.getCurrentColorMap("size");
        // The bounded interval holds the data bounds as minimum and maximum, plus the map's own
        // start and extent.
        MutableBoundedInterval bounded = mapping.getCurrentBoundedInterval("size");
        int[] changes = {0};
        mapping.addColormappingListener(() -> changes[0]++);
        assertEquals(List.of(2.0, 10.0, 2.0, 8.0), List.of(bounded.getMinimum(), bounded.getMaximum(), bounded.getStart(), bounded.getExtent()));

        // An edit to the bounded interval reaches the map's interval and sends one notification.
        bounded.setValue(0, 100);
        assertEquals(100.0, map.getInterval().getExtent());
        assertEquals(1, changes[0]);

        frame.addRow("c", 30.0, 1.0);
        // After a row of size 30 is added, the reset widens the bounds and the interval to 2..30.
        // The reset sends one notification.
        mapping.resetRanges();
        assertEquals(List.of(2.0, 30.0, 2.0, 28.0), List.of(bounded.getMinimum(), bounded.getMaximum(), bounded.getStart(), bounded.getExtent()));
        assertEquals(2, changes[0]);

        // Switching to the custom map and changing the brightness together raise the count by
        // exactly one. Row 0 is then colored by the custom map instead of the predefined one.
        mapping.setCurrentColorMap("size", mapping.getCustomColorMap("size"));
        map.brightnessProperty().setValue(10);
        assertEquals(3, changes[0]);
        assertNotEquals(mapping.getColor(0), mapping.getPredefinedColorMap("size").getColor(2.0));
        assertTrue(mapping.isActive());
    }
}
