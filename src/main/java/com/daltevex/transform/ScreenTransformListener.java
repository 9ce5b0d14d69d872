/*
 * Gets transformChanged from a screen transform; the event carries no data.
 */
package com.daltevex.transform;

public interface ScreenTransformListener {

    void transformChanged(ScreenTransformEvent event);
}
