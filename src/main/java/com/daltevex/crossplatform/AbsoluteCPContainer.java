package com.daltevex.crossplatform;

/**
 * A container whose children are placed by explicit bounds.
 */
public interface AbsoluteCPContainer<Component, Rectangle> extends CPContainer<Component, Rectangle> {

    /**
     * Add the child here before calling setBounds on it.
     */
    void addComponent(CPComponent<Component> component);

    /**
     * Places a child, which must already be in this container.
     */
    void setBounds(CPComponent<Component> component, CPRectangle<Rectangle> bounds);
}
