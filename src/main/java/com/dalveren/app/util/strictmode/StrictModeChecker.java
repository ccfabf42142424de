package com.dalveren.app.util.strictmode;

import android.os.SystemClock;

import com.dalveren.log.LogUtil;

/**
 * Times a screen's creation on the main thread and warns when it takes longer than SLOW_MS.
 */
public class StrictModeChecker {

    public static final long SLOW_MS = 500;
    private static final String TAG = "StrictModeChecker";

    private final String screenName;
    private long startTime;

    public StrictModeChecker(String screenName) {
        this.screenName = screenName;
    }

    public void start() {
        startTime = SystemClock.uptimeMillis();
    }

    public void finish() {
        long cost = SystemClock.uptimeMillis() - startTime;
        if (cost > SLOW_MS) {
            LogUtil.warn(TAG, screenName + " took " + cost + " ms to create");
        }
    }
}
