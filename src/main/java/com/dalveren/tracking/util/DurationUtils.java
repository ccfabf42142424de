package com.dalveren.tracking.util;

/**
 * Durations of tracking events: the measured (origin) duration in milliseconds is reported as
 * event_duration in whole seconds, rounded to the nearest; negative values give 0.
 */
public final class DurationUtils {

    private DurationUtils() {
    }

    public static long getEventDuration(long originDurationMs) {
        if (originDurationMs <= 0) {
            return 0;
        }
        return (originDurationMs + 500) / 1000;
    }
}
