/*
 * Marker interface for a grid panel; CPFactory sets its column and row counts.
 */
package com.daltevex.crossplatform;

public interface CPGridPanel<Component> extends CPComponent<Component> {
}
