package com.daltevex.crossplatform;

import jsinterop.annotations.JsType;

/**
 * Cross-platform base interface for all GUI components like buttons, combo-boxes, panels, sliders, etc.
 * Layout panels such as {@link CPVerticalPanel} allow to add and remove components.
 * The visible widget or component, e.g., an HTMLElement, is available through {@link CPComponent#getNativeComponent()}
 */
@JsType
public interface CPComponent<Component> {

    /**
     * Adds a list of platform specific style classes to the component, e.g., "is-primary" in Bulma.
     */
    void setStyleClass(String... styleClasses);

    /**
     * Returns the platform widget, for example an HTMLElement, for embedding into native layouts.
     */
    Component getNativeComponent();

}
