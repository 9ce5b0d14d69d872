/*
 * An indexed, counted sequence of objects that visual layers draw from.
 */
package com.daltevex.visual;

public interface VisualObjects<O> {

  public O getObject(int index);

  public int getObjectCount();
}
