package com.daltevex.crossplatform;

/**
 * Cross-platform factory for the creation of time zones.
 */
public interface CPTimeZoneFactory {
    /**
     * Returns the time zone of the platform.
     */
    CPTimeZone getDefault();
}
