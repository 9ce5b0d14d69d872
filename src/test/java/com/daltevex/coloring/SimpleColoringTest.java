/*
 * Checks that a simple coloring announces its changes through events that name only the elements
 * whose color actually changed. Setting null on uncolored elements announces nothing, and once all
 * listeners are removed, later changes go unheard.
 */
package com.daltevex.coloring;

import com.daltevex.coloring.implementation.ColoringEvent;
import com.daltevex.coloring.implementation.SimpleColoring;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import standin.ArgbColorFactory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SimpleColoringTest {

    private final ArgbColorFactory colors = new ArgbColorFactory();

    @Test
    void coloringChangesAreAnnouncedForTheAffectedElements() {
        SimpleColoring<Integer, String> coloring = new SimpleColoring<>();
        List<ColoringEvent<String>> events = new ArrayList<>();
        coloring.addColoringListener(events::add);

        coloring.setColor("a", colors.getBlack());
        coloring.setColorElements(List.of("b", "c"), colors.getWhite());
        assertEquals(3, coloring.getColoredCount());
        assertEquals(colors.getWhite(), coloring.getColor("c"));
        // Event 1 comes from the batch call, so it covers b but not a.
        assertTrue(events.get(1).isAffected("b") && !events.get(1).isAffected("a"));

        coloring.setColor("zz", null);
        coloring.setColorElements(List.of("zz"), null);
        // Neither null call touches a colored element, so no event is added.
        assertEquals(2, events.size());

        coloring.setColorElements(List.of("a", "zz"), null);
        assertFalse(coloring.isColored("a"));
        // Only a was colored, so the clearing event names a but not zz.
        assertTrue(events.get(2).isAffected("a") && !events.get(2).isAffected("zz"));

        coloring.clearColoring();
        // Clearing announces every element that was colored at that moment.
        assertTrue(events.get(3).isAffected("b") && events.get(3).isAffected("c"));
        assertEquals(0, coloring.getColoredCount());

        coloring.removeColoringListener(events::add);
        coloring.removeColoringListeners();
        coloring.setColor("a", colors.getBlack());
        // With no listeners left, this change adds no fifth event.
        assertEquals(4, events.size());
    }
}
