/*
 * Editor component that receives a color map with its column type, numeric bounds and display
 * format.
 */
package com.daltevex.colormap.editor;

import com.daltevex.colormap.MutableColorMap;
import com.daltevex.crossplatform.CPComponent;
import com.daltevex.format.CPFormat;

public interface CustomColorMapEditor<Component, Color> extends CPComponent<Component> {

    void setColorMap(MutableColorMap<Color> colorMap, Class type, Number minimum, Number maximum, CPFormat format);
}
