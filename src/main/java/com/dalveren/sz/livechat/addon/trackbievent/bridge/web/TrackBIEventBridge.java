/*
 * Handles the "trackBIEvent" bridge call. It splits the request's events string, a JSON array,
 * into its elements and forwards each element, re-serialized as JSON text, to the listener. Null
 * requests, strings or arrays are ignored silently, and no response is sent.
 */
package com.dalveren.sz.livechat.addon.trackbievent.bridge.web;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.dalveren.addon.common.GsonHolder;
import com.dalveren.sz.livechat.addon.common.CommonBridge;
import com.dalveren.sz.livechat.addon.trackbievent.TrackBIEventListener;
import com.dalveren.sz.livechat.addon.trackbievent.proto.TrackBiEvent;

public final class TrackBIEventBridge extends CommonBridge<TrackBiEvent, Void> {

    public final TrackBIEventListener listener;

    public TrackBIEventBridge(Context context, TrackBIEventListener listener) {
        super(context, TrackBiEvent.class, Void.class);
        this.listener = listener;
    }

    @Override
    public void onBridgeCalled(TrackBiEvent data) {
        if (data != null) {
            try {
                String eventData = data.getEvents();
                // A request without events is dropped without logging.
                if (eventData == null) return;
                // The events string is a JSON array; each element is tracked separately
                JsonArray eventArr = GsonHolder.GSON.fromJson(eventData, JsonArray.class);
                if (eventArr == null) return;
                // For example, events [{"a":1},{"b":2}] lead to two trackEvent calls, with {"a":1}
                // and then {"b":2}.
                for (JsonElement eventJSON : eventArr) {
                    String event = GsonHolder.GSON.toJson(eventJSON);
                    if (event == null) continue;
                    listener.trackEvent(event);
                }
            } catch (Exception e) {
                // An exception stops the loop. Events already forwarded stay tracked and the rest
                // of the batch is dropped, with only this log entry.
                Log.e("WBTrackBIEventModule", "onBridgeCalled", e);
            }
        }
    }

    @Override
    public String getModuleName() {
        return "trackBIEvent";
    }
}
