/*
 * Provider for the view-disappear bridge. With a non-null context, each getBridges call returns a
 * list holding one new ViewDidDisappearBridge; with a null context it returns an empty list.
 */
package com.dalveren.sz.livechat.addon.viewdiddisappear;

import android.content.Context;

import com.dalveren.sz.livechat.addon.common.BridgeProvider;
import com.dalveren.sz.livechat.addon.common.CommonBridge;
import com.dalveren.sz.livechat.addon.viewdiddisappear.bridge.web.ViewDidDisappearBridge;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ViewDidDisappearProvider extends BridgeProvider {

    /**
     * Kept as given, possibly null, and checked in getBridges rather than in the constructor.
     */
    private final Context context;

    public ViewDidDisappearProvider(Context context) {
        this.context = context;
    }

    @Override
    public List<CommonBridge<?, ?>> getBridges() {
        if (context == null) {
            return CollectionsKt.emptyList();
        }
        return CollectionsKt.listOf(new ViewDidDisappearBridge(context));
    }
}
