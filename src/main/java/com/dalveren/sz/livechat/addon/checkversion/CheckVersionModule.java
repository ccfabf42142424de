/*
 * Holds a CheckVersionProvider and builds a BridgeProvider. For a non-null host Context, its
 * getBridges returns one CheckVersionBridge; for a null context, an empty list. Each call builds a
 * new bridge around the same provider, read through getVersionProvider.
 */
package com.dalveren.sz.livechat.addon.checkversion;

import android.content.Context;

import com.dalveren.sz.livechat.addon.checkversion.bridge.web.CheckVersionBridge;
import com.dalveren.sz.livechat.addon.common.BridgeProvider;
import com.dalveren.sz.livechat.addon.common.CommonBridge;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class CheckVersionModule {

    public final CheckVersionProvider versionProvider;

    public CheckVersionModule(CheckVersionProvider versionProvider) {
        this.versionProvider = versionProvider;
    }

    public final CheckVersionProvider getVersionProvider() {
        return versionProvider;
    }

    public BridgeProvider createBridgeProvider(Context hostContext) {
        return new BridgeProvider() {

            @Override
            public List<CommonBridge<?, ?>> getBridges() {
                // Both branches return Kotlin read-only lists. Here listOf with one element gives
                // an unmodifiable single-item list.
                return hostContext == null ?
                        CollectionsKt.emptyList() :
                        CollectionsKt.listOf(new CheckVersionBridge(hostContext, getVersionProvider()));
            }
        };
    }
}
