package com.dalveren.autotracker;

/**
 * Shortcuts to the auto tracker for pages that are not AutoTrackHosts (e.g. fragments).
 */
public final class AutoTrackerUtils {

    private AutoTrackerUtils() {
    }

    public static String getPageId(Object page) {
        return AutoTracker.getPageId(page);
    }
}
