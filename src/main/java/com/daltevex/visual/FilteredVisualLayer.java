/*
 * Inverts the base layer's test so that only hidden objects pass, and ties activity to the
 * filter's own active state rather than to any object being hidden.
 */
package com.daltevex.visual;

import com.daltevex.filter.Filter;

/**
 * The objects that the filter hides.
 */
public class FilteredVisualLayer<O> extends FilteredObjectsVisualLayer<O> {

  public FilteredVisualLayer(VisualObjects<O> visualObjects, Filter<O> filter) {
    super(visualObjects, filter);
  }

  @Override
  public boolean isActive() {
    return filter.isActive();
  }

  @Override
  public Iterable<O> iterable(int from, int to) {
    return new ObjectsIterable(from, to) {
      @Override
      public boolean condition(Object object) {
        return filter.isFiltered(object);
      }
    };
  }
}
