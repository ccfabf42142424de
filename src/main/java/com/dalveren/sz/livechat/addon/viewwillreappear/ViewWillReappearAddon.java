/*
 * Holds a listener that supplies reappear-event payloads and builds a BridgeProvider from it.
 */
package com.dalveren.sz.livechat.addon.viewwillreappear;

import android.content.Context;

import com.dalveren.sz.livechat.addon.common.BridgeProvider;
import com.dalveren.sz.livechat.addon.common.CommonBridge;
import com.dalveren.sz.livechat.addon.viewwillreappear.bridge.web.ViewWillReappearBridge;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ViewWillReappearAddon {

    public final ViewWillReappearListener listener;

    public ViewWillReappearAddon(ViewWillReappearListener listener) {
        this.listener = listener;
    }

    public final ViewWillReappearListener getListener() {
        return listener;
    }

    public BridgeProvider createProvider(Context context) {
        return new BridgeProvider() {
            @Override
            public List<CommonBridge<?, ?>> getBridges() {
                // A null context yields an empty list, so no reappear events can be emitted.
                if (context == null) {
                    return CollectionsKt.emptyList();
                }

                // Each call creates a new bridge, and getListener is final, so every bridge gets
                // the constructor's listener.
                return CollectionsKt.listOf(new ViewWillReappearBridge(context, getListener()));
            }
        };
    }
}
