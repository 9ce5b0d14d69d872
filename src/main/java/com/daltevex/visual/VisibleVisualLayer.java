/*
 * Layer of the unfiltered objects that is used only while no color mapping is active, and it
 * passes every filter change on to its visual listeners.
 */
package com.daltevex.visual;

import com.daltevex.colormapping.ColorMapping;
import com.daltevex.filter.Filter;
import com.daltevex.filter.FilterEvent;
import com.daltevex.filter.FilterListener;

public class VisibleVisualLayer<Color, O> extends AbstractVisualLayer<O> {
  private final VisualObjects<O> visualObjects;
  final Filter<O> filter;
  private final ColorMapping<Color, O, ?> colorMapping;
  /**
   * Calls notifyVisualChanged on each filter event.
   */
  private final FilterListener<O> filterListener = new FilterListener<O>() {
    public void filterChanged(FilterEvent<O> event) {
      notifyVisualChanged();
    }
  };

  public VisibleVisualLayer(final VisualObjects<O> visualObjects, final Filter<O> filter, final ColorMapping<Color, O, ?> colorMapping) {
    this.visualObjects = visualObjects;
    this.filter = filter;
    this.colorMapping = colorMapping;

    filter.addWeakFilterListener(filterListener);
  }

  /**
   * @return true if this layer is active
   */
  public boolean isActive() {
    // True when no color mapping is active and some object is unfiltered; e.g. 10 objects with 4
    // filtered gives 10 > 4, true.
    return !colorMapping.isActive() && visualObjects.getObjectCount() > filter.getFilteredCount();
  }

  /**
   * @param index index
   * @return the object at <code>index</code>.
   */
  @Override
  public O getObject(final int index) {
    return visualObjects.getObject(index);
  }

  /**
   * @return number of objects in this layer
   */
  public int getObjectCount() {
    // Counts every object, filtered ones included, or 0 while a color mapping is active.
    if (colorMapping.isActive()) {
      return 0;
    } else {
      return visualObjects.getObjectCount();
    }
  }

  @Override
  public Iterable<O> iterable(int from, int to) {
    // Keeps only the objects between from and to for which filter.isFiltered is false.
    return new ObjectsIterable(from, to) {
      public boolean condition(final Object object) {
        return !filter.isFiltered(object);
      }
    };
  }
}
