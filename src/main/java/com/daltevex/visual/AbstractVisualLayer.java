/*
 * Shares listener bookkeeping and index-range iteration among visual layers. Subclasses supply
 * getObject, getObjectCount and iterable, and call notifyVisualChanged when what they show
 * changes. The plain iterator runs the subclass's own iterable over every index, so it skips
 * whatever that subclass's condition rejects. ObjectsIterable presents the indexes from..to as a
 * list read through getObject, and keeps only the objects that its condition accepts.
 */
package com.daltevex.visual;

import com.daltevex.common.collection.Iterables;
import com.daltevex.common.collection.PluggableCollectionFactory;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the listeners of a layer and iterates its objects through iterable(0, getObjectCount()).
 */
public abstract class AbstractVisualLayer<O> implements VisualLayer<O> {

  private final List<VisualListener> listeners = PluggableCollectionFactory.getInstance().copyOnWriteArrayList();

  @Override
  public Iterator<O> iterator() {
    return iterable(0, getObjectCount()).iterator();
  }

  @Override
  public void addVisualListener(VisualListener visualListener) {
    listeners.add(visualListener);
  }

  @Override
  public void removeVisualListener(VisualListener visualListener) {
    listeners.remove(visualListener);
  }

  /**
   * Listeners are called in the order they were added, and they get no event object.
   */
  protected void notifyVisualChanged() {
    for (VisualListener listener : listeners) {
      listener.visualChanged();
    }
  }

  /**
   * The objects at the indexes from (inclusive) to to (exclusive) that pass condition.
   */
  public abstract class ObjectsIterable implements Iterable<O> {

    private final int from;

    private final int to;

    public ObjectsIterable(int from, int to) {
      this.from = from;
      this.to = to;
    }

    public abstract boolean condition(Object object);

    @Override
    public Iterator<O> iterator() {
      final List<O> objects = new AbstractList<O>() {
        @Override
        public O get(int index) {
          // List positions are offsets from from, so position 0 reads the object at from.
          return getObject(from + index);
        }

        @Override
        public int size() {
          // Clamped at zero: from 5 and to 3 give an empty range, not a size of -2.
          return Math.max(0, to - from);
        }
      };
      return Iterables.conditional(objects, new Iterables.Condition() {
        @Override
        public boolean apply(Object object) {
          return condition(object);
        }
      }).iterator();
    }
  }
}
