/*
 * Holds at most one object, the current probe. The count is 1 while probing is active and 0
 * otherwise, and every object in range passes the iteration. Listeners hear of each probing
 * change.
 */
package com.daltevex.visual;

import com.daltevex.common.selection.SelectionEvent;
import com.daltevex.common.selection.SelectionListener;
import com.daltevex.common.selection.SingleSelection;

/**
 * The probed object, if any; it tells its listeners when the probing changes.
 */
public class ProbedVisualLayer<O> extends AbstractVisualLayer<O> {

  private final SingleSelection<O> probing;

  public ProbedVisualLayer(VisualObjects<O> visualObjects, SingleSelection<O> probing) {
    this.probing = probing;
    probing.addSelectionListener(new SelectionListener() {
      @Override
      public void selectionChanged(SelectionEvent event) {
        notifyVisualChanged();
      }
    });
  }

  @Override
  public boolean isActive() {
    return probing.isActive();
  }

  @Override
  public O getObject(int index) {
    // The index is ignored: with a count of at most one, iteration only ever asks for index 0.
    return probing.getSelected();
  }

  @Override
  public int getObjectCount() {
    return probing.isActive() ? 1 : 0;
  }

  @Override
  public Iterable<O> iterable(int from, int to) {
    return new ObjectsIterable(from, to) {
      @Override
      public boolean condition(Object object) {
        return true;
      }
    };
  }
}
