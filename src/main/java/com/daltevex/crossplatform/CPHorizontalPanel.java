package com.daltevex.crossplatform;

/**
 * A horizontal layout panel.
*/
public interface CPHorizontalPanel<Component> extends CPWeightedPanel<Component> {
}
