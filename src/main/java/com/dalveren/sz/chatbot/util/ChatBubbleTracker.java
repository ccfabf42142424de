/*
 * Builds analytics events for the floating chat bubble and sends them to the SDK tracker module on
 * a background thread. Each track method packs its fields into a JSON object and calls trackEvent,
 * which submits a job through Task.callInBackground. That job looks up the operation, page and
 * target fields for the event name in EventConfigLoader. It then wraps them, with the data and a
 * usage id, into a v3 Android TrackingEvent. init must run before any job executes, because
 * eventConfig is only assigned there.
 */
package com.dalveren.sz.chatbot.util;

import android.content.Context;

import bolts.Task;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dalveren.sdk.SdkRegistry;
import com.dalveren.sdk.modules.app.tracker.TrackingEvent;
import com.dalveren.sz.offlinemanager.tracking.entity.UpLoadEventEntity;

import java.util.concurrent.Callable;

public class ChatBubbleTracker {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    public volatile static ChatBubbleTracker instance = null;
    public EventConfigLoader eventConfig;

    public static ChatBubbleTracker getInstance() {
        if (instance == null) {
            synchronized (ChatBubbleTracker.class) {
                if (instance == null) {
                    instance = new ChatBubbleTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Each call builds a new loader, which reads the event asset again.
     */
    public void init(Context context) {
        eventConfig = new EventConfigLoader(context);
    }

    public void trackFloatingAccess(boolean hasAccess) {
        JsonObject data = new JsonObject();
        data.addProperty("has_access", hasAccess);
        trackEvent("shopee_assistant_action_get_floating_access", data);
    }

    public void trackBubbleClick(String liveChatSessionId, String status) {
        JsonObject data = new JsonObject();
        data.addProperty("live_chat_session_id", liveChatSessionId);
        data.addProperty("status", status);
        trackEvent("shopee_assistant_floating_bubble_click", data);
    }

    public void trackBubbleClose(String liveChatSessionId, String status) {
        JsonObject data = new JsonObject();
        data.addProperty("live_chat_session_id", liveChatSessionId);
        data.addProperty("status", status);
        trackEvent("shopee_assistant_floating_bubble_close_click", data);
    }

    public void trackBubbleImpression(String liveChatSessionId, String status) {
        JsonObject data = new JsonObject();
        data.addProperty("live_chat_session_id", liveChatSessionId);
        data.addProperty("status", status);
        // Impressions are wrapped in a one-element array, giving
        // {"viewed_objects":[{"live_chat_session_id":…,"status":…}]}. Click and close events send
        // the flat object instead.
        JsonArray viewedObjects = new JsonArray();
        viewedObjects.add(data);
        JsonObject result = new JsonObject();
        result.add("viewed_objects", viewedObjects);
        trackEvent("shopee_assistant_floating_bubble_impression", result);
    }

    /**
     * Every event sent through this method uses usage id 0.
     */
    public final void trackEvent(String event, JsonObject data) {
        this.submitEventAsync(event, 0, data);
    }

    public final void submitEventAsync(final String event, final int usageId, final JsonObject data) {
        // The returned Task is not kept, so the caller never sees an exception thrown while
        // building or logging the event.
        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                return sendTrackingEvent(event, data, usageId);
            }
        });
    }

    private Object sendTrackingEvent(String event, JsonObject data, int usageId) throws Exception {
        // For an unknown event name the loader still returns a new, default entity, so the
        // builders receive that entity's default field values.
        final UpLoadEventEntity config = eventConfig.getEventEntity(event);

        final TrackingEvent.TrackingInfo info =
            new TrackingEvent.TrackingInfo.Builder()
                .operation(config.getOperation())
                .data(data)
                .pageSection(config.getPage_section())
                .pageType(config.getPage_type())
                .targetType(config.getTarget_type())
                .usageId(usageId)
                .build();

        final TrackingEvent trackingEvent =
            new TrackingEvent.Builder()
                .info(info)
                .type("v3")
                .source("android")
                .timestamp(System.currentTimeMillis())
                .build();

        SdkRegistry.getModules().getTrackerModule().logTrackingEvent(trackingEvent);
        return null;
    }
}
