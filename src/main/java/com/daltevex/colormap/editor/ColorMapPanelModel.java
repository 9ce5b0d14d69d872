package com.daltevex.colormap.editor;

import com.daltevex.colormap.MutableColorMap;
import com.daltevex.common.selection.SingleSelection;
import com.daltevex.format.CPFormat;

/**
 * Model for the "Color Map" panel.
 *
 */
public interface ColorMapPanelModel<C, Color> {

    /**
     * @return the column of which the color map should be selected
     */
    SingleSelection<C> getColorSelection();

    /**
     * Per-column maps, each returned for the given column of the color selection.
     */
    MutableColorMap<Color>  getCategoricalColorMap(C column);

    MutableColorMap<Color> getCustomColorMap(C column);

    MutableColorMap<Color> getPredefinedColorMap(C column);

    CPFormat getFormat( C column);

    Number getNumericMin(C column);

    Number getNumericMax(C column);

    /**
     * The map currently applied to the column; setCurrentColorMap replaces it.
     */
    MutableColorMap<Color> getCurrentColorMap(C column);

    void setCurrentColorMap(C column, MutableColorMap<Color> colorMap);

    Class getType( C column);

}
