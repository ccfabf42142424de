/*
 * Marker type for location results; it declares no methods.
 */
package com.dalveren.addon.location.proto;

public interface LocationCallback {
}
