package com.daltevex.coloring;

import com.daltevex.igraphics.CPColor;

/**
 * A coloring maps colors to elements. Elements might be rows, cells or tree nodes for example.
 *
 * @param <Color> the color type
 * @param <E> the element type
 */
public interface Coloring<Color, E> extends Iterable<E> {

    /**
     * Returns the number of colored rows.
     * <p/>
     * This information can be useful to decide if it is faster to iterate over all rows or over this colored rows only.
     *
     * @return number of colored rows
     */
    int getColoredCount();

    /**
     * Checks if a given element is colored.
     *
     * @param element an element of the collection that generated the color index
     * @return whether a color is specified for the element
     */
    boolean isColored(E element);

    /**
     * Returns the color for the specified item.
     *
     * @param element an element instance
     * @return the color for the specified element, or <tt>null</tt> if no color is specified for the specified element.
     *
     * @see #isColored(Object)
     */
    CPColor<Color> getColor(E element);

    /**
     * Registers an coloring listener.
     *
     * @param listener the listener
     */
    void addColoringListener(ColoringListener<E> listener);

    /**
     * Registers a weak coloring listener.
     * <p/>
     * Weak listeners are removed by garbage collector when the listener is not referenced anymore.
     *
     * @param listener the weak listener
     */
    void addWeakColoringListener(ColoringListener<E> listener);

    /**
     * Removes an coloring listener.
     * <p/>
     * The same listener should be passed as was previously registered.
     *
     * @param listener the listener
     */
    void removeColoringListener(ColoringListener<E> listener);

    /**
     * Removes all listeners.
     */
    void removeColoringListeners();

}
