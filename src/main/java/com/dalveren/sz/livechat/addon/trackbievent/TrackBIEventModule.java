/*
 * Holds an event-tracking listener and supplies a BridgeProvider. With a non-null context, each
 * getBridges call yields a list with one new TrackBIEventBridge wired to that listener; with a
 * null context it yields an empty list.
 */
package com.dalveren.sz.livechat.addon.trackbievent;

import android.content.Context;

import com.dalveren.sz.livechat.addon.common.BridgeProvider;
import com.dalveren.sz.livechat.addon.common.CommonBridge;
import com.dalveren.sz.livechat.addon.trackbievent.bridge.web.TrackBIEventBridge;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class TrackBIEventModule {
    public final TrackBIEventListener listener;

    public TrackBIEventModule(TrackBIEventListener listener) {
        this.listener = listener;
    }

    public final TrackBIEventListener getListener() {
        return listener;
    }

    public BridgeProvider createProvider(Context context) {
        return new BridgeProvider() {
            @Override
            public List<CommonBridge<?, ?>> getBridges() {
                if (context == null) {
                    return CollectionsKt.emptyList();
                }
                // Because getListener is final, subclasses cannot change which listener the bridge
                // receives.
                return CollectionsKt.listOf(new TrackBIEventBridge(context, getListener()));
            }
        };
    }
}
