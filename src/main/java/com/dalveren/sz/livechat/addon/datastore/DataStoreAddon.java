/*
 * Holds a DataStore and exposes it to the web layer through a BridgeProvider whose single bridge
 * is a DataStoreBridge wired to that store.
 */
package com.dalveren.sz.livechat.addon.datastore;

import android.content.Context;

import com.dalveren.sz.livechat.addon.common.BridgeProvider;
import com.dalveren.sz.livechat.addon.common.CommonBridge;
import com.dalveren.sz.livechat.addon.datastore.bridge.web.DataStoreBridge;

import java.util.List;

public abstract class DataStoreAddon {
    public final DataStore store;

    public DataStoreAddon(DataStore store) {
        this.store = store;
    }

    public final DataStore getStore() {
        return this.store;
    }

    public BridgeProvider createProvider(Context context) {
        return new BridgeProvider() {
            @Override
            public List<CommonBridge<?, ?>> getBridges() {
                // A new bridge is built on every getBridges call, using the context captured when
                // createProvider ran. A null context gives an empty list, so the provider offers
                // no bridge.
                return context == null
                        ? kotlin.collections.CollectionsKt.emptyList()
                        : kotlin.collections.CollectionsKt.listOf(new DataStoreBridge(context, getStore()));
            }
        };
    }
}
