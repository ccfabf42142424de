/*
 * Holds a toast listener and builds a BridgeProvider whose bridge list is one ShowToastBridge
 * wired to that listener.
 */
package com.dalveren.sz.livechat.addon.showtoast;

import android.content.Context;

import com.dalveren.sz.livechat.addon.common.BridgeProvider;
import com.dalveren.sz.livechat.addon.common.CommonBridge;
import com.dalveren.sz.livechat.addon.showtoast.bridge.web.ShowToastBridge;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ShowToastAddon {

    public final ShowToastListener listener;

    public ShowToastAddon(ShowToastListener listener) {
        this.listener = listener;
    }

    /**
     * The anonymous provider captures the context and checks it on each getBridges call. A null
     * context yields an empty list; otherwise each call creates a new bridge instance.
     */
    public BridgeProvider createProvider(Context context) {
        return new BridgeProvider() {
            @Override
            public List<CommonBridge<?, ?>> getBridges() {
                if (context == null) {
                    return CollectionsKt.emptyList();
                }
                return CollectionsKt.listOf(
                    new ShowToastBridge(context, listener)
                );
            }
        };
    }
}
