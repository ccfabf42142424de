package com.dalveren.debouncelib;

import android.os.SystemClock;

/**
 * Drops repeated triggers that come within a window of the last accepted one.
 */
public class Debouncer {

    private final long windowMillis;
    private long lastTriggered = -1;

    public Debouncer(long windowMillis) {
        this.windowMillis = windowMillis;
    }

    /** True while the window opened by the last {@link #markTriggered()} is still running. */
    public boolean isDebouncing() {
        return lastTriggered >= 0 && SystemClock.uptimeMillis() - lastTriggered < windowMillis;
    }

    public void markTriggered() {
        lastTriggered = SystemClock.uptimeMillis();
    }
}
