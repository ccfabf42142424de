/*
 * Keeps inbound and outbound event counts per track, saved in the record preferences file through
 * TrackingPreferences and mirrored in an in-memory map. Each key is the track name plus an "_in"
 * or "_out" suffix. recordInbound and recordOutbound bump a shared "all" counter plus the given id
 * and name. incrementCount reads the current value through getCount, which falls back to the
 * preferences on a cache miss, then writes the new value to both stores. getInboundCounts and
 * getOutboundCounts read only from preferences and strip the suffix.
 */
package com.dalveren.tracking.persistence;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.dalveren.tracking.util.ThreadHelper;

import java.util.HashMap;
import java.util.Map;

public class EventCounter {

    public static EventCounter getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * In-memory cache keyed by buildKey. It is written only through tasks posted with
     * ThreadHelper.postToWork, so an entry can lag behind a preference value that was just read or
     * written.
     */
    public final ArrayMap<String, Integer> counts = new ArrayMap<>();

    private void putCount(String key, Integer count) {
        counts.put(key, count);
    }

    private void putCountValue(String key, int count) {
        counts.put(key, count);
    }

    public Map<String, Integer> getInboundCounts(Context context) {
        Map<String, Integer> all = TrackingPreferences.create(context).getAllCounts();
        Map<String, Integer> in = new HashMap<>();
        for (Map.Entry<String, Integer> e : all.entrySet()) {
            String key = e.getKey();
            if (isInKey(key)) {
                Integer value = e.getValue();
                if (value != null) {
                    // Example: the stored key "page_in" with value 3 becomes the entry "page" -> 3
                    // in the result.
                    in.put(stripSuffix(key, true), value);
                }
            }
        }

        return in;
    }

    public Map<String, Integer> getOutboundCounts(Context context) {
        Map<String, Integer> all = TrackingPreferences.create(context).getAllCounts();
        Map<String, Integer> in = new HashMap<>();
        for (Map.Entry<String, Integer> e : all.entrySet()) {
            String key = e.getKey();
            if (isOutKey(key)) {
                Integer value = e.getValue();
                if (value != null) {
                    in.put(stripSuffix(key, false), value);
                }
            }
        }
        return in;
    }

    public final String stripSuffix(String key, boolean in) {
        return key.replace(in ? "_in" : "_out", "");
    }

    public void recordInbound(Context context, String id, String name) {
        // Each of the three calls is skipped if its track is empty, so an empty name still counts
        // toward "all" and the id.
        incrementCount(context, "all", true);
        incrementCount(context, id, true);
        incrementCount(context, name, true);
    }

    public void recordOutbound(Context context, String id, String name) {
        incrementCount(context, "all", false);
        incrementCount(context, id, false);
        incrementCount(context, name, false);
    }

    public final int getCount(Context context, String track, boolean in) {
        if (TextUtils.isEmpty(track)) return 0;
        String key = buildKey(track, in);
        Integer count = counts.get(key);
        // On a cache miss, the preference value is returned right away (0 if it was never
        // written), and the cache is filled later on the work thread.
        if (count == null) {
            count = TrackingPreferences.create(context).getSavedCount(key);
            Integer finalCount = count;
            ThreadHelper.postToWork(() -> putCount(key, finalCount));
        }
        return count;
    }

    public final void incrementCount(Context context, String track, boolean in) {
        if (TextUtils.isEmpty(track)) return;
        String key = buildKey(track, in);
        // Example: with "home_in" stored as 4, the new count is 5, and it goes to both the cache
        // and the preferences.
        int count = getCount(context, track, in) + 1;
        ThreadHelper.postToWork(() -> putCountValue(key, count));
        TrackingPreferences.create(context).putCount(key, count);
    }

    public final boolean isInKey(String key) {
        return key.endsWith("_in");
    }

    public final boolean isOutKey(String key) {
        return key.endsWith("_out");
    }

    public final String buildKey(String track, boolean in) {
        return track + (in ? "_in" : "_out");
    }

    public static class InstanceHolder {
        /**
         * Created when the holder class is first initialized, so every caller shares one counter
         * and its cache.
         */
        public static volatile EventCounter sInstance = new EventCounter();

        public static EventCounter getInstance() {
            return sInstance;
        }
    }
}
