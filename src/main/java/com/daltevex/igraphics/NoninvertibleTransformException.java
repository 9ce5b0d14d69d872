package com.daltevex.igraphics;

/**
 * A checked exception for a transform that has no inverse, for example one with a zero scale
 * factor.
 */
public class NoninvertibleTransformException extends Exception {

    /**
     * Constructs an
     * <code>NoninvertibleTransformException</code> with the
     * specified detail message.
     *
     * @param s the specified detail message.
     */
    public NoninvertibleTransformException(String s) {
        super(s);
    }
}
