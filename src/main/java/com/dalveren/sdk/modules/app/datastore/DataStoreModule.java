package com.dalveren.sdk.modules.app.datastore;

/**
 * Data store access the host app hands to the SDK.
 */
public interface DataStoreModule {
}
