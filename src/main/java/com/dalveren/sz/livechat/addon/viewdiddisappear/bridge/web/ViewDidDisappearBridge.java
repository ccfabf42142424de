package com.dalveren.sz.livechat.addon.viewdiddisappear.bridge.web;

import android.content.Context;

import com.google.gson.JsonObject;
import com.dalveren.sz.livechat.addon.common.CommonBridge;
import com.dalveren.web.sdk.bridge.internal.BridgeMessage;
import com.dalveren.web.sdk.bridge.internal.h;

public final class ViewDidDisappearBridge extends CommonBridge<Void, JsonObject> {

    public ViewDidDisappearBridge(Context context) {
        super(context, Void.class, JsonObject.class);
    }

    @Override
    public void m() {
        // Calls super first, then emits "viewDidDisappear" with no payload.
        super.m();
        h sender = c();
        // With no sender, nothing is emitted.
        if (sender != null) {
            sender.emitEvent(BridgeMessage.forEvent(d(), null));
        }
    }

    @Override
    public void j(Void data) {}

    @Override
    public String d() {
        return "viewDidDisappear";
    }
}
