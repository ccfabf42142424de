/*
 * Builds a BridgeProvider that, for a non-null Context, returns one NavigateAppRlBridge wrapping
 * the NavigateAppRlHandler passed to the constructor. The handler is stored once in a final field
 * and read through getListener each time bridges are requested.
 */
package com.dalveren.sz.livechat.addon.navigateapprl;

import android.content.Context;

import com.dalveren.sz.livechat.addon.common.BridgeProvider;
import com.dalveren.sz.livechat.addon.common.CommonBridge;
import com.dalveren.sz.livechat.addon.navigateapprl.bridge.web.NavigateAppRlBridge;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class NavigateAppRlAddon {
    public final NavigateAppRlHandler listener;

    @NotNull
    public final NavigateAppRlHandler getListener() {
        return listener;
    }

    public BridgeProvider createProvider(final Context context) {
        return new BridgeProvider() {
            @NotNull
            @Override
            public List<CommonBridge<?, ?>> getBridges() {
                // With no Context there is nothing to build, so an empty list is returned.
                if (context == null) {
                    return CollectionsKt.emptyList();
                }
                // Each call yields a new bridge, and all of them share the stored handler.
                return CollectionsKt.listOf(new NavigateAppRlBridge(context, getListener()));
            }
        };
    }

    public NavigateAppRlAddon(@NotNull NavigateAppRlHandler listener) {
        this.listener = listener;
    }
}
