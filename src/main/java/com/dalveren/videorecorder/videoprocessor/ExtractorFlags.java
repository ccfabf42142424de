package com.dalveren.videorecorder.videoprocessor;

/**
 * Whether extractors are opened with their optional mode switched on; off until set.
 */
public class ExtractorFlags {

    public static volatile boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }
}
