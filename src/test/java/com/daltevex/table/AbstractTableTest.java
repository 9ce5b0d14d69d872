/*
 * Checks a table's default interaction mode, style and light theme, and that changes to mode and
 * style show up in its toString. Also checks that swapping in a new color theme property replaces
 * the old one, so the old property hears no later changes.
 */
package com.daltevex.table;

import com.daltevex.common.properties.MutableProperty;
import com.daltevex.common.properties.SimpleMutableProperty;
import com.daltevex.igraphics.colortheme.ColorTheme;
import com.daltevex.igraphics.colortheme.DarkColorTheme;

import org.junit.jupiter.api.Test;

import standin.StandinFactory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class AbstractTableTest {

    @Test
    void interactionModeStyleAndReplacedColorTheme() {
        StandinFactory platform = new StandinFactory();
        standin.Table<Integer, String, Object> table = platform.createTable();
        // The defaults are Select mode, Border style and a light theme.
        assertEquals(Table.InteractionMode.Select, table.getInteractionMode().getValue());
        assertEquals(Table.Style.Border, table.getStyle().getValue());
        assertFalse(table.getColorTheme().getValue().isDark());

        table.getInteractionMode().setValue(Table.InteractionMode.Filter);
        table.getStyle().setValue(Table.Style.Alternate);
        assertEquals(Table.InteractionMode.Filter, table.getInteractionMode().getValue());
        // toString lists the mode, the style and the kind of theme, in that order.
        assertTrue(table.toString().contains("Filter, Alternate, Light"));

        MutableProperty<ColorTheme<Integer>> old = table.getColorTheme();
        int[] heard = {0};
        // Counts events on the theme property the table held before.
        old.addPropertyListener(e -> heard[0]++);
        MutableProperty<ColorTheme<Integer>> dark = new SimpleMutableProperty<>(new DarkColorTheme<>(platform));
        // From here on, the table holds the given property object itself.
        table.setColorTheme(dark);
        assertSame(dark, table.getColorTheme());
        assertTrue(table.getColorTheme().getValue().isDark());
        table.getColorTheme().setValue(new DarkColorTheme<>(platform));
        // A value set through the new property does not reach the old property's listener.
        assertEquals(0, heard[0]);
        assertTrue(table.toString().contains("Dark"));
        assertTrue(table.isSelectionMode());
    }
}
