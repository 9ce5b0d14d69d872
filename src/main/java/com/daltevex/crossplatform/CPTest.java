/*
 * Demo that builds a small UI from any CPFactory and hands it back in two forms: a native root
 * component and an IDrawing. The constructor builds everything in one step, a root container with
 * a fixed-position label and a drawing that fills a red inset rectangle. Callers then read the
 * results through the two getters.
 */
package com.daltevex.crossplatform;

import com.daltevex.geom.Point2D;
import com.daltevex.geom.Rectangle2D;
import com.daltevex.igraphics.AbstractIDrawing;
import com.daltevex.igraphics.IDrawing;
import com.daltevex.igraphics.IGraphics;

public class CPTest<Component, Font, Rectangle, Color> {
    /**
     * Root of the demo UI; its native component is what getNativeComponet returns.
     */
    private AbsoluteCPContainer<Component, Rectangle> rootContainer;
    private IDrawing drawing;

    public CPTest(final CPFactory<Component, Font, Rectangle, Color> factory) {
        // A null layout leaves placement to the setBounds call below.
        rootContainer = factory.createAbsoluteContainer(null);


        final CPLabel<Component, Font> label = factory.createLabel("This is a test");
        // style 0 is the plain font style
        label.setFont(factory.createFont("Courrier", 0, 40));
        rootContainer.addComponent(label);
        // Puts the label at (10, 10) with a size of 400 by 100, in the container's coordinates.
        rootContainer.setBounds(label, factory.createRectangle(10, 10, 400, 100));


        // The drawing keeps a reference to the constructor's factory and asks it for its colour on
        // each draw call.
        drawing = new AbstractIDrawing() {
            @Override
            public final void draw(final IGraphics graphics, final Point2D origin, final double width, final double height, final com.daltevex.geom.Rectangle clipBounds) {
                // Sets pure red before the fill, so the rectangle is painted in red.
                graphics.setColor(factory.createRGBColor(255, 0, 0));
                System.err.println(width + ", " + height);
                // The rectangle is inset 20 units on every side; for width 200 and height 100 it
                // is drawn from (20, 20) with size 160 by 60.
                graphics.pickFill(new Rectangle2D.Double(20, 20, width - 40, height - 40), null, null, null);
            }
        };
    }

    public IDrawing getIDrawing() {
        return drawing;
    }

    /**
     * Returns the root container's native component, with the label already placed inside it.
     */
    public Component getNativeComponet() {
        return rootContainer.getNativeComponent();
    }
}
