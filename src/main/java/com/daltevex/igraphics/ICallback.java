/*
 * A one-method callback that IGraphics picking passes a value of type T.
 */
package com.daltevex.igraphics;

public interface ICallback<T> {

    public void callingBack(T value);

}
