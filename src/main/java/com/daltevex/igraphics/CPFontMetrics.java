/*
 * An empty interface that declares no members and serves as a type.
 */
package com.daltevex.igraphics;

public interface CPFontMetrics {
}
