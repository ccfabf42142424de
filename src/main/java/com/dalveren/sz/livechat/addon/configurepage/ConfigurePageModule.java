/*
 * Holds a ConfigurePageCallback and builds a BridgeProvider. It returns one ConfigurePageBridge
 * for a non-null host Context, or an empty list otherwise. Each getBridges call builds a new
 * bridge and reads the same callback through getCallback.
 */
package com.dalveren.sz.livechat.addon.configurepage;

import android.content.Context;

import com.dalveren.sz.livechat.addon.common.BridgeProvider;
import com.dalveren.sz.livechat.addon.common.CommonBridge;
import com.dalveren.sz.livechat.addon.configurepage.bridge.web.ConfigurePageBridge;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ConfigurePageModule {

    public final ConfigurePageCallback callback;

    public ConfigurePageModule(ConfigurePageCallback callback) {
        this.callback = callback;
    }

    public final ConfigurePageCallback getCallback() {
        return callback;
    }

    public BridgeProvider createBridgeProvider(Context hostContext) {
        return new BridgeProvider() {

            @Override
            public List<CommonBridge<?, ?>> getBridges() {
                // The context is captured when the provider is created but is checked on every
                // call, so a null context never yields a bridge.
                return hostContext == null ?
                        CollectionsKt.emptyList() :
                        CollectionsKt.listOf(new ConfigurePageBridge(hostContext, getCallback()));
            }
        };
    }
}
