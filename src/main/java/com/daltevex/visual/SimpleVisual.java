/*
 * Holds the probing, selection, filter, coloring and color-mapping state for one set of visual
 * objects, and the layers built on that state. The nine-argument constructor stores the state and
 * creates every layer from those same instances, so a change made through a getter is seen by the
 * layers that use it. Only the two-argument constructor registers a filter listener, which drops
 * filtered objects from the selection and clears a filtered probe. The constructor that takes
 * another Visual reuses that visual's state objects, so the two visuals share them.
 */
package com.daltevex.visual;

import com.daltevex.coloring.MutableColoring;
import com.daltevex.coloring.implementation.SimpleColoring;
import com.daltevex.colormapping.MutableColorMapping;
import com.daltevex.common.collection.Iterables;
import com.daltevex.common.selection.MutableSelection;
import com.daltevex.common.selection.MutableSingleSelection;
import com.daltevex.common.selection.SimpleSelection;
import com.daltevex.common.selection.SimpleSingleSelection;
import com.daltevex.filter.FilterEvent;
import com.daltevex.filter.FilterListener;
import com.daltevex.filter.MutableIndexFilter;
import com.daltevex.filter.SimpleIndexFilter;

public class SimpleVisual<Color, O, C> extends AbstractVisual<Color, O, C> {

  private final VisualObjects<O> visualObjects;

  /**
   * Package-private, like selection and filter, and read directly by the filter listener in the
   * two-argument constructor.
   */
  final MutableSingleSelection<O> probing;

  final MutableSelection<O> selection;

  final MutableIndexFilter<O> filter;

  private final MutableColorMapping<Color, O, C> colorMapping;

  private final MutableColoring<Color, O> coloring;

  private final MutableSingleSelection<Object> probingAnnotation;

  private final MutableSelection<Object> selectionAnnotation;

  private final FilteredVisualLayer filteredLayer;

  private final ActiveVisualLayer activeLayer;

  private final VisibleVisualLayer visibleLayer;

  private final ColorMappedVisualLayer colorMappedLayer;

  private final ColoredVisualLayer coloredLayer;

  private final SelectedVisualLayer selectedLayer;

  /**
   * Built with the same arguments as selectedLayer; only isActive differs, and it depends on the
   * selection count.
   */
  private final SelectedVisualLayer<O> singleSelectedLayer;

  private final SelectedVisualLayer<O> multipleSelectedLayer;

  private final ProbedVisualLayer probedLayer;

  private final ProbedVisualLayer probedAnnotationLayer;

  private final SelectedVisualLayer selectedAnnotationLayer;

  public SimpleVisual(VisualObjects<O> visualObjects, MutableColorMapping<Color, O, C> colorMapping) {
    // Creates fresh probing, selection, filter, coloring and annotation selections, so only the
    // color mapping comes from the caller.
    this(visualObjects, null, new SimpleSingleSelection<O>(), new SimpleSelection<O>(), new SimpleIndexFilter<O>(), new SimpleColoring<Color, O>(), colorMapping, new SimpleSingleSelection<Object>(), new SimpleSelection<Object>());

    // Remove selected items from selection if filter introduces actively hidden items
    getFilter().addFilterListener(new FilterListener() {
      // Runs on each change of this visual's own filter, and both checks below are repeated every
      // time.
      public void filterChanged(FilterEvent event) {
        // Only when selection and filter are both active: the condition keeps the selected objects
        // that filter.isFiltered reports, and they are passed with state false; e.g. selection {a,
        // b, c} with b now filtered passes just {b}.
        if (selection.isActive() && filter.isActive()) {
          selection.setSelectedIterableState(Iterables.conditional(SimpleVisual.this.getSelection(), new Iterables.Condition() {
            public boolean apply(Object object) {
              return filter.isFiltered(object);
            }
          }), false);
        }
        // The active checks come first, so isFiltered is not called on the probed object unless
        // probing and filter are both active.
        if (probing.isActive() && filter.isActive() && filter.isFiltered(probing.getSelected())) {
          probing.clearSelection();
        }
      }
    });
  }

  /**
   * Uses the caller's probing and selection but registers no filter listener, so filter changes
   * leave them untouched here.
   */
  public SimpleVisual(VisualObjects<O> visualObjects, MutableSingleSelection<O> probing, MutableSelection<O> selection, MutableColorMapping<Color, O, C> colorMapping) {
    this(visualObjects, null, probing, selection, new SimpleIndexFilter<O>(), new SimpleColoring<Color, O>(), colorMapping, new SimpleSingleSelection<Object>(), new SimpleSelection<Object>());
  }

  /**
   * Shares the other visual's probing, selection, filter, coloring and annotation selections, but
   * keeps its own visual objects and color mapping; the layers themselves are new.
   */
  public SimpleVisual(Visual<Color, O, ?> visual, VisualObjects<O> visualObjects, MutableColorMapping<Color, O, C> colorMapping) {
    this(visualObjects, null, visual.getProbing(), visual.getSelection(), visual.getFilter(), visual.getColoring(), colorMapping, visual.getAnnotationProbing(), visual.getAnnotationSelection());
  }

  public SimpleVisual(VisualObjects<O> visualObjects,
                      VisualObjects<Object> annotatedVisualObjects,
                      MutableSingleSelection<O> probing,
                      MutableSelection<O> selection,
                      MutableIndexFilter<O> filter,
                      MutableColoring<Color, O> coloring,
                      MutableColorMapping<Color, O, C> colorMapping,
                      MutableSingleSelection<Object> probingAnnotation,
                      MutableSelection<Object> selectionAnnotation) {
    this.visualObjects = visualObjects;
    this.probing = probing;
    this.selection = selection;
    this.filter = filter;
    this.coloring = coloring;
    this.colorMapping = colorMapping;
    this.probingAnnotation = probingAnnotation;
    this.selectionAnnotation = selectionAnnotation;

    // Each object layer gets visualObjects and the same filter instance, so all of them read one
    // filter state.
    this.filteredLayer = new FilteredVisualLayer(visualObjects, filter);
    this.activeLayer = new ActiveVisualLayer(visualObjects, filter);
    this.visibleLayer = new VisibleVisualLayer(visualObjects, filter, colorMapping);
    this.coloredLayer = new ColoredVisualLayer(visualObjects, filter, coloring);
    this.colorMappedLayer = new ColorMappedVisualLayer(visualObjects, filter, colorMapping);
    this.selectedLayer = new SelectedVisualLayer(visualObjects, selection, probing, filter);
    // Active exactly when one object is selected; e.g. a count of 0 leaves this and the multiple
    // layer both inactive.
    this.singleSelectedLayer = new SelectedVisualLayer<O>(visualObjects, selection, probing, filter) {
      @Override
      public boolean isActive() {
        if (selection.getSelectedCount() == 1) {
          return true;
        } else {
          return false;
        }
      }
    };
    // Active when two or more objects are selected, so at most one of the single and multiple
    // layers is active at a time.
    this.multipleSelectedLayer = new SelectedVisualLayer<O>(visualObjects, selection, probing, filter) {
      @Override
      public boolean isActive() {
        if (selection.getSelectedCount() > 1) {
          return true;
        } else {
          return false;
        }
      }
    };
    this.probedLayer = new ProbedVisualLayer(visualObjects, probing);
    // The annotation layers read annotatedVisualObjects and the annotation selections, not
    // visualObjects; the shorter constructors pass null for annotatedVisualObjects.
    this.probedAnnotationLayer = new ProbedVisualLayer(annotatedVisualObjects, probingAnnotation);
    // Built with a null filter, unlike selectedLayer.
    this.selectedAnnotationLayer = new SelectedVisualLayer(annotatedVisualObjects, selectionAnnotation, probingAnnotation, null);
  }

  /**
   * The state getters return the stored instances, which the layers also hold.
   */
  @Override
  public VisualObjects<O> getVisualObjects() {
    return visualObjects;
  }

  @Override
  public MutableSingleSelection<O> getProbing() {
    return probing;
  }

  @Override
  public MutableSelection<O> getSelection() {
    return selection;
  }

  @Override
  public MutableIndexFilter<O> getFilter() {
    return filter;
  }

  @Override
  public MutableColorMapping<Color, O, C> getColorMapping() {
    return colorMapping;
  }

  @Override
  public MutableColoring<Color, O> getColoring() {
    return coloring;
  }

  @Override
  public MutableSingleSelection<Object> getAnnotationProbing() {
    return probingAnnotation;
  }

  @Override
  public MutableSelection<Object> getAnnotationSelection() {
    return selectionAnnotation;
  }

  /**
   * Each layer getter returns the object created once in the constructor, so repeated calls give
   * the same layer.
   */
  @Override
  public VisualLayer<O> getFiltered() {
    return filteredLayer;
  }
  @Override
  public VisualLayer<O> getActive() {
    return activeLayer;
  }
  @Override
  public VisualLayer<O> getVisible() {
    return visibleLayer;
  }
  @Override
  public VisualLayer<O> getColorMapped() {
    return colorMappedLayer;
  }
  @Override
  public VisualLayer<O> getColored() {
    return coloredLayer;
  }
  @Override
  public VisualLayer<O> getSelected() {
    return selectedLayer;
  }

  @Override
  public VisualLayer<O> getSingleSelected() {
    return singleSelectedLayer;
  }

  @Override
  public VisualLayer<O> getMultipleSelected() {
    return multipleSelectedLayer;
  }

  @Override
  public VisualLayer<O> getProbed() {
    return probedLayer;
  }
  /**
   * Typed on Object because annotations come from annotatedVisualObjects rather than the visual's
   * own objects.
   */
  @Override
  public VisualLayer<Object> getProbedAnnotation() {
    return probedAnnotationLayer;
  }
  @Override
  public VisualLayer<Object> getSelectedAnnotation() {
    return selectedAnnotationLayer;
  }
}
