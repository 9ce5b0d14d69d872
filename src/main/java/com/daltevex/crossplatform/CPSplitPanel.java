/*
 * Split panel holding a first and a last component, one on each side of the split.
 */
package com.daltevex.crossplatform;

public interface CPSplitPanel<Component> extends CPComponent<Component> {
    void setFirstWidget(CPComponent<Component> component);

    void setLastWidget(CPComponent<Component> component);
}
