package com.daltevex.colormapping;

import com.daltevex.colormap.MutableColorMap;
import com.daltevex.format.CPFormat;
import com.daltevex.igraphics.CPColor;

public interface ColorMapping<Color, E, C> extends Iterable<E> {

    /**
     * Whether colors should currently be applied to elements.
     */
    boolean isActive();

    /**
     * Color of the element under the active map, or null when no map applies.
     */
    CPColor<Color> getColor(E element);

    /**
     * Adds a ColorMapping listener.
     *
     * @param l a ColorMapping listener
     */
    void addColormappingListener(ColorMappingListener<E, C> l);

    /**
     * Adds a weak ColorMapping listener.
     *
     * @param l a ColorMapping listener
     */
    void addWeakColormappingListener(ColorMappingListener<E, C> l);

    /**
     * Removes a ColorMapping listener.
     *
     * @param l a ColorMapping listener
     */
    void removeColormappingListener(ColorMappingListener<E, C> l);

    /**
     * Removes all ColorMapping listener.
     */
    void removeColormappingListeners();

    MutableColorMap<Color> getCurrentColorMap(C column);

    MutableColorMap<Color> getCategoricalColorMap(C column);

    MutableColorMap<Color> getCustomColorMap(C column);

    MutableColorMap<Color> getPredefinedColorMap(C column);

    CPFormat getFormat( C column);

    Number getNumericMin(C column);

    Number getNumericMax(C column);

    Class getType( C column);

}
