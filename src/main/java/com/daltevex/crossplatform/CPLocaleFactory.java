package com.daltevex.crossplatform;

/**
 * Cross-platform factory for the creation of locales.
 */
public interface CPLocaleFactory {
    /**
     * Returns the locale of the platform.
     */
    CPLocale getDefault();
}
