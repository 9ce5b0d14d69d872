package com.daltevex.common.selection;

/**
 * Carries no data; it only signals that a selection changed.
 */
public class SelectionEvent {
}
