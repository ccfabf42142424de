/*
 * Supplies fallback config values. Only isEnabled reads the passed TrackConfig, through
 * isEnabledFlag; the rest ignore it and return fixed values, such as Country.SINGAPORE's name,
 * true, or an empty tag.
 */
package com.dalveren.sz.track.base.config;

public final class ConfigDefaults {

    public static String getDefaultCountry(TrackConfig trackConfig) {
        return Country.SINGAPORE.getName();
    }

    public static boolean isEnabled(TrackConfig trackConfig) {
        return trackConfig.isEnabledFlag();
    }

    public static boolean isTrackingEnabled(TrackConfig trackConfig) {
        return true;
    }

    public static boolean isRealtimeEnabled(TrackConfig trackConfig) {
        return true;
    }

    public static boolean isDebugEnabled(TrackConfig trackConfig) {
        return true;
    }

    public static String getDefaultTag(TrackConfig trackConfig) {
        return "";
    }
}
