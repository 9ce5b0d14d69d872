/*
 * A pair of start and end calls that take no arguments and return nothing.
 */
package com.daltevex.igraphics;

public interface ITiming {

    public void start();

    public void end();

}
