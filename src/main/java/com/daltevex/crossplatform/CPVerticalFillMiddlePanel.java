/*
 * Declares a panel with north, center and south slots; each setter returns the panel so calls can
 * be chained.
 */
package com.daltevex.crossplatform;

public interface CPVerticalFillMiddlePanel<Component> extends CPComponent<Component> {

    CPVerticalFillMiddlePanel<Component> setNorth(CPComponent<Component> component);

    CPVerticalFillMiddlePanel<Component> setCenter(CPComponent<Component> component);

    CPVerticalFillMiddlePanel<Component> setSouth(CPComponent<Component> component);

}
