/*
 * Final subclass of the datastore addon with the same simple name, so the parent is written fully
 * qualified. It forwards its DataStore.
 */
package com.dalveren.sz.livechat.addon;

import com.dalveren.sz.livechat.addon.datastore.DataStore;

public final class DataStoreAddon extends com.dalveren.sz.livechat.addon.datastore.DataStoreAddon {
    public DataStoreAddon(DataStore store) {
        super(store);
    }
}
