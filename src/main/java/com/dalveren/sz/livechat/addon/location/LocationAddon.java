/*
 * Builds a BridgeProvider that, for a non-null Context, exposes one LocationWebBridge given both
 * the LocationHandler and the PermissionRequester passed to the constructor. The handler is read
 * through the static getListener and the requester through the instance getter when the list is
 * built.
 */
package com.dalveren.sz.livechat.addon.location;

import android.content.Context;

import com.dalveren.sz.livechat.addon.common.BridgeProvider;
import com.dalveren.sz.livechat.addon.common.CommonBridge;
import com.dalveren.sz.livechat.addon.location.bridge.web.LocationWebBridge;
import com.dalveren.sz.livechat.addon.permission.PermissionRequester;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class LocationAddon {
    public final LocationHandler listener;
    public final PermissionRequester permissionRequester;

    @NotNull
    public static final LocationHandler getListener(LocationAddon addon) {
        return addon.listener;
    }

    @NotNull
    public final PermissionRequester getPermissionRequester() {
        return permissionRequester;
    }

    public BridgeProvider createProvider(final Context context) {
        return new BridgeProvider() {
            @NotNull
            @Override
            public List<CommonBridge<?, ?>> getBridges() {
                // A null Context gives an empty list, so no location bridge exists.
                if (context == null) {
                    return CollectionsKt.emptyList();
                }
                // Every getBridges call creates a new bridge, and all of them share the same
                // handler and requester instances.
                return CollectionsKt.listOf(new LocationWebBridge(context, LocationAddon.getListener(LocationAddon.this), getPermissionRequester()));
            }
        };
    }

    public LocationAddon(@NotNull LocationHandler listener, @NotNull PermissionRequester permissionRequester) {
        this.listener = listener;
        this.permissionRequester = permissionRequester;
    }
}
