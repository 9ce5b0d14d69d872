/*
 * Editor component that receives a color map with its numeric minimum, maximum and display format,
 * but no type.
 */
package com.daltevex.colormap.editor;

import com.daltevex.colormap.MutableColorMap;
import com.daltevex.crossplatform.CPComponent;
import com.daltevex.format.CPFormat;

public interface PredefinedColorMapEditor<Component, Color> extends CPComponent<Component> {

    void setColorMap(MutableColorMap<Color> colorMap, Number minimum, Number maximum, CPFormat format);

}
