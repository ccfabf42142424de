/*
 * Durations of picked media: clamping to the allowed range and showing them as m:ss.
 */
package com.dalveren.sz.mediasdk.ui.uti;

import android.text.TextUtils;

import java.util.Locale;

public final class MediaDurationUtils {

    private MediaDurationUtils() {
    }

    /** duration (ms) held within [min, max]; a max of 0 or less sets no upper bound. */
    public static long getValidDuration(long duration, long min, long max) {
        long result = Math.max(duration, min);
        return max > 0 ? Math.min(result, max) : result;
    }

    /** The clamped duration as m:ss. */
    public static String formatDuration(long duration, long min, long max) {
        long seconds = Math.round(getValidDuration(duration, min, max) / 1000.0);
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public static double toSeconds(double seconds) {
        return seconds;
    }

    /** A duration in seconds written as text; 0 when it is not a number. */
    public static double toSeconds(String seconds) {
        if (TextUtils.isEmpty(seconds)) {
            return 0;
        }
        try {
            return Double.parseDouble(seconds.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
