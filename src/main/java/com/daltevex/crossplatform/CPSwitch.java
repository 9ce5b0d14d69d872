/*
 * On/off switch bound to a Boolean property, with settable visibility.
 */
package com.daltevex.crossplatform;

import com.daltevex.common.properties.MutableProperty;

public interface CPSwitch<Component> extends CPComponent<Component> {
    void setProperty(MutableProperty<Boolean> property);

    void setVisible(final boolean visible);
}
