/*
 * Base for custom color map editors, holding the map being edited and the min and max bounds that
 * subclasses work with.
 */
package com.daltevex.colormap.editor;

import com.daltevex.colormap.MutableColorMap;

/**
 * Abstract implementation of the {@link com.daltevex.colormap.editor.CustomColorMapEditor} interface.
 *
 */
public abstract class AbstractCustomColorMapEditor<Component, Color> implements CustomColorMapEditor<Component, Color> {

    protected MutableColorMap<Color> colorMap;

    protected Number min;

    protected Number max;
}
