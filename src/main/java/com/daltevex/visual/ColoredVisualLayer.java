/*
 * Narrows the shown objects to those the coloring marks as colored. It notifies listeners both
 * when the filter changes, through the base class, and when the coloring changes. It is active
 * whenever any object is colored, whether or not the filter shows that object.
 */
package com.daltevex.visual;

import com.daltevex.coloring.Coloring;
import com.daltevex.coloring.ColoringListener;
import com.daltevex.coloring.implementation.ColoringEvent;
import com.daltevex.filter.Filter;

/**
 * The shown objects that have an explicit color.
 */
public class ColoredVisualLayer<Color, O> extends FilteredObjectsVisualLayer<O> {

  private final Coloring<Color, O> coloring;

  /**
   * Kept in a field because the coloring holds it only weakly.
   */
  private final ColoringListener<O> coloringListener = new ColoringListener<O>() {
    @Override
    public void coloringChanged(ColoringEvent<O> event) {
      notifyVisualChanged();
    }
  };

  public ColoredVisualLayer(VisualObjects<O> visualObjects, Filter<O> filter, Coloring<Color, O> coloring) {
    super(visualObjects, filter);
    this.coloring = coloring;
    coloring.addWeakColoringListener(coloringListener);
  }

  @Override
  public boolean isActive() {
    return coloring.getColoredCount() > 0;
  }

  @Override
  public Iterable<O> iterable(int from, int to) {
    return new ObjectsIterable(from, to) {
      @Override
      @SuppressWarnings("unchecked")
      public boolean condition(Object object) {
        // Index bounds still span all visual objects, so this check alone picks the colored, shown
        // ones.
        return coloring.isColored((O) object) && !filter.isFiltered(object);
      }
    };
  }
}
