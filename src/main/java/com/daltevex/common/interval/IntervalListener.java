package com.daltevex.common.interval;

/**
 * Called after an interval's start, extent or bounds change.
 */
public interface IntervalListener {

    /**
     * Takes no arguments; read the new values from the interval itself.
     */
    void intervalChanged();
}
