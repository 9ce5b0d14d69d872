/*
 * Checks rubber bands that track a drag from a start point: one kept in screen pixels, one kept in
 * world units through a screen transform, and a drawing that outlines the band. Each band stores
 * its selection as the start point plus a signed drag size, and reports a screen rectangle with
 * positive size. The drawing becomes active once the band has both width and height, tells its
 * listeners about each band change, and draws the outline into a small density layer.
 */
package com.daltevex.rubberband;

import com.daltevex.common.properties.Property;
import com.daltevex.common.properties.SimpleMutableProperty;
import com.daltevex.crossplatform.TestDensityLayer;
import com.daltevex.geom.Rectangle2D;
import com.daltevex.igraphics.colortheme.ColorTheme;
import com.daltevex.igraphics.colortheme.DarkColorTheme;
import com.daltevex.transform.TestTwoDScreenTransform;

import org.junit.jupiter.api.Test;

import java.util.List;

import standin.ArgbColorFactory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RubberBandTest {

    private static List<Double> bounds(Rectangle2D r) {
        return List.of(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    @Test
    void screenBandStretchedUpAndLeftIsNormalized() {
        SimpleRubberBand band = new SimpleRubberBand();
        // Stretching before any start has no effect, so there is still no screen rectangle.
        band.stretchRubberBand(5, 5);
        assertNull(band.getRubberBandScreen());

        band.startRubberBand(50, 40);
        band.stretchRubberBand(20, 10);
        // The selection keeps the start corner and a signed size: a drag from (50,40) to (20,10)
        // gives width and height of -30.
        assertEquals(List.of(50.0, 40.0, -30.0, -30.0), bounds(band.getRubberBand().getSelected()));
        // The screen rectangle starts at the smaller corner and has a positive size.
        assertEquals(List.of(20.0, 10.0, 30.0, 30.0), bounds(band.getRubberBandScreen()));

        // For the simple band, world and screen are the same and each edge is rounded on its own:
        // 10.4 to 10 and 20.6 to 21 give width 11, and 2.6 to 3 and 4.6 to 5 give height 2.
        assertEquals(List.of(10.0, 3.0, 11.0, 2.0), bounds(band.worldToScreen(new Rectangle2D.Double(10.4, 2.6, 10.2, 2.0))));

        band.stopRubberBand();
        // After a stop, the band no longer has a screen rectangle.
        assertNull(band.getRubberBandScreen());
    }

    @Test
    void transformBandStaysInWorldUnits() {
        // World 0..10 on both axes over 100 pixels: ten pixels per world unit.
        TestTwoDScreenTransform transform = new TestTwoDScreenTransform(0, 10, 0, 10, 100, 100);
        ScreenTransformRubberBand band = new ScreenTransformRubberBand(transform);
        band.startRubberBand(60, 70);
        band.stretchRubberBand(20, 30);
        // Pixels (60,70) to (20,30) become world (6,7) with a size of -4 by -4.
        assertEquals(List.of(6.0, 7.0, -4.0, -4.0), bounds(band.getRubberBand().getSelected()));
        assertEquals(List.of(20.0, 30.0, 40.0, 40.0), bounds(band.getRubberBandScreen()));

        transform.setScreenSize(200, 50);
        // After resizing to 200 by 50, the same world band maps at 20 pixels per unit in x and 5
        // in y: x 2 to 6 gives 40 and 80 wide, and y 3 to 7 gives 15 and 20 tall.
        assertEquals(List.of(40.0, 15.0, 80.0, 20.0), bounds(band.getRubberBandScreen()));
        // Each edge is rounded on its own: 1.04 and 2.06 world units give pixels 21 and 41.
        assertEquals(List.of(21.0, 5.0, 20.0, 5.0), bounds(band.worldToScreen(new Rectangle2D.Double(1.04, 1.04, 1.02, 1.02))));
    }

    @Test
    void drawingIsActiveForABandWithSizeAndDrawsItsOutline() {
        SimpleRubberBand band = new SimpleRubberBand();
        ArgbColorFactory colors = new ArgbColorFactory();
        SimpleMutableProperty<ColorTheme> theme = new SimpleMutableProperty<>(new DarkColorTheme<>(colors));
        // An anonymous subclass supplies the color theme through a property held by the test.
        RubberbandDrawing<Integer, String> drawing = new RubberbandDrawing<Integer, String>(colors, band) {
            @Override
            protected Property<ColorTheme> getColorTheme() {
                return theme;
            }
        };
        int[] changes = {0};
        // Counts each change the drawing reports.
        drawing.addIDrawingListener(() -> changes[0]++);

        band.startRubberBand(2, 2);
        // A band with no size yet is not active.
        assertFalse(drawing.isActive());
        band.stretchRubberBand(2, 6);
        // Stretching straight down gives height but no width, so the band is still not active.
        assertFalse(drawing.isActive());
        band.stretchRubberBand(7, 6);
        assertTrue(drawing.isActive());
        // The start and both stretches each sent one change, three in all.
        assertEquals(3, changes[0]);

        TestDensityLayer layer = new TestDensityLayer(10, 10, 0, 0, 9, 9);
        drawing.draw(layer.graphics(), null, 10, 10, null);
        // Only the first eight rows, each ten cells plus a newline, are compared. The band from
        // (2,2) to (7,6) is outlined, and its start corner is hit by both the first and the last
        // side, so it reads 2.
        assertEquals(""
                + "..........\n"
                + "..........\n"
                + "..211111..\n"
                + "..1....1..\n"
                + "..1....1..\n"
                + "..1....1..\n"
                + "..111111..\n"
                + "..........\n", layer.picture().substring(0, 11 * 8));

        band.stopRubberBand();
        assertFalse(drawing.isActive());
        // Stopping sends a fourth change and makes the drawing inactive.
        assertEquals(4, changes[0]);
    }
}
