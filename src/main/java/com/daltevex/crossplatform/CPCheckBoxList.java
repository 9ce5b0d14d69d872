/*
 * Marker interface for a widget that shows items of type E as a list of checkboxes.
 */
package com.daltevex.crossplatform;

public interface CPCheckBoxList<Component, E> extends CPComponent<Component> {
}
