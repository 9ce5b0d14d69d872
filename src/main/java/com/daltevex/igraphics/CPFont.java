package com.daltevex.igraphics;

/**
 * Cross-platform font, made by a CPFontFactory.
 */
public interface CPFont<Font> {
}
