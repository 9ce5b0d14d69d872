/*
 * Empty class with no members or behaviour of its own.
 */
package com.daltevex.crossplatform;

public class CPApplication {
}
