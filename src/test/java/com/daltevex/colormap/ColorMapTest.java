/*
 * Exercises color maps built by the factory with colors of type Integer. It covers how values map
 * to palette fractions for continuous, diverging, auto and categorical maps, and how under, over
 * and null colors, stepping, inversion and brightness act. It also checks the notifications of map
 * properties and the copy made on override. Each test builds its own maps, so no state passes
 * between tests.
 */
package com.daltevex.colormap;

import com.daltevex.colormap.property.MutableColorMapOverrideProperty;
import com.daltevex.colormap.property.MutableColorMapProperty;
import com.daltevex.common.properties.PropertyEvent;
import com.daltevex.common.properties.SimpleMutableProperty;
import com.daltevex.palette.CustomPalette;
import com.daltevex.palette.InterpolatedPalette;
import com.daltevex.palette.Palette;
import com.daltevex.palette.PaletteFactory;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import standin.ArgbColorFactory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

class ColorMapTest {

    private final ArgbColorFactory colors = new ArgbColorFactory();
    private final PaletteFactory<Integer> palettes = new PaletteFactory<>(colors);
    /**
     * The map factory shares this palette factory, which lets tests compare map colors with
     * palettes fetched here.
     */
    private final ColorMapFactory<Integer> factory = new ColorMapFactory<>(colors, palettes);

    @Test
    void continuousMapGivesPaletteColorsForValues() {
        MutableColorMap<Integer> map = factory.createContinuousSequentialColorMap(10, 20);
        Palette<Integer> blues = palettes.getPalette("Blues");
        assertEquals(blues.getColor(0), map.getColor(10));
        // Over 10..20 the value 12.5 lies a quarter of the way along, so it takes palette fraction
        // 0.25. A float at the top maps like any other number.
        assertEquals(blues.getColor(0.25), map.getColor(12.5));
        assertEquals(blues.getColor(1), map.getColor(20.0f));
        // Null and non-numeric values both fall back to gray here.
        assertEquals(colors.getGray(), map.getColor(null));
        assertEquals(colors.getGray(), map.getColor("text"));
    }

    @Test
    void underOverAndNullColors() {
        MutableColorMap<Integer> map = factory.createContinuousDivergingColorMap(0, 10);
        Palette<Integer> palette = map.getPalette();
        // With no under or over color set, values outside 0..10 clamp to the palette ends.
        assertEquals(palette.getColor(0), map.getColor(-5));
        assertEquals(palette.getColor(1), map.getColor(15));

        map.underColorSetProperty().setValue(true);
        map.underColorProperty().setValue(colors.createRGBColor(1, 2, 3));
        // The over flag is turned on without choosing a color, and the value 15 then gets white.
        map.overColorSetProperty().setValue(true);
        map.nullColorProperty().setValue(colors.createRGBColor(4, 5, 6));
        assertEquals(colors.createRGBColor(1, 2, 3), map.getColor(-5));
        assertEquals(colors.getWhite(), map.getColor(15));
        // Zero lies inside the range, so it keeps its palette color rather than the under color.
        assertEquals(palette.getColor(0), map.getColor(0));
        assertEquals(colors.createRGBColor(4, 5, 6), map.getColor(null));
    }

    @Test
    void stepsInversionAndBrightness() {
        MutableColorMap<Integer> map = factory.createContinuousSequentialColorMap(0, 100);
        Palette<Integer> palette = map.getPalette();
        map.colorCountProperty().setValue(3);
        // The count alone changes nothing until its set flag is on, so 30 still maps to fraction
        // 0.3.
        assertEquals(palette.getColor(0.3), map.getColor(30));
        map.colorCountSetProperty().setValue(true);
        // Three steps: [0, 33.3) gives 0, [33.3, 66.7) gives 0.5, the rest gives 1.
        assertEquals(palette.getColor(0), map.getColor(30));
        assertEquals(palette.getColor(0.5), map.getColor(40));
        assertEquals(palette.getColor(1), map.getColor(70));

        map.invertedProperty().setValue(true);
        // Inversion flips the steps: 30, in the first step, now gives fraction 1.
        assertEquals(palette.getColor(1), map.getColor(30));

        map.brightnessProperty().setValue(-50);
        // Brightness -50 appears as brightenAndSaturate(-0.5, 0) applied to the stepped color.
        assertEquals(palette.getColor(1).brightenAndSaturate(-0.5f, 0), map.getColor(30));
    }

    @Test
    void emptyRangeAtZeroDoesNotFail() {
        MutableColorMap<Integer> map = factory.createAutoContinuousColorMap(null, 5);
        // A null start with 5 yields a zero-extent interval. A value at zero then takes the
        // palette middle, and 3 takes the top.
        assertEquals(0.0, map.getInterval().getExtent());
        assertEquals(map.getPalette().getColor(0.5), map.getColor(0));
        assertEquals(map.getPalette().getColor(1), map.getColor(3));

        MutableColorMap<Integer> segmented = factory.createAutoSegmentedColorMap(null, null);
        // Even with both bounds null, the segmented map answers -1 with white rather than failing.
        assertEquals(colors.getWhite(), segmented.getColor(-1));
    }

    @Test
    void autoMapsAreSymmetricAroundZero() {
        MutableColorMap<Integer> continuous = factory.createAutoContinuousColorMap(-2, 5);
        // The range -2..5 becomes the interval -5..5, with start -5 and extent 10.
        assertEquals(-5.0, continuous.getInterval().getStart());
        assertEquals(10.0, continuous.getInterval().getExtent());
        assertSame(palettes.createDefaultDivergingPalette(), continuous.getPalette());
        // assertSame shows that the default palettes come back as the same instances. A range with
        // no negative end, 2..5, gets the sequential one.
        assertSame(palettes.createDefaultSequentialPalette(), factory.createAutoContinuousColorMap(2, 5).getPalette());

        MutableColorMap<Integer> segmented = factory.createAutoSegmentedColorMap(-2, 5);
        List<Double> stops = new ArrayList<>();
        for (InterpolatedPalette.Entry<Integer> e : ((CustomPalette<Integer>) segmented.getPalette()).getEntries()) {
            stops.add(e.getFraction());
        }
        // The stops are fractions in sevenths, matching the span of 7 from -2 to 5, and the first
        // lies below 0, which the custom palette allows.
        assertEquals(List.of(-3 / 7.0, 2 / 7.0, 1.0), stops);
        assertEquals(colors.getWhite(), segmented.getColor(0));
        assertEquals(colors.createRGBColor(0, 128, 0), segmented.getColor(5));
    }

    @Test
    void categoricalMapsCycleOrSpread() {
        Set<Object> values = new LinkedHashSet<>();
        for (int i = 0; i < 13; i++) {
            values.add("v" + i);
        }
        MutableColorMap<Integer> qualitative = factory.createQualitativeColorMap(values);
        Palette<Integer> paired = palettes.createDefaultQualititativePalette();
        assertEquals(paired.getColorAt(1), qualitative.getColor("v1"));
        // With thirteen values the colors cycle, so v12 wraps round to v0's color.
        assertEquals(qualitative.getColor("v0"), qualitative.getColor("v12"));
        assertEquals(colors.getGray(), qualitative.getColor("unknown"));

        MutableColorMap<Integer> sequential = factory.createCategoricalSequentialColorMap(Set.of("a"));
        // A single category sits at the palette middle, 0.5.
        assertEquals(sequential.getPalette().getColor(0.5), sequential.getColor("a"));
        MutableColorMap<Integer> three = factory.createCategoricalDivergingColorMap(new LinkedHashSet<>(List.of("x", "y", "z")));
        assertEquals(three.getPalette().getColor(0), three.getColor("x"));
        assertEquals(three.getPalette().getColor(1), three.getColor("z"));

        three.setColor("y", colors.getBlack());
        // An unknown value given a color is appended to the assigned values.
        three.setColor("w", colors.getWhite());
        assertEquals(colors.getBlack(), three.getColor("y"));
        assertEquals(List.of("x", "y", "z", "w"), new ArrayList<>(three.getAssignedValues()));
        three.setColor("y", null);
        // With w appended there are four values, spread at 0, 1/3, 2/3 and 1, so y at position 1
        // gets 1/3 once its own color is removed.
        assertEquals(three.getPalette().getColor(1 / 3.0), three.getColor("y"));
    }

    @Test
    void editsReachColorMapAndPropertyListeners() {
        MutableColorMap<Integer> map = factory.createAutoSegmentedColorMap(0, 10);
        List<String> heard = new ArrayList<>();
        map.addColorMapListener(e -> heard.add(e.getPropertyName()));
        MutableColorMapProperty property = new MutableColorMapProperty(map);
        List<PropertyEvent> propertyEvents = new ArrayList<>();
        property.addPropertyListener(propertyEvents::add);

        map.brightnessProperty().setValue(20);
        map.getInterval().setValue(0, 20);
        ((CustomPalette<Integer>) map.getPalette()).setColor(0.7, colors.getBlack());
        map.paletteProperty().setValue(palettes.createColorGradient("Reds"));
        map.setColor(3, colors.getBlack());
        // A stop edit inside the palette is reported under the same name as replacing the palette.
        assertEquals(List.of("brightness", "interval", "palette", "palette", "color"), heard);
        assertEquals(5, propertyEvents.size());
        // An edit forwarded from the map carries a null old value.
        assertEquals(null, propertyEvents.get(0).getOldValue());

        MutableColorMap<Integer> other = factory.createContinuousSequentialColorMap(0, 1);
        property.setValue(other);
        map.brightnessProperty().setValue(30);
        // After the switch to other, edits to the old map are no longer forwarded, so only the
        // switch itself adds an event.
        assertEquals(6, propertyEvents.size());
        // The switch event's old value is the previously held map.
        assertSame(map, propertyEvents.get(5).getOldValue());
    }

    @Test
    void overridePropertyFollowsDefaultUntilOverridden() {
        SimpleMutableProperty<Boolean> override = new SimpleMutableProperty<>(false);
        MutableColorMapProperty defaults = new MutableColorMapProperty(factory.createContinuousSequentialColorMap(0, 1));
        MutableColorMapOverrideProperty property = new MutableColorMapOverrideProperty(override, defaults);
        List<PropertyEvent> events = new ArrayList<>();
        property.addPropertyListener(events::add);

        MutableColorMap<Integer> first = factory.createAutoSegmentedColorMap(0, 2);
        defaults.setValue(first);
        // Until overridden, the property shows the default's current map.
        assertSame(first, property.getValue());
        override.setValue(true);
        // The override starts as a copy: editing it in place leaves the default map as it was.
        MutableColorMap<Integer> copy = property.getValue();
        assertNotSame(first, copy);
        assertEquals(first.getColor(1.5), copy.getColor(1.5));
        copy.getInterval().setValue(0, 4);
        ((CustomPalette<Integer>) copy.getPalette()).setColor(0.75, colors.getBlack());
        // The copy's edits leave first with interval 0..2 and three stops.
        assertEquals(List.of(0.0, 2.0), List.of(first.getInterval().getStart(), first.getInterval().getExtent()));
        assertEquals(3, ((CustomPalette<Integer>) first.getPalette()).getColorCount());

        MutableColorMap<Integer> own = factory.createContinuousSequentialColorMap(0, 3);
        property.setValue(own);
        assertSame(own, property.getValue());
        // Setting a value on the overridden property leaves the default untouched.
        assertSame(first, defaults.getValue());
        defaults.setValue(factory.createContinuousSequentialColorMap(0, 4));
        // While overridden, later default changes do not reach the property.
        assertSame(own, property.getValue());
        assertEquals(5, events.size());
        override.setValue(false);
        // Dropping the override returns to the default's map, which is no longer own.
        assertNotEquals(own, property.getValue());
    }
}
