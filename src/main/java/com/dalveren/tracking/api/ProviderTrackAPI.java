/*
 * Client-side Tracker that does no tracking itself: each call becomes a TrackContentProvider
 * request tagged with this instance's track id, and request failures are logged with the process
 * name instead of thrown. Events are turned into JSON before the request is built, and the
 * provider's InternalTrackAPI does the actual work.
 */
package com.dalveren.tracking.api;

import android.content.Context;

import com.dalveren.sz.track.base.api.IEvent;
import com.dalveren.sz.track.base.api.TrackApiHelper;
import com.dalveren.sz.track.base.api.Tracker;
import com.dalveren.sz.track.base.util.Logger;
import com.dalveren.tracking.model.AppEvent;
import com.dalveren.tracking.model.TrackEvent;
import com.dalveren.tracking.util.AppInfo;

public class ProviderTrackAPI implements Tracker {
    public final Context appContext;
    /**
     * Sent with every track, flush and clear request. On the provider side, "default_track_id"
     * resolves to the package name.
     */
    public String trackId;

    public ProviderTrackAPI(Context context, String trackId) {
        this.appContext = context.getApplicationContext();
        this.trackId = trackId;
    }

    @Override
    public void init() {
        // Only registers with TrackApiHelper; it sends no init request to the provider.
        TrackApiHelper.attach(this);
    }

    @Override
    public void clear() {
        try {
            TrackContentProvider.requestClear(appContext, trackId);
        } catch (Exception ex) {
            Logger.logThrowableWithMessage(ex, "process is %s", AppInfo.getMyProcessName(appContext));
        }
    }

    @Override
    public void clearMemory() {
        try {
            // Sends the package name rather than trackId, so the request targets the package
            // name's tracker whatever this instance's track id is.
            TrackContentProvider.requestClearMemory(appContext, AppInfo.getPackageName(appContext));
        } catch (Exception ex) {
            Logger.logThrowableWithMessage(ex, "process is %s", AppInfo.getMyProcessName(appContext));
        }
    }

    @Override
    public void flush(boolean foreground) {
        try {
            TrackContentProvider.requestFlush(appContext, trackId, foreground);
        } catch (Exception ex) {
            Logger.logThrowableWithMessage(ex, "process is %s", AppInfo.getMyProcessName(appContext));
        }
    }

    @Override
    public void updateAppStartTime() {

    }

    @Override
    public void track(String json) {
        try {
            // No empty check here; the provider's InternalTrackAPI.track drops null or empty JSON.
            TrackContentProvider.requestTrackJson(appContext, trackId, json);
        } catch (Exception ex) {
            Logger.logThrowableWithMessage(ex, "process is %s", AppInfo.getMyProcessName(appContext));
        }
    }

    @Override
    public void trackAppStart() {
        // Goes through track(IEvent), so the start event reaches the provider as JSON like any
        // other event.
        TrackEvent appEvent = createAppStartEvent();
        track(appEvent);
    }

    public final TrackEvent createAppStartEvent() {
        return new AppEvent.AppStartEvent();
    }

    @Override
    public void trackAppEnd() {
        TrackEvent appEvent = new AppEvent.AppEndEvent();
        track(appEvent);
    }

    @Override
    public void trackAppEnd(long timeStamp) {
        TrackEvent appEvent = new AppEvent.AppEndEvent();
        // Only the timestamp differs from trackAppEnd(); the event is otherwise built the same
        // way.
        appEvent.setEventTimestamp(timeStamp);
        track(appEvent);
    }

    @Override
    public void trackPerf(IEvent event) {
        try {
            // Same request as track(IEvent), so on the provider side a performance event arrives
            // by the same route as any other.
            TrackContentProvider.requestTrackEvent(appContext, trackId, event);
        } catch (Exception ex) {
            Logger.logThrowableWithMessage(ex, "process is %s", AppInfo.getMyProcessName(appContext));
        }
    }

    @Override
    public void track(IEvent event) {
        try {
            TrackContentProvider.requestTrackEvent(appContext, trackId, event);
        } catch (Exception ex) {
            Logger.logThrowableWithMessage(ex, "process is %s", AppInfo.getMyProcessName(appContext));
        }
    }

}
