/*
 * Declares a single callback that receives an AbsoluteCPContainer together with an integer width
 * and height.
 */
package com.daltevex.crossplatform;

public interface Layout {
    void layout(AbsoluteCPContainer container, int w, int h);
}
