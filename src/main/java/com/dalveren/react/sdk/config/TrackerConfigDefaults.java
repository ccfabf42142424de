/*
 * Fixed tracker defaults, each ignoring its config argument: quick return after 3 s, vague return
 * after 5 s, and load-page report version 1.
 */
package com.dalveren.react.sdk.config;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class TrackerConfigDefaults {

    public static float quickReturnEndSecs(final ITrackerConfig config) {
        return 3.f;
    }

    public static float vagueReturnEndSecs(final ITrackerConfig config) {
        return 5.f;
    }

    public static int loadPageReportVersion(final ITrackerConfig config) {
        return 1;
    }

}
