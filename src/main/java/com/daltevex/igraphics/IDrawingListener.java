/*
 * A no-argument change notification, registered through the addIDrawingListener methods.
 */
package com.daltevex.igraphics;

public interface IDrawingListener {

    public void iDrawingChanged();

}
