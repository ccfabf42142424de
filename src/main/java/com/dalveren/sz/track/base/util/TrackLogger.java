package com.dalveren.sz.track.base.util;

/**
 * Error reporting of code outside the tracker that uses the tracker's log output (Logger).
 */
public final class TrackLogger {

    private TrackLogger() {
    }

    public static void error(String tag, Throwable throwable) {
        Logger.withTag(tag).error(throwable);
    }
}
