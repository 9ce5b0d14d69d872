/*
 * Checks palettes built by PaletteFactory and built directly: lookup by name, the color at a
 * fraction, blending between stops, fixed bins, cycling, and editing a custom palette while
 * counting its events. Colors are ARGB ints, so expected colors come either from the factory's RGB
 * methods or from raw ARGB values.
 */
package com.daltevex.palette;

import com.daltevex.igraphics.CPColor;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import standin.ArgbColor;
import standin.ArgbColorFactory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PaletteTest {

    private final ArgbColorFactory colors = new ArgbColorFactory();
    private final PaletteFactory<Integer> factory = new PaletteFactory<>(colors);

    /**
     * Wraps a raw ARGB int so it can be compared with a color from a palette.
     */
    private static CPColor<Integer> argb(int argb) {
        return new ArgbColor(argb);
    }

    @Test
    void factoryLooksUpPalettesByNameAndGivesTheirColors() {
        assertEquals(PaletteFactory.Type.SEQUENTIAL, factory.get("YlOrRd").getType());
        // The factory's entry and getPalette give the same palette object.
        assertSame(factory.get("publimedia").getPalette(), factory.getPalette("publimedia"));
        // Blues is the default sequential palette and comes back as the same object.
        assertSame(factory.createDefaultSequentialPalette(), factory.createColorGradient("Blues"));
        // Names match only as written: YlOrRd is found, but ylorrd gives null as a gradient.
        assertNull(factory.createColorGradient("ylorrd"));
        // An unknown name makes getPalette throw NullPointerException instead of returning null.
        assertThrows(NullPointerException.class, () -> factory.getPalette("nope"));

        // rainy's 11 table colors are spread over 0..1: color i sits at i / 10.
        Palette<Integer> rainy = factory.getPalette("rainy");
        assertEquals(argb(-16385), rainy.getColor(0));
        // 0.2 lands exactly on color 2 (2 / 10), so no blending is needed.
        assertEquals(argb(-3167765), rainy.getColor(0.2));
        assertEquals(argb(-15773285), rainy.getColor(1));
        // Fractions past 1 clamp to the last color.
        assertEquals(argb(-15773285), rainy.getColor(7));
        assertEquals(11, rainy.getColorCount());

        // Paired is a bare FixedPalette: no blending between its 12 colors.
        Palette<Integer> paired = factory.createDefaultQualititativePalette();
        assertEquals(12, paired.getColorCount());
        assertEquals(argb(-5845277), paired.getColorAt(0));
        assertEquals(argb(-14714700), paired.getColorAt(1));
        // An index past the last color gives the last color.
        assertEquals(paired.getColorAt(11), paired.getColorAt(40));
    }

    @Test
    void colorHalfwayBetweenTwoStopsIsInterpolated() {
        Palette<Integer> treemapper = factory.getPalette("treemapper");
        assertEquals(colors.getWhite(), treemapper.getColor(0.5));
        // 0.25 lies halfway from red at 0 to white at 0.5, so green and blue rise from 0 to 127.5,
        // which comes out as 128.
        assertEquals(colors.createRGBColor(255, 128, 128), treemapper.getColor(0.25));
        assertEquals(colors.createRGBColor(128, 192, 128), treemapper.getColor(0.75));
        // Fractions below 0 clamp to the first stop, red.
        assertEquals(colors.createRGBColor(255, 0, 0), treemapper.getColor(-1));

        // The stops are given out of order; the palette sorts them, so the 0.0 entry comes first.
        InterpolatedPalette<Integer> alpha = factory.createInterpolatedPalette(
                new InterpolatedPalette.Entry<>(1.0, colors.createRGBAColor(0, 0, 0, 255)),
                new InterpolatedPalette.Entry<>(0.0, colors.createRGBAColor(200, 100, 0, 55)));
        // Every channel is blended, alpha included: halfway from (200,100,0,55) to (0,0,0,255) is
        // (100,50,0,155).
        assertEquals(colors.createRGBAColor(100, 50, 0, 155), alpha.getColor(0.5));
        assertEquals(0.0, alpha.getEntries().iterator().next().getFraction());
    }

    @Test
    void fixedPaletteSnapsToBinsAndDynamicPaletteCycles() {
        // With three colors at 0, 0.5 and 1, the color nearest the fraction is taken: 0.2 gives
        // black, 0.3 gray and 0.8 white.
        FixedPalette<Integer> fixed = new FixedPalette<>(colors, 0xff000000, 0xff808080, 0xffffffff);
        assertEquals(argb(0xff000000), fixed.getColor(0.2));
        assertEquals(argb(0xff808080), fixed.getColor(0.3));
        assertEquals(argb(0xffffffff), fixed.getColor(0.8));
        // A fixed palette refuses any change of cycle.
        assertThrows(UnsupportedOperationException.class, () -> fixed.setCycle(Palette.Cycle.REPEAT));

        DynamicPalette<Integer> dynamic = new DynamicPalette<>(colors, 0xff000000, 0xff808080, 0xffffffff);
        List<PaletteEvent> events = new ArrayList<>();
        dynamic.addPaletteListener(events::add);
        dynamic.setCycle(Palette.Cycle.REPEAT);
        // Setting the same cycle a second time sends no second event.
        dynamic.setCycle(Palette.Cycle.REPEAT);
        assertEquals(1, events.size());
        // REPEAT uses only the fractional part, so 2.1 reads as 0.1, which gives black.
        assertEquals(argb(0xff000000), dynamic.getColor(2.1));
        dynamic.setCycle(Palette.Cycle.REFLECT);
        // Even integer parts read the palette reversed, odd ones forward.
        assertEquals(argb(0xffffffff), dynamic.getColor(0.1));
        // 1.1 has an odd integer part, so it reads 0.1 forward and gives black.
        assertEquals(argb(0xff000000), dynamic.getColor(1.1));

        // Fewer bins than stored colors: the top bin still gives the last stored color.
        DynamicPalette<Integer> coarse = new DynamicPalette<>(colors, 0xffff0000, 0xffffff00, 0xff00ff00, 0xff0000ff);
        // Two bins over four colors: the bins take the first and the last stored color.
        coarse.setColorCount(2);
        assertEquals(argb(0xffff0000), coarse.getColor(0.2));
        assertEquals(argb(0xff0000ff), coarse.getColor(1.0));
        assertEquals(argb(0xffff0000), coarse.getColorAt(0));
        assertEquals(argb(0xff0000ff), coarse.getColorAt(1));
    }

    @Test
    void customPaletteBandsRampsAndEdits() {
        // Stops at 0, 0.5 and 1 run from black through (200,0,0) to white.
        CustomPalette<Integer> palette = factory.createCustomPalette(
                new InterpolatedPalette.Entry<>(0.0, colors.getBlack()),
                new InterpolatedPalette.Entry<>(0.5, colors.createRGBColor(200, 0, 0)),
                new InterpolatedPalette.Entry<>(1.0, colors.getWhite()));
        List<PaletteEvent> events = new ArrayList<>();
        palette.addPaletteListener(events::add);

        assertEquals(CustomPalette.Mode.Ramps, palette.getMode());
        // In Ramps mode, 0.25 lies halfway from black to (200,0,0), giving (100,0,0).
        assertEquals(colors.createRGBColor(100, 0, 0), palette.getColor(0.25));
        palette.modeProperty().setValue(CustomPalette.Mode.Bands);
        // Bands mode holds each stop's color flat up to the next stop, so 0.25 takes black.
        assertEquals(colors.getBlack(), palette.getColor(0.25));
        assertEquals(colors.createRGBColor(200, 0, 0), palette.getColor(0.5));
        // The last stop only closes the last band.
        assertEquals(colors.createRGBColor(200, 0, 0), palette.getColor(1.0));

        // A new fraction adds a stop; setting an existing fraction replaces its color, and null
        // removes the stop.
        palette.setColor(0.75, colors.getGray());
        palette.setColor(0.5, colors.getWhite());
        palette.setColor(0.5, null);
        // Removing a fraction that holds no stop leaves the entries as they were.
        palette.setColor(0.3, null);
        // A NaN fraction adds no stop.
        palette.setColor(Double.NaN, colors.getGray());
        assertEquals(List.of(0.0, 0.75, 1.0), palette.getEntries().stream().map(InterpolatedPalette.Entry::getFraction).toList());
        // Four events are heard in all, across the mode switch and the edits.
        assertEquals(4, events.size());

        // Stops may lie outside 0..1.
        palette.modeProperty().setValue(CustomPalette.Mode.Ramps);
        // A stop at -1 extends the ramp below 0: -0.5 lies halfway from white at -1 to black at 0,
        // so red is 128, and the palette now holds four stops.
        palette.setColor(-1.0, colors.getWhite());
        assertTrue(palette.getColor(-0.5).getRed() == 128 && palette.getColorCount() == 4);
    }
}
