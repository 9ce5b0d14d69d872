/*
 * Button that shows a collapsed or expanded state and can be enabled or disabled.
 */
package com.daltevex.crossplatform;

public interface CPCollapseButton<Component> extends CPComponent<Component> {
    void setCollapsed(boolean collapsed);

    void setEnabled(boolean enabled);
}
