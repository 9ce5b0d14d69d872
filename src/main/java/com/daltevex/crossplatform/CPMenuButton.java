/*
 * Marker interface for a menu button created without arguments.
 */
package com.daltevex.crossplatform;

public interface CPMenuButton<Component> extends CPComponent<Component> {
}
