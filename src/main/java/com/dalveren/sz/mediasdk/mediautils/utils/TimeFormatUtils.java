/*
 * Formats a duration in seconds for display: 15 gives "15", 75 gives "1:15".
 */
package com.dalveren.sz.mediasdk.mediautils.utils;

import java.util.Locale;

public final class TimeFormatUtils {
    private TimeFormatUtils() {
    }

    public static String formatDuration(int seconds) {
        if (seconds < 60) {
            return String.valueOf(Math.max(seconds, 0));
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
