/*
 * Marker type for a time zone; CPTimeZoneFactory supplies the default one.
 */
package com.daltevex.crossplatform;

public interface CPTimeZone {
}
