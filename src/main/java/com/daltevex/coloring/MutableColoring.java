package com.daltevex.coloring;

import com.daltevex.igraphics.CPColor;

/**
 * A coloring allowing to change the colors of elements.
 *
 * @param <Color> the color type
 * @param <E> the element type
 */
public interface MutableColoring<Color, E> extends Coloring<Color, E> {

    /**
     * Updates the coloring for a single element and notifies the listeners when the coloring is changed.
     *
     * @param element an item, usually a tree node or a row index
     * @param color the new color, <tt>null</tt> removes a coloring for the specified element
     */
    void setColor(E element, CPColor<Color> color);

    /**
     * Updates the coloring for a set of elements and notifies the listeners when the coloring is changed.
     *
     * @param elements the set of elements
     * @param color the new color, <tt>null</tt> removes the coloring for the specified elements
     */
    void setColorElements(Iterable<E> elements, CPColor<Color> color);

    /**
     * Removes all coloring and notifies the listeners.
     */
    void clearColoring();

}
