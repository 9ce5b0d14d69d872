/*
 * Marker interface for a panel that can expand; CPFactory builds it from a head and a body
 * component.
 */
package com.daltevex.crossplatform;

public interface CPExpandablePanel<Component> extends CPComponent<Component> {
}
