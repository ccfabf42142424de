/*
 * Tracker that does the actual work for one track id on the provider side. A JSON event enters
 * through track, is posted to a shared background handler, and dispatchTrack then fills in the
 * view_is_back flag, rebuilds the adapter list from TrackingQueryHelper and hands the JSON to each
 * adapter with the context and track id. Clear, clear-memory and flush go straight to
 * TrackingMessenger or the tracker singleton on the calling thread, and exceptions in them are
 * logged with the process name rather than thrown.
 */
package com.dalveren.tracking.api;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.dalveren.shopeetracker.ShopeeTracker;
import com.dalveren.sz.track.base.api.IEvent;
import com.dalveren.sz.track.base.api.Tracker;
import com.dalveren.sz.track.base.util.JsonUtils;
import com.dalveren.sz.track.base.util.Logger;
import com.dalveren.tracking.CrashClearHandler;
import com.dalveren.tracking.adapter.BiEventTracker;
import com.dalveren.tracking.adapter.TrackingAdapter;
import com.dalveren.tracking.message.TrackingMessenger;
import com.dalveren.tracking.model.AppEvent;
import com.dalveren.tracking.model.TrackEvent;
import com.dalveren.tracking.query.TrackingQueryHelper;
import com.dalveren.tracking.util.AppInfo;
import com.dalveren.tracking.util.BackgroundThread;
import com.dalveren.tracking.util.RecentEventQueue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class InternalTrackAPI implements Tracker {
    public final Context appContext;
    /**
     * Static, so instances for all track ids post to the same handler, and their work runs in the
     * order it was posted.
     */
    public final static Handler workHandler = new BackgroundThread("track_worker").createHandler();
    /**
     * Rebuilt by reloadAdapters; a copy-on-write list lets dispatchTrack iterate a snapshot while
     * another thread clears and refills it.
     */
    public List<BiEventTracker> trackAdapters = new CopyOnWriteArrayList<>();
    public final String trackId;

    public InternalTrackAPI(Context context, String trackId) {
        this.appContext = context.getApplicationContext();
        this.trackId = trackId;
        // Runs init from the constructor, so adapters are loaded and the crash handler possibly
        // installed before the registry hands out the instance.
        init();
    }

    @Override
    public void init() {
        reloadAdapters(appContext);
        if (TrackingQueryHelper.isExceptionHandleNeeded(appContext)) {
            CrashClearHandler.getInstance().install();
        }
    }

    @Override
    public void clear() {
        try {
            TrackingMessenger.getInstance(appContext).flush();
        } catch (Exception ex) {
            Logger.logThrowableWithMessage(ex, "process is %s", AppInfo.getMyProcessName(appContext));
        }
    }

    @Override
    public void clearMemory() {
        try {
            TrackingMessenger.getInstance(appContext).clearMemoryQueue(AppInfo.getPackageName(appContext));
        } catch (Exception ex) {
            Logger.logThrowableWithMessage(ex, "process is %s", AppInfo.getMyProcessName(appContext));
        }
    }

    @Override
    public void flush(boolean foreground) {
        try {
            if (ShopeeTracker.isInitialized() && ShopeeTracker.getInstance().isEnabled()) {
                ShopeeTracker.getInstance().schedule(foreground);
            }
        } catch (Exception ex) {
            Logger.logThrowableWithMessage(ex, "process is %s", AppInfo.getMyProcessName(appContext));
        }
    }

    @Override
    public void updateAppStartTime() {

    }

    /**
     * Same steps as init; called before each dispatch so changes reported by TrackingQueryHelper
     * take effect on the next event.
     */
    public final void refreshTrackers() {
        reloadAdapters(appContext);
        if (TrackingQueryHelper.isExceptionHandleNeeded(appContext)) {
            CrashClearHandler.getInstance().install();
        }
    }

    @Override
    public void track(String json) {
        // Null or empty JSON is dropped here, before anything is queued.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        workHandler.post(() -> dispatchTrack(json));
    }

    private void dispatchTrack(String json) {
        json = addIsBackForViewEvent(json);
        // Adapters are reloaded for every event, so the list used below reflects the query
        // helper's state at dispatch time.
        refreshTrackers();
        for (BiEventTracker biEventTracker : trackAdapters) {
            Logger.withTag("data_tracking_tag").logInfo("[%s] do track in workHandler", biEventTracker.getClass().getName());
            biEventTracker.track(appContext, trackId, json);
        }
    }

    // Adds "view_is_back" to view events that do not carry it yet.
    public final String addIsBackForViewEvent(String json) {
        if (TextUtils.isEmpty(json)) {
            return "";
        }

        try {
            JsonObject root = JsonUtils.parseJsonObject(json);
            String operation = JsonUtils.getOperation(root);
            if (!TextUtils.equals(operation, "view")) {
                return json;
            }

            JsonObject dataObject = JsonUtils.getData(root);
            // The flag is computed only when data is missing or view_is_back is empty; only then
            // does addRecent record the page type, so the recent queue changes just for such
            // events, and its boolean result becomes the flag.
            if (dataObject == null || TextUtils.isEmpty(JsonUtils.getString(dataObject, "view_is_back"))) {
                String type = JsonUtils.getPageType(root);
                boolean back = RecentEventQueue.getInstance().addRecent(type);
                dataObject = dataObject == null ? new JsonObject() : dataObject;
                JsonUtils.putBooleanIfAbsent(dataObject, "view_is_back", back);
                return JsonUtils.toJson(root);
            }
            return json;
        } catch (Exception ex) {
            // Any parse or write error is logged and the input returned unchanged, so the event is
            // still sent, only without the flag.
            Logger.withTag("addIsBackForViewEvent").logThrowable(ex);
            return json;
        }
    }

    @Override
    public void track(IEvent event) {
        try {
            // Serialization happens on the caller's thread; a throwing toJson is logged and
            // nothing is queued.
            String eventJson = event.toJson();
            track(eventJson);
        } catch (Exception ex) {
            Logger.logThrowableWithMessage(ex, "process is %s", AppInfo.getMyProcessName(appContext));
        }
    }

    @Override
    public void trackAppStart() {
        // The start event takes the same path as any event: toJson, then track(String) and the
        // worker queue.
        TrackEvent appEvent = createAppStartEvent();
        track(appEvent);
    }

    public final TrackEvent createAppStartEvent() {
        return new AppEvent.AppStartEvent();
    }

    @Override
    public void trackAppEnd() {

    }

    @Override
    public void trackAppEnd(long timeStamp) {

    }

    @Override
    public void trackPerf(IEvent event) {
        try {
            String eventJson = event.toJson();
            track(eventJson);
        } catch (Exception ex) {
            Logger.logThrowableWithMessage(ex, "process is %s", AppInfo.getMyProcessName(appContext));
        }
    }

    public final void reloadAdapters(Context context) {
        // Cleared first, so with an empty sgAppId the list ends empty and dispatchTrack sends to
        // no adapter; otherwise it holds one TrackingAdapter.
        trackAdapters.clear();
        String sgAppId = TrackingQueryHelper.getSgAppId(context);
        if (!TextUtils.isEmpty(sgAppId)) {
            trackAdapters.add(new TrackingAdapter(sgAppId, context));
        }
    }

    @Override
    public String toString() {
        return "InternalTrackAPI{" +
                "context=" + appContext +
                ", trackAdapters=" + trackAdapters +
                ", trackId=" + trackId +
                '}';
    }
}
