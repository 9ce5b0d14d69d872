package com.daltevex.transform;

/**
 * Carries no data; it only signals that a screen transform changed.
 */
public class ScreenTransformEvent {
}
