/*
 * Holds a GetNetworkInfoApi and builds a BridgeProvider whose single bridge, a
 * GetNetworkInfoBridge, lets the web layer ask for network info.
 */
package com.dalveren.sz.livechat.addon.getnetworkinfo;

import android.content.Context;

import com.dalveren.sz.livechat.addon.common.BridgeProvider;
import com.dalveren.sz.livechat.addon.common.CommonBridge;
import com.dalveren.sz.livechat.addon.getnetworkinfo.bridge.web.GetNetworkInfoBridge;

import java.util.List;

public abstract class GetNetworkInfoAddon {
    public final GetNetworkInfoApi handler;

    public GetNetworkInfoAddon(GetNetworkInfoApi handler) {
        this.handler = handler;
    }

    public final GetNetworkInfoApi getHandler() {
        return this.handler;
    }

    public BridgeProvider createProvider(Context context) {
        return new BridgeProvider() {
            @Override
            public List<CommonBridge<?, ?>> getBridges() {
                // A new bridge is built on each call, using the context captured when
                // createProvider ran, not when getBridges runs. When that context is null, the
                // list is empty and no bridge is offered.
                return context == null
                        ? kotlin.collections.CollectionsKt.emptyList()
                        : kotlin.collections.CollectionsKt.listOf(new GetNetworkInfoBridge(context, getHandler()));
            }
        };
    }

}
