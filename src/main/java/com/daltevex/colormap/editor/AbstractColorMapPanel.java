/*
 * Base for color map panels that keeps one model and one color map hooked to listeners and
 * re-syncs subclasses when either changes. A change in the model's color selection calls
 * updateSelectedVariable and then updateColorMap, while a change in the watched color map calls
 * only updateSelectedVariable. Both setters detach the listener from the old object before
 * attaching it to the new one, so a replaced model or map stops driving this panel.
 */
package com.daltevex.colormap.editor;

import com.daltevex.colormap.ColorMap;
import com.daltevex.colormap.ColorMapEvent;
import com.daltevex.colormap.ColorMapListener;
import com.daltevex.colormap.MutableColorMap;
import com.daltevex.common.selection.SelectionEvent;
import com.daltevex.common.selection.SelectionListener;

public abstract class AbstractColorMapPanel<C, Component, Color> implements ColorMapPanel<C, Component, Color> {

    protected ColorMap colorMap;

    protected ColorMapPanelModel<C, Color> model;

    private SelectionListener selectionListener = new SelectionListener() {

        @Override
        public final void selectionChanged(SelectionEvent selectionEvent) {
            updateSelectedVariable();
            updateColorMap();
        }
    };

    @Override
    public void setModel(ColorMapPanelModel model) {
        if (this.model != null) {
            this.model.getColorSelection().removeSelectionListener(selectionListener);
        }
        this.model = model;
        if (this.model != null) {
            this.model.getColorSelection().addSelectionListener(selectionListener);
            // Syncs at once, so the panel reflects the new model without waiting for a selection
            // change.
            updateSelectedVariable();
            updateColorMap();
        }
    }

    protected void setColorMap(MutableColorMap<Color> colorMap) {
        if (this.colorMap != null) {
            this.colorMap.removeColorMapListener(colorMapListener);
        }
        this.colorMap = colorMap;
        if (this.colorMap != null) {
            this.colorMap.addColorMapListener(colorMapListener);
        }
    }

    protected abstract void updateColorMap();

    protected abstract void updateSelectedVariable();

    private ColorMapListener colorMapListener = new ColorMapListener() {

        @Override
        public final void colorMapChanged(ColorMapEvent event) {
            updateSelectedVariable();
        }
    };
}
