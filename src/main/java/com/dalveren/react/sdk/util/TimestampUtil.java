package com.dalveren.react.sdk.util;

import android.os.SystemClock;

/**
 * Time stamps for measuring durations: milliseconds since boot, never going backwards.
 */
public final class TimestampUtil {

    private TimestampUtil() {
    }

    public static long monotonicMillis() {
        return SystemClock.elapsedRealtime();
    }
}
