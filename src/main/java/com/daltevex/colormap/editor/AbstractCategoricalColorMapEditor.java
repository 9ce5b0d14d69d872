package com.daltevex.colormap.editor;

import com.daltevex.colormap.MutableColorMap;

/**
 * Abstract implementation of the {@link com.daltevex.colormap.editor.CategoricalColorMapEditor} interface.
 *
 */
public abstract class AbstractCategoricalColorMapEditor<Component, Color> implements CategoricalColorMapEditor<Component, Color> {

    /**
     * Color map this editor works on; it holds no listener of its own on it.
     */
    protected MutableColorMap colorMap;
}
