package com.dalveren.remote.interf;

/**
 * Marker interface for remote services.
 */
public interface RemoteService {
}
