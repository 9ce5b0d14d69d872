package com.daltevex.timer;

/**
 * Cross-platform timer, made by CPHelper.
 */
public interface CPTimer {
}
