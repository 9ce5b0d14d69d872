/*
 * Stores the rubber band directly in the pixel coordinates it receives, in a single selection that
 * notifies listeners of each change. getRubberBandScreen returns the stored rectangle rounded and
 * normalized.
 */
package com.daltevex.rubberband;

import com.daltevex.common.selection.MutableSingleSelection;
import com.daltevex.common.selection.SimpleSingleSelection;
import com.daltevex.common.selection.SingleSelection;
import com.daltevex.geom.Rectangle2D;

public class SimpleRubberBand implements RubberBand {

    private MutableSingleSelection<Rectangle2D> selection = new SimpleSingleSelection<Rectangle2D>();

    public SimpleRubberBand() {
    }

    @Override
    public void startRubberBand(int x, int y) {
        selection.setSelected(new Rectangle2D.Double(x, y, 0, 0));
    }

    @Override
    public void stretchRubberBand(int x, int y) {
        // Ignored unless a band has been started and not yet stopped.
        if (selection.isActive()) {
            Rectangle2D e = selection.getSelected();
            // The size is signed relative to the anchor, so dragging left or up from it gives
            // negative width or height.
            selection.setSelected(new Rectangle2D.Double(e.getX(), e.getY(), x - e.getX(), y - e.getY()));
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
            return worldToScreen(selection.getSelected()).normalize();
        }

        return null;
    }

    /**
     * The inputs are already pixels, so this only rounds the edges. With the integer corners that
     * start and stretch produce, the values come back unchanged.
     */
    public Rectangle2D worldToScreen(Rectangle2D r) {
        int x = (int) Math.round(r.getMinX());
        int x2 = (int) Math.round(r.getMaxX());
        int y = (int) Math.round(r.getMinY());
        int y2 = (int) Math.round(r.getMaxY());
        r = new Rectangle2D.Double(x, y, x2-x, y2-y);

        return r;
    }

}
