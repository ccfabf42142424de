/*
 * Builds a BridgeProvider that, given a non-null Context, exposes one NavigateBridge backed by the
 * NavigateHandler from the constructor. Unlike some sibling addons, the handler is read through
 * the instance getter inside the anonymous provider.
 */
package com.dalveren.sz.livechat.addon.navigate;

import android.content.Context;

import com.dalveren.sz.livechat.addon.common.BridgeProvider;
import com.dalveren.sz.livechat.addon.common.CommonBridge;
import com.dalveren.sz.livechat.addon.navigate.bridge.web.NavigateBridge;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class NavigateAddon {
    public final NavigateHandler listener;

    @NotNull
    public final NavigateHandler getListener() {
        return listener;
    }

    public BridgeProvider createProvider(final Context context) {
        return new BridgeProvider() {
            @NotNull
            @Override
            public List<CommonBridge<?, ?>> getBridges() {
                // A null Context returns an empty list, so no navigation bridge is registered.
                if (context == null) {
                    return CollectionsKt.emptyList();
                }
                // A fresh NavigateBridge is built per call, sharing the single stored handler.
                return CollectionsKt.listOf(new NavigateBridge(context, getListener()));
            }
        };
    }

    public NavigateAddon(@NotNull NavigateHandler listener) {
        this.listener = listener;
    }
}
