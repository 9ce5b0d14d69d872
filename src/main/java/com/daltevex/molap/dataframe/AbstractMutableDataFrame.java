/*
 * Gives data frames row keys through the row index, a live list of those keys, and listener
 * bookkeeping. Subclasses provide getRowIndex and getRowCount, and call notifyDataFrameChanged
 * after a change.
 */
package com.daltevex.molap.dataframe;

import com.daltevex.common.collection.PluggableCollectionFactory;

import java.util.AbstractList;
import java.util.List;

/**
 * Derives the row keys from the row index and keeps the listeners of a data frame.
 */
public abstract class AbstractMutableDataFrame<R, C, V> implements MutableDataFrame<R, C, V> {

    private final List<DataFrameListener> listeners = PluggableCollectionFactory.getInstance().copyOnWriteArrayList();

    @Override
    public R getRowKey(int index) {
        return getRowIndex().getKey(index);
    }

    @Override
    public Iterable<R> rows() {
        // The view is read on each access, so it follows later row changes. Being an AbstractList,
        // it is read-only: add and set throw UnsupportedOperationException.
        return new AbstractList<R>() {
            @Override
            public R get(int index) {
                return getRowKey(index);
            }

            @Override
            public int size() {
                // The size comes from getRowCount, not from the row index.
                return getRowCount();
            }
        };
    }

    @Override
    public void addDataFrameListener(DataFrameListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeDataFrameListener(DataFrameListener listener) {
        listeners.remove(listener);
    }

    protected void notifyDataFrameChanged(DataFrameEvent e) {
        // Each listener gets the same event object, in the order the listeners were added.
        for (DataFrameListener listener : listeners) {
            listener.dataFrameChanged(e);
        }
    }
}
