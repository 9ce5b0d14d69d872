/*
 * Declares a drag rectangle that is started and stretched from integer points, stopped, and read
 * back either as a single selection or as a screen rectangle.
 */
package com.daltevex.rubberband;

import com.daltevex.common.selection.SingleSelection;
import com.daltevex.geom.Rectangle2D;

/**
 * Selection of rubber band 2D screen areas.
 */
public interface RubberBand {

    void startRubberBand(int x, int y);

    void stretchRubberBand(int x, int y);

    void stopRubberBand();

    SingleSelection<Rectangle2D> getRubberBand();

    Rectangle2D getRubberBandScreen();

}
