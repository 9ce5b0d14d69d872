/*
 * Declares a panel that takes components, each optionally with a double width value.
 */
package com.daltevex.crossplatform;

public interface CPWeightedPanel<Component> extends CPComponent<Component> {

    void add(CPComponent<Component> component);

    void add(CPComponent<Component> component, double width);
}
