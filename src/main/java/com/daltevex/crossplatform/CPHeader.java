/*
 * Marker interface for a header component created from a text.
 */
package com.daltevex.crossplatform;

public interface CPHeader<Component> extends CPComponent<Component> {
}
