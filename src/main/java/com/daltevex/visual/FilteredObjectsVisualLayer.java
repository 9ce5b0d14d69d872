package com.daltevex.visual;

import com.daltevex.filter.Filter;
import com.daltevex.filter.FilterEvent;
import com.daltevex.filter.FilterListener;

/**
 * A layer over all visual objects, indexed as they are, that tells its listeners when the filter
 * changes. By default it iterates the objects that the filter shows.
 */
abstract class FilteredObjectsVisualLayer<O> extends AbstractVisualLayer<O> {

  protected final VisualObjects<O> visualObjects;

  protected final Filter<O> filter;

  /**
   * Kept in a field because the filter holds it only weakly.
   */
  private final FilterListener<O> filterListener = new FilterListener<O>() {
    @Override
    public void filterChanged(FilterEvent<O> event) {
      notifyVisualChanged();
    }
  };

  FilteredObjectsVisualLayer(VisualObjects<O> visualObjects, Filter<O> filter) {
    this.visualObjects = visualObjects;
    this.filter = filter;
    filter.addWeakFilterListener(filterListener);
  }

  @Override
  public O getObject(int index) {
    // Indexes pass through unchanged, hidden objects included; only iteration skips them.
    return visualObjects.getObject(index);
  }

  @Override
  public int getObjectCount() {
    return visualObjects.getObjectCount();
  }

  /**
   * The objects that the filter shows.
   */
  @Override
  public Iterable<O> iterable(int from, int to) {
    return new ObjectsIterable(from, to) {
      @Override
      public boolean condition(Object object) {
        return !filter.isFiltered(object);
      }
    };
  }

  /**
   * True while the filter leaves at least one object shown.
   */
  protected boolean isAnyShown() {
    // With 10 objects, 10 filtered gives false and 9 filtered gives true.
    return visualObjects.getObjectCount() > filter.getFilteredCount();
  }
}
