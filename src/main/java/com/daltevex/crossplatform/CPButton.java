/*
 * Declares a button component that takes a Command and can be enabled, disabled, shown or hidden.
 */
package com.daltevex.crossplatform;

import com.daltevex.common.command.Command;

public interface CPButton<Component> extends CPComponent<Component> {

    void setCommand(Command command);

    void setEnabled(boolean enabled);

    void setVisible(boolean visible);
}
