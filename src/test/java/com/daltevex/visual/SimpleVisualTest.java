/*
 * Checks SimpleVisual, which joins a five-row data frame, selection, probing, coloring, filtering
 * and a color mapping into layers of object indices. Filtering objects drops them from the
 * selection and ends probing of them. Once the mapping colors the remaining objects, the visible
 * layer is empty. Each layer tells its listeners when a model behind it changes.
 */
package com.daltevex.visual;

import com.daltevex.colormap.ColorMapFactory;
import com.daltevex.colormapping.implementation.SimpleColorMapping;
import com.daltevex.molap.TestDataFrame;
import com.daltevex.palette.PaletteFactory;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import standin.ArgbColorFactory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SimpleVisualTest {

    private final ArgbColorFactory colors = new ArgbColorFactory();
    private final TestDataFrame frame = new TestDataFrame(new String[]{"name", "n"}, new Class[]{String.class, Integer.class},
            new Object[]{"a", 1}, new Object[]{"b", 2}, new Object[]{"c", 3}, new Object[]{"d", 4}, new Object[]{"e", 5});
    /**
     * The mapping reads the same frame and colors nothing until a column is chosen.
     */
    private final SimpleColorMapping<Integer, Integer, String> mapping =
            new SimpleColorMapping<>(new ColorMapFactory<>(colors, new PaletteFactory<>(colors)), frame);
    private final SimpleVisual<Integer, Integer, String> visual = new SimpleVisual<>(new SimpleVisualObjects<>(frame), mapping);

    /**
     * Copies a layer's objects in iteration order.
     */
    private static <O> List<O> list(Iterable<O> layer) {
        List<O> result = new ArrayList<>();
        layer.forEach(result::add);
        return result;
    }

    @Test
    void filteringDropsHiddenObjectsFromSelectionAndProbing() {
        visual.getSelection().setSelectedIterableState(List.of(3, 1, 0), true);
        visual.getProbing().setSelected(1);
        visual.getColoring().setColor(4, colors.getBlack());
        // The selection keeps the order given: 3, 1, 0.
        assertEquals(List.of(3, 1, 0), list(visual.getSelected()));
        assertTrue(visual.getMultipleSelected().isActive());
        assertEquals(List.of(0, 1, 2, 3, 4), list(visual.getVisible()));

        // Filtering 1, 3 and 4 removes 1 and 3 from the selection, leaves a single object
        // selected, and ends the probing of 1.
        visual.getFilter().setFilteredIterableState(List.of(1, 3, 4), true);
        assertEquals(List.of(0), list(visual.getSelection()));
        assertFalse(visual.getProbing().isActive());
        assertEquals(List.of(), list(visual.getProbed()));
        assertTrue(visual.getSingleSelected().isActive());
        assertFalse(visual.getMultipleSelected().isActive());
        assertEquals(List.of(1, 3, 4), list(visual.getFiltered()));
        assertEquals(List.of(0, 2), list(visual.getActive()));
        assertEquals(List.of(0, 2), list(visual.getVisible()));
        assertTrue(visual.getVisible().isActive());
        // Object 4 was colored but is now filtered, which leaves the colored layer empty.
        assertEquals(List.of(), list(visual.getColored()));
        assertTrue(visual.getColored().isActive());
        assertEquals(List.of(), list(visual.getColorMapped()));

        mapping.getColorSelection().setSelected("n");
        // Choosing column n colors the unfiltered objects 0 and 2, after which no object is left
        // visible.
        assertEquals(List.of(0, 2), list(visual.getColorMapped()));
        assertEquals(List.of(), list(visual.getVisible()));
    }

    @Test
    void layersTellTheirListenersWhenTheirModelsChange() {
        List<String> heard = new ArrayList<>();
        visual.getFiltered().addVisualListener(() -> heard.add("filtered"));
        visual.getSelected().addVisualListener(() -> heard.add("selected"));
        visual.getProbed().addVisualListener(() -> heard.add("probed"));
        visual.getColored().addVisualListener(() -> heard.add("colored"));
        visual.getColorMapped().addVisualListener(() -> heard.add("colorMapped"));
        visual.getSelectedAnnotation().addVisualListener(() -> heard.add("annotation"));

        visual.getProbing().setSelected(2);
        visual.getSelection().setSelectedIterableState(List.of(2), true);
        visual.getColoring().setColor(2, colors.getWhite());
        mapping.getColorSelection().setSelected("name");
        visual.getFilter().setFilteredIterableState(List.of(4), true);
        visual.getAnnotationSelection().setSelectedIterableState(List.of("note"), true);
        // Probing, coloring and filtering are each heard by more than one layer, so a single call
        // can add several entries.
        assertEquals(List.of("selected", "probed", "selected", "colored", "colorMapped", "filtered", "colored", "colorMapped", "selected", "annotation"), heard);
        // The annotation layer lists the selected annotation keys.
        assertEquals(List.of("note"), list(visual.getSelectedAnnotation()));
    }
}
