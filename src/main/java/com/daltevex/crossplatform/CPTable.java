/*
 * Marker interface for a table component.
 */
package com.daltevex.crossplatform;

public interface CPTable<Component> extends CPComponent<Component> {
}
