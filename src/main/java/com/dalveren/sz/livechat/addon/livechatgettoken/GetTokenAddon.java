/*
 * Builds a BridgeProvider that, for a non-null Context, returns one GetTokenBridge holding the
 * listener passed to the constructor. The listener is stored once in a final field and fetched
 * through the static getListener each time the bridges are built.
 */
package com.dalveren.sz.livechat.addon.livechatgettoken;

import android.content.Context;

import com.dalveren.sz.livechat.addon.common.BridgeProvider;
import com.dalveren.sz.livechat.addon.common.CommonBridge;
import com.dalveren.sz.livechat.addon.livechatgettoken.bridge.web.GetTokenBridge;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class GetTokenAddon {
    public final GetTokenListener listener;

    @NotNull
    public static final GetTokenListener getListener(GetTokenAddon addon) {
        return addon.listener;
    }

    public BridgeProvider createProvider(final Context context) {
        return new BridgeProvider() {
            @NotNull
            @Override
            public List<CommonBridge<?, ?>> getBridges() {
                // Without a Context the provider offers no bridges, so token requests cannot reach
                // the listener.
                if (context == null) {
                    return CollectionsKt.emptyList();
                }
                // A new GetTokenBridge is made on every getBridges call; only the listener is
                // shared between them.
                return CollectionsKt.listOf(new GetTokenBridge(context, GetTokenAddon.getListener(GetTokenAddon.this)));
            }
        };
    }

    public GetTokenAddon(GetTokenListener listener) {
        this.listener = listener;
    }
}
