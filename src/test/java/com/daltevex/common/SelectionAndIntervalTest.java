/*
 * Tests the single selections and the interval property adapter. A single selection must notify
 * its listeners only when the selected value actually changes. A property-backed selection must
 * mirror its property in both directions. An interval property must edit the interval's start or
 * end while keeping the other side in place.
 */
package com.daltevex.common;

import com.daltevex.common.interval.PropertyClosedInterval;
import com.daltevex.common.properties.SimpleMutableProperty;
import com.daltevex.common.properties.adapter.IntervalProperty;
import com.daltevex.common.selection.PropertySingleSelection;
import com.daltevex.common.selection.SimpleSingleSelection;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SelectionAndIntervalTest {

    @Test
    void singleSelectionFiresOnlyOnRealChange() {
        SimpleSingleSelection<String> selection = new SimpleSingleSelection<>();
        List<String> heard = new ArrayList<>();
        selection.addSingleSelectionListener(e -> heard.add(e.getCurrentSelection()));
        int[] untyped = {0};
        selection.addSelectionListener(e -> untyped[0]++);

        // Only the first "a", the change to "b" and the first clear are real changes, so both the
        // typed listener and the untyped listener hear three events.
        selection.setSelected("a");
        selection.setSelected("a");
        selection.setSelected("b");
        selection.clearSelection();
        selection.clearSelection();

        assertEquals(List.of("a", "b"), heard.subList(0, 2));
        assertEquals(3, heard.size());
        assertEquals(3, untyped[0]);
        assertFalse(selection.isActive());
    }

    @Test
    void propertySingleSelectionReadsAndWritesItsProperty() {
        SimpleMutableProperty<String> property = new SimpleMutableProperty<>("x");
        PropertySingleSelection<String> selection = new PropertySingleSelection<>(property);
        List<String> heard = new ArrayList<>();
        selection.addSingleSelectionListener(e -> heard.add(e.getCurrentSelection()));

        // The property's initial value is read through without raising an event. That is why the
        // listener only hears "y" and "z".
        assertEquals("x", selection.getSelected());
        selection.setSelected("y");
        assertEquals("y", property.getValue());
        // A write made straight to the property also reaches the selection's listeners.
        property.setValue("z");
        assertEquals("z", selection.getSelected());
        assertEquals(List.of("y", "z"), heard);
        selection.clearSelection();
        // Clearing the selection writes null into the property.
        assertTrue(property.getValue() == null && !selection.isActive());
    }

    @Test
    void intervalPropertyEditsStartAndEnd() {
        // Built from start 2 and extent 8, so the end is 10.
        PropertyClosedInterval interval = new PropertyClosedInterval(2, 8);
        int[] changes = {0};
        interval.addIntervalListener(() -> changes[0]++);
        IntervalProperty start = new IntervalProperty(interval, IntervalProperty.Value.Start);
        IntervalProperty end = new IntervalProperty(interval, IntervalProperty.Value.End);
        assertEquals(2.0, start.getValue());
        assertEquals(10.0, end.getValue());

        // Moving the start to 4 keeps the end at 10, so the extent becomes 6. Moving the end to 20
        // then gives an extent of 16.
        start.setValue(4.0);
        assertEquals(List.of(4.0, 6.0), List.of(interval.getStart(), interval.getExtent()));
        end.setValue(20.0);
        assertEquals(List.of(4.0, 16.0), List.of(interval.getStart(), interval.getExtent()));
        // Neither the null nor the repeated 20 changes the interval, so only the two earlier edits
        // are counted.
        end.setValue(null);
        end.setValue(20.0);
        assertEquals(2, changes[0]);
    }
}
