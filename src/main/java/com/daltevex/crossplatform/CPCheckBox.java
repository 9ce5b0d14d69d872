/*
 * Declares a check box whose State has three values, Checked, Unchecked and Undefined, along with
 * a Boolean MutableProperty setter and an enabled flag.
 */
package com.daltevex.crossplatform;

import com.daltevex.common.properties.MutableProperty;

public interface CPCheckBox<Component> extends CPComponent<Component> {

    enum State{
        Checked, Unchecked, Undefined
    }

    void setProperty(MutableProperty<Boolean> property);

    State getState();

    void setState(State state);

    void setEnabled(boolean enabled);
}
