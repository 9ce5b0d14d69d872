/*
 * Declares a component that is handed a mutable color map together with the Java class of its
 * values.
 */
package com.daltevex.colormap.editor;

import com.daltevex.colormap.MutableColorMap;
import com.daltevex.crossplatform.CPComponent;

public interface CategoricalColorMapEditor<Component, Color> extends CPComponent<Component> {

	public void setColorMap(MutableColorMap<Color> colorMap, final Class type);

}
