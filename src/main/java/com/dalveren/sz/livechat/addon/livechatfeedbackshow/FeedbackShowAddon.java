/*
 * Builds a BridgeProvider that, given a non-null Context, exposes a single FeedbackShowBridge
 * wired to the listener passed to the constructor. The listener sits in a final field and is read
 * back through the static getListener whenever the bridge list is requested.
 */
package com.dalveren.sz.livechat.addon.livechatfeedbackshow;

import android.content.Context;

import com.dalveren.sz.livechat.addon.common.BridgeProvider;
import com.dalveren.sz.livechat.addon.common.CommonBridge;
import com.dalveren.sz.livechat.addon.livechatfeedbackshow.bridge.web.FeedbackShowBridge;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class FeedbackShowAddon {
    public final FeedbackShowListener listener;

    @NotNull
    public static final FeedbackShowListener getListener(FeedbackShowAddon addon) {
        return addon.listener;
    }

    public BridgeProvider createProvider(final Context context) {
        return new BridgeProvider() {
            @NotNull
            @Override
            public List<CommonBridge<?, ?>> getBridges() {
                // A null Context yields an empty list, so no feedback bridge is registered at all.
                if (context == null) {
                    return CollectionsKt.emptyList();
                }
                // Each getBridges call constructs a fresh bridge, but all of them share the same
                // listener.
                return CollectionsKt.listOf(new FeedbackShowBridge(context, FeedbackShowAddon.getListener(FeedbackShowAddon.this)));
            }
        };
    }

    public FeedbackShowAddon(FeedbackShowListener listener) {
        this.listener = listener;
    }
}
