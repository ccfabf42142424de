/*
 * Receives JSON calls from web content under the module name "webNotify" and reads the optional
 * "notifyType" string from the payload. When that string is non-empty, it passes the type and the
 * whole payload to the NotifyProvider twice: first to notifyAppEvent, then to forwardEventToRN.
 */
package com.dalveren.addon.notify.bridge.web;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dalveren.addon.notify.bridge.NotifyProvider;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;

public final class NotifyWebBridge extends BridgeModule<JsonObject, Void> {

    @NonNull
    public final NotifyProvider notifyBridge;

    public NotifyWebBridge(@NonNull Context context,
                           @NonNull NotifyProvider notifyBridge) {
        super(context, JsonObject.class, Void.class);
        this.notifyBridge = notifyBridge;
    }

    @Override
    public void onBridgeCalled(JsonObject webPayload) {
        // Stays null when the payload is null, or when the key is absent or holds JSON null, so
        // such calls produce no provider call at all.
        @Nullable String notifyType = null;
        if (webPayload != null) {
            @Nullable JsonElement notifyTypeEl = webPayload.get("notifyType");
            if (notifyTypeEl != null && !notifyTypeEl.isJsonNull()) {
                notifyType = notifyTypeEl.getAsString();
            }
        }
        // An empty type is ignored like a missing one. Both provider calls run in this fixed
        // order, and only when the type has at least one character.
        if (notifyType != null && notifyType.length() > 0) {
            notifyBridge.notifyAppEvent(notifyType, webPayload);
            notifyBridge.forwardEventToRN(notifyType, webPayload);
        }
    }

    @NonNull
    @Override
    public String getModuleName() {
        return "webNotify";
    }
}
