/*
 * Draws the current rubber band as a dashed outline whose color follows the color theme. The
 * constructor subscribes to the band's selection, so each selection change calls
 * notifyIDrawingChanged. isActive reports the drawing active only while a selection exists with
 * nonzero width and height. draw then strokes the screen rectangle that getRubberBandScreen
 * returns.
 */
package com.daltevex.rubberband;

import com.daltevex.common.properties.Property;
import com.daltevex.common.selection.SingleSelectionEvent;
import com.daltevex.common.selection.SingleSelectionListener;
import com.daltevex.geom.Point2D;
import com.daltevex.geom.Rectangle;
import com.daltevex.geom.Rectangle2D;
import com.daltevex.igraphics.AbstractIDrawing;
import com.daltevex.igraphics.CPColorFactory;
import com.daltevex.igraphics.IGraphics;
import com.daltevex.igraphics.colortheme.ColorTheme;

public abstract class RubberbandDrawing<Color, FontMetrics> extends AbstractIDrawing<Color, FontMetrics> {

    private final CPColorFactory<Color> colorFactory;
    private final RubberBand rubberBand;

    private SingleSelectionListener<Rectangle2D> selectionListener = new SingleSelectionListener<Rectangle2D>() {
        @Override
        public final void selectionChanged(SingleSelectionEvent<Rectangle2D> event) {
            notifyIDrawingChanged();
        }
    };

    public RubberbandDrawing(CPColorFactory<Color> colorFactory, RubberBand rubberBand) {
        this.colorFactory = colorFactory;
        this.rubberBand = rubberBand;
        rubberBand.getRubberBand().addSingleSelectionListener(selectionListener);
    }

    protected abstract Property<ColorTheme> getColorTheme();

    @Override
    public boolean isActive() {
        // Both band implementations start with a 0 by 0 rectangle, so a click without a drag draws
        // nothing. Negative sizes from dragging left or up still count as active.
        if (rubberBand.getRubberBand().isActive() && rubberBand.getRubberBand().getSelected().getWidth() != 0 && rubberBand.getRubberBand().getSelected().getHeight() != 0) {
            return true;
        }

        return false;
    }

    @Override
    public void draw(IGraphics<Color, FontMetrics> g, Point2D hoverPoint, double width, double height, Rectangle clipBounds) {
        // draw rubber band
        float[] dashes = {10, 2, 2, 2};
        g.setLineWidth(1);
        g.setLineDash(dashes);
        // White on dark themes and black on light ones, both at alpha 220 of 255.
        if (getColorTheme().getValue().isDark()) {
            g.setColor(colorFactory.createRGBAColor(255, 255, 255, 220));
        } else {
            g.setColor(colorFactory.createRGBAColor(0, 0, 0, 220));
        }
        // Both band implementations return null when no selection is active, so this relies on
        // draw being reached only while isActive holds.
        g.drawShape(rubberBand.getRubberBandScreen());
    }

}
