/*
 * Keeps one InternalTrackAPI per track id, creating each on first request from the context stored
 * by init4. The default id is mapped to the package name, so the default tracker and the one keyed
 * by the package name are the same object.
 */
package com.dalveren.tracking.api;

import android.annotation.SuppressLint;
import android.content.Context;

import com.dalveren.sz.track.base.api.Tracker;
import com.dalveren.tracking.util.AppInfo;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class InternalTrackRegistry {
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public static final ConcurrentHashMap<String, InternalTrackAPI> trackInstances = new ConcurrentHashMap<>();


    /**
     * 默认的TrackAPI
     */
    public static Tracker getDefaultTrackAPI() {
        return getTrackAPI("default_track_id");
    }

    /**
     * 标签作为trackId
     */
    public static Tracker getTrackAPI(String trackId) {
        if ("default_track_id".equals(trackId)) {
            trackId = AppInfo.getPackageName(appContext);
        }
        InternalTrackAPI o = trackInstances.get(trackId);
        // If two threads miss at once, both construct an instance, but putIfAbsent keeps the first
        // one stored and the other is discarded.
        if (o == null) {
            // appContext must already be set by init4, since the constructor calls
            // getApplicationContext on the context it receives.
            o = new InternalTrackAPI(appContext, trackId);
            InternalTrackAPI existing = trackInstances.putIfAbsent(trackId, o);
            if (existing != null) {
                o = existing;
            }
        }
        return o;
    }

    public static synchronized void init4(Context context) {
        appContext = context.getApplicationContext();
        // The default tracker is made first, so the loop below initialises it again along with
        // every other stored instance.
        InternalTrackRegistry.getDefaultTrackAPI().init();

        Set<Map.Entry<String, InternalTrackAPI>> entrySet = trackInstances.entrySet();
        for (Map.Entry<String, InternalTrackAPI> entry: entrySet) {
            InternalTrackAPI value = entry.getValue();
            value.init();
        }
    }
}
