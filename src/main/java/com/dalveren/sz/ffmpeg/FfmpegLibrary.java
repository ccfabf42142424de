/*
 * Loads the native ffmpeg library of the media SDK once. isAvailable tells whether it loaded;
 * where it is not packaged (as on a JVM host) every ffmpeg path is skipped by its callers.
 */
package com.dalveren.sz.ffmpeg;

import android.util.Log;

public final class FfmpegLibrary {
    private static final String TAG = "FfmpegLibrary";
    private static final String LIBRARY_NAME = "szffmpeg";
    private static Boolean available;

    private FfmpegLibrary() {
    }

    public static synchronized boolean isAvailable() {
        if (available == null) {
            try {
                System.loadLibrary(LIBRARY_NAME);
                available = true;
            } catch (Throwable e) {
                Log.w(TAG, "ffmpeg library not loaded: " + e);
                available = false;
            }
        }
        return available;
    }
}
