/*
 * Flow panel whose children can be replaced all at once with set, or added one at a time.
 */
package com.daltevex.crossplatform;

public interface CPHorizontalFlowPanel<Component> extends CPComponent<Component> {
    void set(CPComponent<Component>... components);

    void add(CPComponent<Component> filler);

    void setVisible(boolean visible);
}
