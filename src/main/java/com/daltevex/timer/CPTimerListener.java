package com.daltevex.timer;

/**
 * Receives the firings of a CPTimer.
 */
public interface CPTimerListener {
}
