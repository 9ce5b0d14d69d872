/*
 * Drop-down of items of type E, bound to a single-selection model, with text from a CPFormat or
 * from a renderer that builds a component for each item.
 */
package com.daltevex.crossplatform;

import com.daltevex.common.selection.MutableSingleSelection;
import com.daltevex.format.CPFormat;

public interface CPComboBox<Component, E> extends CPComponent<Component> {

    void setModel(MutableSingleSelection<E> selection, Iterable<E> items);

    void setFormat(CPFormat<E> format);

    void setRenderer(ItemRenderer<Component, E> renderer);

    void setEnabled(boolean enabled);

    /**
     * Turns one item into a component, so each entry can be shown as a full widget instead of
     * plain text.
     */
    interface ItemRenderer<Component, E> {

        CPComponent<Component> render(E item);
    }
}
