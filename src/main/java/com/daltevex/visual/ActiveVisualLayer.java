/*
 * Inherits iteration over the shown objects and is active only while the filter leaves some object
 * shown.
 */
package com.daltevex.visual;

import com.daltevex.filter.Filter;

/**
 * The objects that the filter shows.
 */
public class ActiveVisualLayer<O> extends FilteredObjectsVisualLayer<O> {

  public ActiveVisualLayer(VisualObjects<O> visualObjects, Filter<O> filter) {
    super(visualObjects, filter);
  }

  @Override
  public boolean isActive() {
    return isAnyShown();
  }
}
