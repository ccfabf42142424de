/*
 * Push-only bridge. Whenever the host pauses it, it emits a "viewDidDisappear" event with no
 * payload to the web side, and it ignores incoming calls.
 */
package com.dalveren.sz.livechat.addon.viewdiddisappear.bridge.web;

import android.content.Context;

import com.google.gson.JsonObject;
import com.dalveren.sz.livechat.addon.common.CommonBridge;
import com.dalveren.web.sdk.bridge.internal.BridgeMessage;
import com.dalveren.web.sdk.bridge.internal.BridgeHandler;

public final class ViewDidDisappearBridge extends CommonBridge<Void, JsonObject> {

    public ViewDidDisappearBridge(Context context) {
        super(context, Void.class, JsonObject.class);
    }

    @Override
    public void onPause() {
        // The base-class pause handling runs before the event is sent.
        super.onPause();
        BridgeHandler sender = getHandler();
        // No event is sent while no handler is attached.
        if (sender != null) {
            sender.emitEvent(BridgeMessage.forEvent(getModuleName(), null));
        }
    }

    @Override
    public void onBridgeCalled(Void data) {}

    @Override
    public String getModuleName() {
        return "viewDidDisappear";
    }
}
