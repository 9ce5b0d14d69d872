/*
 * Marks a weighted panel as vertical; it adds no methods of its own.
 */
package com.daltevex.crossplatform;

public interface CPVerticalPanel<Component> extends CPWeightedPanel<Component> {

}
