/*
 * Base for predefined color map editors, holding the edited map, its min and max bounds, and the
 * format subclasses use for values.
 */
package com.daltevex.colormap.editor;

import com.daltevex.colormap.MutableColorMap;
import com.daltevex.format.CPFormat;

/**
 * Abstract implementation of the {@link com.daltevex.colormap.editor.PredefinedColorMapEditor} interface.
 *
 */
public abstract class AbstractPredefinedColorMapEditor<Component, Color> implements PredefinedColorMapEditor<Component, Color> {

    protected MutableColorMap<Color> colorMap;

    protected Number min;

    protected Number max;

    protected CPFormat format;
}
