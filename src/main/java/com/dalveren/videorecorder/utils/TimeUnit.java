package com.dalveren.videorecorder.utils;

/**
 * Time units of the media code, converting between milliseconds and microseconds.
 */
public enum TimeUnit {
    MILLISECONDS(1000L),
    MICROSECONDS(1L);

    /** Length of one unit in microseconds. */
    public final long micros;

    TimeUnit(long micros) {
        this.micros = micros;
    }

    public long toMicros(long duration) {
        return duration * micros;
    }

    public long toMillis(long duration) {
        return duration * micros / 1000L;
    }
}
