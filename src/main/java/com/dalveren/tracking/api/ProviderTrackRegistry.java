/*
 * Entry point for callers outside the provider: initWithConfig stores the context and installs
 * ApcTrackContentProvider with the given config, and getTrackAPI hands out one ProviderTrackAPI
 * per track id, cached for later calls. Until initWithConfig has run, getTrackAPI returns the
 * no-op EmptyTrackAPI and caches nothing.
 */
package com.dalveren.tracking.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.dalveren.sz.track.ApcTrackContentProvider;
import com.dalveren.sz.track.base.config.TrackConfig;
import com.dalveren.sz.track.base.api.Tracker;
import com.dalveren.sz.track.base.util.Logger;
import com.dalveren.tracking.util.AppInfo;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ProviderTrackRegistry {
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public static final ConcurrentHashMap<String, Tracker> trackApiMap = new ConcurrentHashMap<>();


    public static void initWithConfig(Context context, TrackConfig trackConfig) {
        // Stored even when trackConfig is null, so getTrackAPI stops returning EmptyTrackAPI after
        // any call.
        appContext = context.getApplicationContext();
        if (trackConfig != null) {
            // The overrides and the config go in before install, so the installed provider
            // receives them; the log level then follows isPerfEnabled.
            trackConfig.withOverride("common_perf", 5);
            trackConfig.withOverride("app", 100);
            trackConfig.withOverride("apm", 100);
            trackConfig.withOverride("error", 100);
            ApcTrackContentProvider.install(context, trackConfig);
            Logger.setMinLevel(trackConfig.isPerfEnabled() ? Log.DEBUG : Logger.defaultLevel);
        }
    }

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
        if (appContext == null) {
            Logger.withTag("data_tracking_tag").logDebug("can not getInstance because not init");
            return EmptyTrackAPI.Instance;
        }

        // Ids are cached exactly as given, so "default_track_id" is kept under that key here; new
        // trackers are created without calling init.
        if (trackApiMap.containsKey(trackId)) {
            return trackApiMap.get(trackId);
        } else {
            ProviderTrackAPI o = new ProviderTrackAPI(appContext, trackId);
            trackApiMap.put(trackId, o);
            return o;
        }
    }

    public static void flushAll(boolean foreground) {
        // Each cached tracker sends its own flush request with its id; only ProviderTrackAPI
        // instances are ever put in the map.
        Set<Map.Entry<String, Tracker>> entrySet = trackApiMap.entrySet();
        for (Map.Entry<String, Tracker> entry:entrySet) {
            Tracker value = entry.getValue();
            value.flush(foreground);
        }
    }

    public static void addTestTrack(Context context) {
        try {
            TrackContentProvider.addTestTrack(context, AppInfo.getPackageName(context));
        } catch (Exception ex) {
            Logger.logThrowableWithMessage(ex, "process is %s", AppInfo.getMyProcessName(context));
        }
    }

}
