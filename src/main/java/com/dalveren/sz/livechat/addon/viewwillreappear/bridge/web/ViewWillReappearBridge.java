/*
 * Push-only bridge. On each resume, it emits a "viewWillReappear" event carrying a payload fetched
 * from the listener, and it ignores incoming bridge calls.
 */
package com.dalveren.sz.livechat.addon.viewwillreappear.bridge.web;

import android.content.Context;

import com.google.gson.JsonObject;
import com.dalveren.sz.livechat.addon.common.CommonBridge;
import com.dalveren.sz.livechat.addon.viewwillreappear.ViewWillReappearListener;
import com.dalveren.web.sdk.bridge.internal.BridgeMessage;
import com.dalveren.web.sdk.bridge.internal.BridgeHandler;

public final class ViewWillReappearBridge extends CommonBridge<Void, JsonObject> {

    public final ViewWillReappearListener listener;

    public ViewWillReappearBridge(Context context, ViewWillReappearListener listener) {
        super(context, Void.class, JsonObject.class);
        this.listener = listener;
    }

    @Override
    public void onResume() {
        // The base-class resume handling runs before the event is sent.
        super.onResume();
        BridgeHandler sender = getHandler();
        if (sender != null) {
            // The listener is asked for data only when a handler exists, and is asked again on
            // every resume, so each event carries the payload current at that moment.
            sender.emitEvent(BridgeMessage.forEvent(getModuleName(), listener.getEventData()));
        }
    }

    @Override
    public void onBridgeCalled(Void data) {}

    @Override
    public String getModuleName() {
        return "viewWillReappear";
    }
}
