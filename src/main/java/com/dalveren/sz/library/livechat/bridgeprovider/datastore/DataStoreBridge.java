/*
 * Lets the layered store be used wherever the live-chat DataStore interface is expected, passing
 * the given disk cache straight to its superclass and defining nothing beyond that constructor.
 */
package com.dalveren.sz.library.livechat.bridgeprovider.datastore;

import com.dalveren.addon.datastore.impl.DiskCache;
import com.dalveren.addon.datastore.impl.LayeredDataStore;
import com.dalveren.sz.livechat.addon.datastore.DataStore;

public final class DataStoreBridge extends LayeredDataStore implements DataStore {

    public DataStoreBridge(DiskCache diskCache) {
        super(diskCache);
    }
}
