package com.daltevex.crossplatform;

import com.daltevex.common.command.UICommand;

/**
 * Interface for the construction and display of popup-menus.
 */
public interface CPPopupMenu<Component> {

    void add(UICommand command);

    /**
     * Shows the menu at x and y relative to the invoker component.
     */
    void show(Component invoker, int x, int y);
}
