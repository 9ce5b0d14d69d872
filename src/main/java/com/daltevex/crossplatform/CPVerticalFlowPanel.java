/*
 * Declares a panel whose component list is replaced by set or extended by add.
 */
package com.daltevex.crossplatform;

public interface CPVerticalFlowPanel<Component> extends CPComponent<Component> {

    void set(CPComponent<Component>... components);

    void add(CPComponent<Component> component);

    void setVisible(boolean visible);
}
