package com.dalveren.app.util.strictmode;

import android.os.Looper;
import android.os.SystemClock;

import com.dalveren.log.LogUtil;

/**
 * Watches one unit of background work (a processor or an interactor run): it warns when the work
 * runs on the main thread or takes longer than SLOW_MS, and logs its failures.
 */
public class StrictModeMonitor {

    public static final long SLOW_MS = 1000;
    private static final String TAG = "StrictModeMonitor";

    private final String name;
    private long runStart;
    private long workStart;

    public StrictModeMonitor(String name) {
        this.name = name;
    }

    public void reset() {
        runStart = 0;
        workStart = 0;
    }

    /** The work is about to be scheduled. */
    public void onRunStart() {
        runStart = SystemClock.uptimeMillis();
    }

    /** The work itself starts. */
    public void onWorkStart() {
        workStart = SystemClock.uptimeMillis();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            LogUtil.warn(TAG, name + " runs on the main thread");
        }
    }

    public void onWorkEnd() {
        long now = SystemClock.uptimeMillis();
        long cost = now - workStart;
        if (cost > SLOW_MS) {
            LogUtil.warn(TAG, name + " took " + cost + " ms" + (runStart > 0 ? ", " + (workStart - runStart) + " ms queued" : ""));
        }
    }

    public void onWorkError(Throwable e) {
        LogUtil.error(TAG, name + " failed: " + e);
    }

    public void start() {
        onWorkStart();
    }

    public void stop() {
        onWorkEnd();
    }

    public void fail(Throwable e) {
        onWorkError(e);
    }
}
