/*
 * Marker type for a locale; CPLocaleFactory supplies the default one.
 */
package com.daltevex.crossplatform;

public interface CPLocale {
}
