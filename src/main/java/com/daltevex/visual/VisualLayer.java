/*
 * An indexed, iterable view of visual objects with an active flag and change listeners.
 */
package com.daltevex.visual;

public interface VisualLayer<O> extends Iterable<O> {

  boolean isActive();

  O getObject(int index);

  int getObjectCount();

  Iterable<O> iterable(int startIndex, int endIndex);

  void addVisualListener(VisualListener visualListener);

  void removeVisualListener(VisualListener visualListener);
}
