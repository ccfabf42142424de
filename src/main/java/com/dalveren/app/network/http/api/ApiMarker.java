package com.dalveren.app.network.http.api;

/**
 * Marker interface with no members.
 */
public interface ApiMarker {
}
