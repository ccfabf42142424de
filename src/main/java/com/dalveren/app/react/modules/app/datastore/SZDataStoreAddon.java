/*
 * An enum singleton that builds one DataStorePackage around a new DataStoreProvider on first
 * request and returns that same package after that.
 */
package com.dalveren.app.react.modules.app.datastore;

import com.dalveren.addon.datastore.DataStorePackage;

public enum SZDataStoreAddon {

    INSTANCE;

    private DataStorePackage dataStoreAddon;

    public DataStorePackage getDataStoreAddon() {
        if (dataStoreAddon != null) {
            return dataStoreAddon;
        }

        this.dataStoreAddon = new DataStorePackage(new DataStoreProvider()) {
        };

        return this.dataStoreAddon;
    }

}
