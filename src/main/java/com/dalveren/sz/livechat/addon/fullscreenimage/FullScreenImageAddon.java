/*
 * Holds a FullScreenImageApi and builds a BridgeProvider that exposes it to the web layer through
 * a single FullScreenImageBridge.
 */
package com.dalveren.sz.livechat.addon.fullscreenimage;

import android.content.Context;

import com.dalveren.sz.livechat.addon.common.BridgeProvider;
import com.dalveren.sz.livechat.addon.common.CommonBridge;
import com.dalveren.sz.livechat.addon.fullscreenimage.bridge.web.FullScreenImageBridge;

import java.util.List;

public abstract class FullScreenImageAddon {
    public final FullScreenImageApi handler;

    public FullScreenImageAddon(FullScreenImageApi handler) {
        this.handler = handler;
    }

    public final FullScreenImageApi getHandler() {
        return this.handler;
    }

    public BridgeProvider createProvider(Context context) {
        return new BridgeProvider() {
            @Override
            public List<CommonBridge<?, ?>> getBridges() {
                // Each getBridges call makes a new bridge bound to the captured context and to the
                // handler. A null context gives an empty list, so the provider offers no bridge.
                return context == null
                        ? kotlin.collections.CollectionsKt.emptyList()
                        : kotlin.collections.CollectionsKt.listOf(new FullScreenImageBridge(context, getHandler()));
            }
        };
    }

}
