/*
 * Receives visualChanged calls once registered through VisualLayer.addVisualListener.
 */
package com.daltevex.visual;

public interface VisualListener {

  void visualChanged();
}
