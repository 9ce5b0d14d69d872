/*
 * Editable color mapping that adds the active flag, a settable current map per column and a
 * bounded interval per column. It also serves as the color map panel's model.
 */
package com.daltevex.colormapping;

import com.daltevex.colormap.MutableColorMap;
import com.daltevex.colormap.editor.ColorMapPanelModel;
import com.daltevex.common.interval.MutableBoundedInterval;
import com.daltevex.common.selection.MutableSingleSelection;

public interface MutableColorMapping<Color, E, C> extends ColorMapping<Color, E, C>, ColorMapPanelModel<C, Color> {

    void setActive(boolean active);

    void setCurrentColorMap(C column, MutableColorMap<Color> colorMap);

    MutableSingleSelection<C> getColorSelection();

    MutableBoundedInterval getCurrentBoundedInterval(C column);
}
