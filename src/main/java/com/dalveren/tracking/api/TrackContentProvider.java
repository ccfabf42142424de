package com.dalveren.tracking.api;

import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.dalveren.sz.track.base.api.IEvent;
import com.dalveren.sz.track.base.api.Tracker;
import com.dalveren.sz.track.base.util.Logger;
import com.dalveren.tracking.query.TrackingQueryHelper;
import com.dalveren.tracking.util.AppInfo;

public class TrackContentProvider extends BaseContentProvider {

    /**
     * Set in setupContext; passed to InternalTrackRegistry.init4 on an init request.
     */
    public Context appContext;

    /**
     * Empty until initUriMatcher runs; buildUri needs it set, so each request method calls
     * initUriMatcher first.
     */
    public static String authority;

    public static void requestFlush(Context context, String trackId, boolean foreground) {
        initUriMatcher(context);
        ContentValues values = new ContentValues();
        values.put("key.track_id", trackId);
        values.put("key.is_foreground", foreground);
        context.getContentResolver().insert(buildUri("/flush"), values);
    }

    public static void requestTrackJson(Context context, String trackId, String json) {
        // Unlike requestFlush and requestClear, failures here are caught and logged, so callers
        // such as requestTrackEvent never see them.
        try {
            initUriMatcher(context);
            ContentValues values = new ContentValues();
            values.put("key.track_id", trackId);
            values.put("key.track_event", json);
            Logger.withTag("data_tracking_tag")
                    .logInfo("provider request track event [%s]", values);
            context.getContentResolver().insert(buildUri("/track"), values);
        } catch (Exception ex) {
            Logger.logThrowableWithMessage(ex, "process is %s", AppInfo.getMyProcessName(context));
        }
    }

    public static void requestTrackEvent(Context context, String trackId, IEvent event) {
        try {
            String json = event.toJson();
            requestTrackJson(context, trackId, json);
        } catch (Exception ex) {
            Logger.logThrowableWithMessage(ex, "process is %s", AppInfo.getMyProcessName(context));
        }
    }

    public static Uri buildUri(String str) {
        return Uri.parse("content://" + authority + str);
    }

    public static void requestInit(Context context) {
        initUriMatcher(context);
        ContentValues values = new ContentValues();
        // An empty ContentValues is enough, since the init branch in insert reads nothing from it.
        context.getContentResolver().insert(buildUri("/init"), values);
    }

    public static void requestClear(Context context, String trackId) {
        initUriMatcher(context);
        ContentValues values = new ContentValues();
        values.put("key.track_id", trackId);
        context.getContentResolver().insert(buildUri("/clear"), values);
    }

    public static void addTestTrack(Context context, String packageName) {
        initUriMatcher(context);
        Logger.withTag("data_tracking_tag").logWarn("TrackContentProvider add test clear");
        ContentValues values = new ContentValues();
        values.put("key.track_id", packageName);
        values.put("key.is_insert", true);
        values.put("key.count", 50);
        context.getContentResolver().insert(buildUri("/test"), values);
    }

    public static void requestClearMemory(Context context, String packageName) {
        initUriMatcher(context);
        Logger.withTag("data_tracking_tag").logWarn("TrackContentProvider begin clear");
        ContentValues values = new ContentValues();
        values.put("key.track_id", packageName);
        context.getContentResolver().insert(buildUri("/clear_memory"), values);
    }

    private static final int ACTION_INIT = 1;

    private static final int ACTION_TRACK = 2;

    private static final int ACTION_FLUSH = 5;

    private static final int ACTION_CLEAR = 6;

    private static final int ACTION_CLEAR_MEMORY = 7;

    private static final int ACTION_TEST = 8;

    public static UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    public static void initUriMatcher(Context context) {
        // Guarded by the empty authority, so the paths are registered once per process and later
        // calls only return.
        if (TextUtils.isEmpty(authority)) {
            authority = AppInfo.getPackageName(context) + ".TrackContentProvider";
            uriMatcher.addURI(authority, "/init", ACTION_INIT);
            uriMatcher.addURI(authority, "/track", ACTION_TRACK);
            uriMatcher.addURI(authority, "/flush", ACTION_FLUSH);
            uriMatcher.addURI(authority, "/clear", ACTION_CLEAR);
            uriMatcher.addURI(authority, "/clear_memory", ACTION_CLEAR_MEMORY);
            uriMatcher.addURI(authority, "/test", ACTION_TEST);
        }
    }

    @Override
    public boolean onCreate() {
        setupContext();
        return true;
    }

    public final void setupContext() {
        Context context = getContext();
        // Without a context, appContext stays null and the matcher is left to the first request
        // helper to set up.
        if (context == null) {
            return;
        }
        // Turns on debug logging when the query helper reports logging enabled. Otherwise the
        // Logger default level is used.
        Logger.setMinLevel(TrackingQueryHelper.isLogEnabled(context) ? Log.DEBUG : Logger.defaultLevel);
        appContext = context.getApplicationContext();
        initUriMatcher(context);
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        // Codes are the ACTION_ constants registered in initUriMatcher; an unregistered URI yields
        // UriMatcher.NO_MATCH and falls to the last branch, which logs and ignores it.
        int code = uriMatcher.match(uri);
        if (code == ACTION_INIT) {
            InternalTrackRegistry.init4(appContext);
        } else if (code == ACTION_FLUSH) {
            handleFlush(values);
        } else if (code == ACTION_TRACK) {
            handleTrack(values);
        } else if (code == ACTION_CLEAR) {
            handleClear(values);
        } else if (code == ACTION_CLEAR_MEMORY) {
            handleClearMemory(values);
        } else {
            Logger.withTag("data_tracking_tag").logThrowable(new UnsupportedOperationException("Not yet implemented"));
        }
        return null;
    }

    public final void handleClearMemory(@NonNull ContentValues values) {
        try {
            // The id is the package name sent by requestClearMemory; any failure is logged.
            Tracker trackAPI = InternalTrackRegistry.getTrackAPI(values.getAsString("key.track_id"));
            trackAPI.clearMemory();
        } catch (Exception ex) {
            Logger.withTag("data_tracking_tag").logThrowable(ex);
        }
    }

    public final void handleClear(@NonNull ContentValues values) {
        // InternalTrackRegistry maps "default_track_id" to the package name, so a default client
        // tracker clears the package's instance.
        Tracker trackAPI = InternalTrackRegistry.getTrackAPI(values.getAsString("key.track_id"));
        trackAPI.clear();
    }

    public final void handleTrack(@NonNull ContentValues values) {
        try {
            String trackId;
            // A request without a track id goes to the package name's tracker, the same one
            // "default_track_id" resolves to.
            if (values.containsKey("key.track_id")) {
                trackId = values.getAsString("key.track_id");
            } else {
                trackId = AppInfo.getPackageName(getContext());
            }

            String json = values.getAsString("key.track_event");
            Logger.withTag("data_tracking_tag").logInfo("[%s] provider received track event request [%s]", trackId, json);
            // Example: values with key.track_id "default_track_id" and a JSON event resolve to the
            // package-name InternalTrackAPI, which queues the JSON on its worker and returns at
            // once; a null event is dropped there.
            InternalTrackRegistry.getTrackAPI(trackId).track(json);
        } catch (Exception ex) {
            Logger.withTag("data_tracking_tag_executing").logThrowable(ex);
        }
    }

    public final void handleFlush(@NonNull ContentValues values) {
        try {
            String trackId = values.getAsString("key.track_id");
            Logger.withTag("data_tracking_tag_executing").logVerbose("begin %s flush task", trackId);
            // getAsBoolean returns a Boolean, so a missing value comes back null and unboxing it
            // throws; the catch below logs that and no flush runs.
            boolean foreground = values.getAsBoolean("key.is_foreground");
            Tracker trackAPI = InternalTrackRegistry.getTrackAPI(trackId);
            trackAPI.flush(foreground);
        } catch (Exception ex) {
            Logger.withTag("data_tracking_tag_executing").logThrowable(ex);
        }
    }

}
