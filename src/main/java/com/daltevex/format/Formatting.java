/*
 * Declares a lookup that returns the CPFormat to use for a given element.
 */
package com.daltevex.format;

public interface Formatting<E> {

    CPFormat getFormat(E element);
}
