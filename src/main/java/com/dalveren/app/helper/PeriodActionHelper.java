/*
 * Throttles recurring actions by storing, per key in the "periodAction" preferences, the time
 * after which the action is due again. updatePeriod writes now plus the key's default duration and
 * isPeriodExpired compares the stored time with now, so a caller checks, runs the action, then
 * updates.
 */
package com.dalveren.app.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PeriodActionHelper {
    public static class PeriodDurations {
        public static final long fetchFeatureToggleDuration = TimeUnit.DAYS.toMillis(2);
        public static final long fetchFeatureToggleV0Duration = TimeUnit.DAYS.toMillis(2);
    }

    /**
     * Keys without an entry here get a duration of 0 in updatePeriod.
     */
    public static final Map<String, Long> periodDefaults = new HashMap<>();

    static {
        periodDefaults.put("fetch_feature_toggle", PeriodDurations.fetchFeatureToggleDuration);
        periodDefaults.put("fetch_feature_toggle_v0", PeriodDurations.fetchFeatureToggleV0Duration);
    }

    public static long getPeriodTimestamp(Context context, String key) {
        if (context == null) {
            return 0;
        }
        SharedPreferences preferences = context.getSharedPreferences("periodAction", Context.MODE_PRIVATE);
        return preferences.getLong(key, 0);
    }

    public static boolean isPeriodExpired(Context context, String key) {
        if (context == null) {
            return false;
        }
        long ts = getPeriodTimestamp(context, key);
        // No stored value (0) counts as expired; a null context reports not expired, so nothing
        // runs without one.
        return ts == 0 || ts < System.currentTimeMillis();
    }

    public static long updatePeriod(Context context, String key) {
        if (context == null) {
            return 0;
        }
        SharedPreferences preferences = context.getSharedPreferences("periodAction", Context.MODE_PRIVATE);
        // Example: "fetch_feature_toggle" adds 2 days, 172,800,000 ms, keeping the action blocked
        // that long; an unknown key stores the current time and is expired once the clock moves
        // past it.
        long duration = periodDefaults.get(key) != null ? periodDefaults.get(key) : 0;
        long targetTimestamp = System.currentTimeMillis() + duration;
        // apply writes to disk in the background, but later reads in this process already see the
        // new value.
        preferences.edit().putLong(key, targetTimestamp).apply();
        return targetTimestamp;
    }
}
