/*
 * Builds a BridgeProvider that, given a non-null Context, exposes one PopWebViewBridge holding the
 * PopWebViewHandler passed to the constructor. The handler lives in a final field and is read via
 * getListener whenever the provider builds its list.
 */
package com.dalveren.sz.livechat.addon.popwebview;

import android.content.Context;

import com.dalveren.sz.livechat.addon.common.BridgeProvider;
import com.dalveren.sz.livechat.addon.common.CommonBridge;
import com.dalveren.sz.livechat.addon.popwebview.bridge.web.PopWebViewBridge;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PopWebViewAddon {
    public final PopWebViewHandler listener;

    @NotNull
    public final PopWebViewHandler getListener() {
        return listener;
    }

    public BridgeProvider createProvider(final Context context) {
        return new BridgeProvider() {
            @NotNull
            @Override
            public List<CommonBridge<?, ?>> getBridges() {
                // A null Context produces an empty list, so the pop-up bridge is not offered.
                if (context == null) {
                    return CollectionsKt.emptyList();
                }
                // Each getBridges call constructs a separate bridge around the same handler.
                return CollectionsKt.listOf(new PopWebViewBridge(context, getListener()));
            }
        };
    }

    public PopWebViewAddon(@NotNull PopWebViewHandler listener) {
        this.listener = listener;
    }
}
