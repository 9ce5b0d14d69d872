package com.daltevex.crossplatform;

import com.daltevex.common.selection.MutableSingleSelection;

/**
 * A radio group contains multiple toggle buttons, only one of which can be selected at a time.
 */
public interface CPRadioButtons<Component, E> extends CPComponent<Component> {
    void setSelection(MutableSingleSelection<E> selection);

    /**
     * Enables or disables the button for one element; the other buttons are left as they are.
     */
    void setEnabled(E element, boolean enabled);
}
