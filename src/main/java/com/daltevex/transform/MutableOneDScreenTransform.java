/*
 * A mutable one-axis screen transform; it declares no methods of its own.
 */
package com.daltevex.transform;

public interface MutableOneDScreenTransform extends OneDScreenTransform {
}
