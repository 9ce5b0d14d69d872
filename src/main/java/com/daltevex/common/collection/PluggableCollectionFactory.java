package com.daltevex.common.collection;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Creates the collections that the library needs, so a platform without java.util.concurrent can
 * plug in its own.
 */
public class PluggableCollectionFactory {

    /**
     * Every caller gets this single instance.
     */
    private static final PluggableCollectionFactory instance = new PluggableCollectionFactory();

    protected PluggableCollectionFactory() {
    }

    public static PluggableCollectionFactory getInstance() {
        return instance;
    }

    /**
     * A list whose iterators walk a snapshot, so elements can be added or removed while it is being
     * iterated.
     */
    public <T> List<T> copyOnWriteArrayList() {
        // Reads need no locking, and each add or remove copies the array, which suits listener
        // lists that change seldom.
        return new CopyOnWriteArrayList<T>();
    }
}
