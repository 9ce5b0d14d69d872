/*
 * Presents a data frame's rows as visual objects: an object is a row key, and the count is the row
 * count.
 */
package com.daltevex.visual;

import com.daltevex.molap.dataframe.DataFrame;

public class SimpleVisualObjects<R> implements VisualObjects<R> {

  private final DataFrame<R, ?, ?> dataFrame;

  public SimpleVisualObjects(DataFrame<R, ?, ?> dataFrame) {
    this.dataFrame = dataFrame;
  }

  @Override
  public R getObject(int index) {
    return dataFrame.getRowKey(index);
  }

  @Override
  public int getObjectCount() {
    return dataFrame.getRowCount();
  }
}
