/*
 * Web bridge "BITrackingAutoPv" that forwards a page-view JSON payload to the tracker and sends
 * nothing back.
 */
package com.dalveren.addon.bitracker.bridge.web;

import android.content.Context;

import com.google.gson.JsonObject;
import com.dalveren.addon.bitracker.BiTracker;
import com.dalveren.addon.bitracker.proto.PayloadHolder;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;

public final class AutoPvBridge extends BridgeModule<PayloadHolder, Void> {

    public final BiTracker tracker;

    @Override
    public String getModuleName() {
        return "BITrackingAutoPv";
    }

    public AutoPvBridge(Context context, BiTracker tracker) {
        super(context, PayloadHolder.class, Void.class);

        this.tracker = tracker;
    }

    @Override
    public void onBridgeCalled(PayloadHolder payloadHolder) {
        // A null holder, or a holder whose payload is null, is dropped silently, so this bridge
        // only ever hands the tracker a non-null JsonObject.
        if (payloadHolder == null) {
            return;
        }

        JsonObject payload = payloadHolder.getPayload();
        if (payload != null) {
            this.tracker.trackAutoPageView(payload);
        }
    }
}
