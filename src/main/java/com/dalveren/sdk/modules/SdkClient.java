package com.dalveren.sdk.modules;

/**
 * The SDK client that vouches for a caller's key; PackageUpdater asks it before downloading
 * offline-package updates.
 */
public interface SdkClient {
    boolean check(String key);
}
