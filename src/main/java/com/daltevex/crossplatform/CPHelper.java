/*
 * Platform services outside the widget tree: named thread pools with a thread count and a
 * millisecond limit, named timers with an initial delay, a repeat flag and an optional listener,
 * sleeping, and checks on classes for assignability, numeric, temporal and visual types. CPFactory
 * inherits all of them.
 */
package com.daltevex.crossplatform;

import com.daltevex.timer.CPTimer;
import com.daltevex.timer.CPTimerListener;

import java.util.concurrent.ExecutorService;

/**
 * Cross-platform factory for system specific methods.
 */
public interface CPHelper {

    ExecutorService newFixedThreadPool(String name, int threadCount, int maxMillis);

    CPTimer createTimer(final String name, final int initialMS, final boolean repeats);

    CPTimer createTimer(String name, int initialMS, boolean repeats, CPTimerListener listener);

    void sleep(final long millis);

    boolean isAssignableFrom(final Class x, final Class y);

    boolean isNumericType(final Class type);

    boolean isTemporalType(final Class type);

    boolean isVisualType(final Class type);

}
