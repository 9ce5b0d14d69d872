package com.daltevex.visual;

import com.daltevex.common.selection.MutableSelection;
import com.daltevex.common.selection.SelectionEvent;
import com.daltevex.common.selection.SelectionListener;
import com.daltevex.common.selection.SingleSelection;
import com.daltevex.filter.Filter;
import com.daltevex.filter.FilterEvent;
import com.daltevex.filter.FilterListener;

import java.util.Iterator;

/**
 * The selected objects, in selection order, less those the filter hides; the filter may be null.
 * The layer tells its listeners when the selection, the probing or the filter changes.
 */
public class SelectedVisualLayer<O> extends AbstractVisualLayer<O> {

  private final MutableSelection<O> selection;

  private final Filter<O> filter;

  private final SelectionListener selectionListener = new SelectionListener() {
    @Override
    public void selectionChanged(SelectionEvent event) {
      notifyVisualChanged();
    }
  };

  /**
   * Kept in a field because the filter holds it only weakly.
   */
  private final FilterListener<O> filterListener = new FilterListener<O>() {
    @Override
    public void filterChanged(FilterEvent<O> event) {
      notifyVisualChanged();
    }
  };

  public SelectedVisualLayer(VisualObjects<O> visualObjects, MutableSelection<O> selection, SingleSelection<O> probing, Filter<O> filter) {
    this.selection = selection;
    this.filter = filter;
    selection.addSelectionListener(selectionListener);
    // Probing changes also notify, through the same listener as the selection.
    probing.addSelectionListener(selectionListener);
    // With a null filter no filter listener is added, and every selected object passes.
    if (filter != null) {
      filter.addWeakFilterListener(filterListener);
    }
  }

  @Override
  public boolean isActive() {
    return selection.isActive();
  }

  @Override
  public O getObject(int index) {
    final Iterator<O> iterator = selection.iterator();
    // Walks from the start on each call, so reading indexes 0 to 3 takes 1 + 2 + 3 + 4 = 10 steps.
    for (int i = 0; i < index; i++) {
      iterator.next();
    }
    // An index at or past the count makes next() throw NoSuchElementException.
    return iterator.next();
  }

  @Override
  public int getObjectCount() {
    // Counts filtered objects too; iteration skips them afterwards.
    return selection.getSelectedCount();
  }

  @Override
  public Iterable<O> iterable(int from, int to) {
    return new ObjectsIterable(from, to) {
      @Override
      public boolean condition(Object object) {
        return filter == null || !filter.isFiltered(object);
      }
    };
  }
}
