package com.dalveren.sz.track.base.util;

/**
 * Error reporting of code outside the tracker that uses the tracker's log output (Logger2).
 */
public final class TrackLogger {

    private TrackLogger() {
    }

    public static void error(String tag, Throwable throwable) {
        Logger2.withTag(tag).error(throwable);
    }
}
