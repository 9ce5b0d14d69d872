/*
 * Marker interface for a scroll pane component.
 */
package com.daltevex.crossplatform;

public interface CPScrollPane<Component> extends CPComponent<Component> {
}
