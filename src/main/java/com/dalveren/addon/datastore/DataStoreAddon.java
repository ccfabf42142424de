package com.dalveren.addon.datastore;

/**
 * The data store add-on under the name that the login processor takes it.
 */
public abstract class DataStoreAddon extends DataStorePackage {
    public DataStoreAddon(StorageProvider provider) {
        super(provider);
    }
}
