package com.daltevex.visual;

import com.daltevex.coloring.MutableColoring;
import com.daltevex.colormapping.MutableColorMapping;
import com.daltevex.common.selection.MutableSelection;
import com.daltevex.common.selection.MutableSingleSelection;
import com.daltevex.filter.MutableIndexFilter;

/**
 * The main object for all visualization
 */
public interface Visual<Color, O, C> {

  /**
   * @return visual objects
   */
  VisualObjects<O> getVisualObjects();

  /**
   * @return probing
   */
  MutableSingleSelection<O> getProbing();

  /**
   * The multiple selection of objects; a filter change can prune it.
   */
  MutableSelection<O> getSelection();

  /**
   * @return filter
   */
  MutableIndexFilter<O> getFilter();

  /**
   * @return explicit color mapping
   */
  MutableColorMapping<Color, O, C> getColorMapping();

  /**
   * Probing over annotation objects, kept apart from object probing.
   */
  MutableSingleSelection<Object> getAnnotationProbing();

  /**
   * Selection over annotation objects, kept apart from object selection and not affected by the
   * filter.
   */
  MutableSelection<Object> getAnnotationSelection();

  /**
   * @return explicit coloring
   */
  MutableColoring<Color, O> getColoring();

  /**
   * @return filtered layer
   */
  VisualLayer<O> getFiltered();

  /**
   * @return visible layer
   */
  VisualLayer<O> getVisible();

  /**
   * @return active layer
   */
  VisualLayer<O> getActive();

  /**
   * @return color mapped layer
   */
  VisualLayer<O> getColorMapped();

  /**
   * @return colored layer
   */
  VisualLayer<O> getColored();

  /**
   * @return selected layer
   */
  VisualLayer<O> getSelected();

  /**
   * @return single selected layer
   */
  VisualLayer<O> getSingleSelected();

  /**
   * @return multiple selected layer
   */
  VisualLayer<O> getMultipleSelected();

  /**
   * @return probed layer
   */
  VisualLayer<O> getProbed();

  /**
   * @return probed annotation layer
   */
  VisualLayer<Object> getProbedAnnotation();

  /**
   * @return selected annotation layer
   */
  VisualLayer<Object> getSelectedAnnotation();
}
