/*
 * Drops taps that follow the last allowed one within 500 ms.
 */
package com.dalveren.sz.mediasdk.mediautils.utils.view;

import android.os.SystemClock;

public final class ClickThrottle {
    private static final long INTERVAL_MS = 500;
    private static long lastClick;

    private ClickThrottle() {
    }

    public static synchronized boolean isClickAllowed() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < INTERVAL_MS) {
            return false;
        }
        lastClick = now;
        return true;
    }
}
