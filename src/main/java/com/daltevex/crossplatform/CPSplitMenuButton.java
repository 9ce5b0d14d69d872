/*
 * Button with a default command plus extra commands in its menu, which can be enabled or disabled.
 */
package com.daltevex.crossplatform;

import com.daltevex.common.command.UICommand;

public interface CPSplitMenuButton<Component> extends CPComponent<Component> {
    void setDefaultCommand(UICommand command);

    void addCommand(UICommand command);

    void setEnabled(boolean enabled);
}
