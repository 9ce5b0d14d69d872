/*
 * Keeps the rubber band in world coordinates. Pixel positions from start and stretch are converted
 * through the two-dimensional screen transform and stored in a single selection, whose listeners
 * see each change. getRubberBandScreen converts the stored rectangle back to rounded pixels on
 * every call and normalizes it for drawing. Because of that, the drawn band follows the current
 * transform rather than the one in use during the drag.
 */
package com.daltevex.rubberband;

import com.daltevex.common.selection.MutableSingleSelection;
import com.daltevex.common.selection.SimpleSingleSelection;
import com.daltevex.common.selection.SingleSelection;
import com.daltevex.geom.Rectangle2D;
import com.daltevex.transform.twod.TwoDScreenTransform;

public class ScreenTransformRubberBand implements RubberBand {

    private MutableSingleSelection<Rectangle2D> selection = new SimpleSingleSelection<Rectangle2D>();

    private TwoDScreenTransform screenTransform;

    public ScreenTransformRubberBand(TwoDScreenTransform screenTransform) {
        this.screenTransform = screenTransform;
    }

    @Override
    public void startRubberBand(int x, int y) {
        // The anchor corner is fixed here at zero size, and any earlier selection is replaced, so
        // each start begins a fresh band.
        selection.setSelected(new Rectangle2D.Double(screenTransform.getX().screenToWorld(x), screenTransform.getY().screenToWorld(y), 0, 0));
    }

    @Override
    public void stretchRubberBand(int x, int y) {
        // Stretching before a start or after a stop does nothing, because no selection is active.
        if (selection.isActive()) {
            double x1 = screenTransform.getX().screenToWorld(x);
            double y1 = screenTransform.getY().screenToWorld(y);
            Rectangle2D e = selection.getSelected();
            // Width and height are the signed distance from the fixed anchor, so dragging back
            // past it gives negative sizes. For example, anchor x 5 and pointer x 2 give x 5 and
            // width -3.
            selection.setSelected(new Rectangle2D.Double(e.getX(), e.getY(), x1 - e.getX(), y1 - e.getY()));
        }
    }

    @Override
    public void stopRubberBand() {
        selection.clearSelection();
    }

    @Override
    public SingleSelection<Rectangle2D> getRubberBand() {
        return selection;
    }

    @Override
    public Rectangle2D getRubberBandScreen() {
        if (selection.isActive()) {
            // normalize turns the negative extents left by dragging back past the anchor into a
            // drawable rectangle.
            return worldToScreen(selection.getSelected()).normalize();
        }

        return null;
    }

    /**
     * Each edge is rounded to whole pixels on its own before subtracting, so the size is the
     * difference of rounded edges. For example, edges at 10.4 and 20.6 give x 10 and width 11.
     */
    public Rectangle2D worldToScreen(Rectangle2D r) {
        int x = (int) Math.round(screenTransform.getX().worldToScreenPrecise(r.getMinX()));
        int x2 = (int) Math.round(screenTransform.getX().worldToScreenPrecise(r.getMaxX()));
        int y = (int) Math.round(screenTransform.getY().worldToScreenPrecise(r.getMinY()));
        int y2 = (int) Math.round(screenTransform.getY().worldToScreenPrecise(r.getMaxY()));
        return new Rectangle2D.Double(x, y, x2-x, y2-y);
    }

}
