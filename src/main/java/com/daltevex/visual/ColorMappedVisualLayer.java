package com.daltevex.visual;

import com.daltevex.colormapping.ColorMapping;
import com.daltevex.colormapping.ColorMappingListener;
import com.daltevex.filter.Filter;

/**
 * The shown objects while the color mapping is active: the counterpart of VisibleVisualLayer.
 */
public class ColorMappedVisualLayer<Color, O> extends FilteredObjectsVisualLayer<O> {

  private final ColorMapping<Color, O, ?> colorMapping;

  /**
   * Kept in a field because the color mapping holds it only weakly.
   */
  private final ColorMappingListener colorMappingListener = new ColorMappingListener() {
    @Override
    public void colorMappingChanged() {
      notifyVisualChanged();
    }
  };

  @SuppressWarnings("unchecked")
  public ColorMappedVisualLayer(VisualObjects<O> visualObjects, Filter<O> filter, ColorMapping<Color, O, ?> colorMapping) {
    super(visualObjects, filter);
    this.colorMapping = colorMapping;
    ((ColorMapping) colorMapping).addWeakColormappingListener(colorMappingListener);
  }

  @Override
  public boolean isActive() {
    // Needs both an active mapping and a shown object; either one alone leaves the layer inactive.
    return colorMapping.isActive() && isAnyShown();
  }

  /**
   * Empty while no color mapping is active.
   */
  @Override
  public int getObjectCount() {
    // A count of 0 makes iteration empty, because iterator uses getObjectCount as its end.
    return colorMapping.isActive() ? super.getObjectCount() : 0;
  }
}
