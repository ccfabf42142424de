/*
 * Web bridge "trackBIEvent" that takes a JSON array encoded as a string and splits it into one
 * tracker call per element, each element re-serialized to its own JSON string.
 */
package com.dalveren.addon.bitracker.bridge.web;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.dalveren.addon.bitracker.BiTracker;
import com.dalveren.addon.bitracker.proto.EventsHolder;
import com.dalveren.addon.common.GsonHolder;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;

public final class TrackEventBridge extends BridgeModule<EventsHolder, Void> {

    public final BiTracker tracker;

    @Override
    public String getModuleName() {
        return "trackBIEvent";
    }

    public TrackEventBridge(Context context, BiTracker tracker) {
        super(context, EventsHolder.class, Void.class);

        this.tracker = tracker;
    }

    @Override
    public void onBridgeCalled(EventsHolder eventsHolder) {
        if (eventsHolder == null) {
            return;
        }

        // The catch also covers exceptions from the tracker, so a failure mid-loop stops the
        // remaining elements while earlier ones stay tracked. Input that is not a JSON array also
        // ends here.
        try {
            String events = eventsHolder.getEvents();
            if (events != null) {
                JsonArray dataBlocks = GsonHolder.GSON.fromJson(events, JsonArray.class);
                if (dataBlocks != null) {
                    // For example, events [{"a":1},{"b":2}] make two calls, first with {"a":1} and
                    // then with {"b":2}, in array order.
                    for (JsonElement dataBlock : dataBlocks) {
                        String dataBlockString = GsonHolder.GSON.toJson(dataBlock);
                        if (dataBlockString != null) {
                            this.tracker.trackBiEvent(dataBlockString);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // malformed events are ignored
        }
    }
}
