/*
 * Single radio button whose selected and enabled states are set from outside.
 */
package com.daltevex.crossplatform;

public interface CPRadioButton<Component> extends CPComponent<Component> {
    void setSelected(boolean selected);

    void setEnabled(boolean enabled);
}
