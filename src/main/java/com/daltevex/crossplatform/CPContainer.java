/*
 * Component holding children, which reports a child's bounds and its own width and height in
 * doubles.
 */
package com.daltevex.crossplatform;

public interface CPContainer<Component, Rectangle> extends CPComponent<Component> {

    CPRectangle<Rectangle> getBounds(CPComponent<Component> component);

    double getWidth();

    double getHeight();
}
