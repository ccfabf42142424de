package com.dalveren.app.data.store;

import android.content.SharedPreferences;

/**
 * Switches of the developer settings screen (the forbidden zone).
 */
public class ForbiddenZoneStore extends PrefStore {

    private static final String KEY_IN_ZONE = "fz_in_forbidden_zone";
    private static final String KEY_MEMORY_MONITOR = "fz_memory_monitor_enabled";
    private static final String KEY_IMAGES_DISABLED = "fz_images_disabled";
    private static final String KEY_SLOW_TRAFFIC = "fz_slow_traffic_enabled";
    private static final String KEY_CUSTOM_USER_ID = "fz_custom_user_id";
    private static final String KEY_MOCK_USER_ID = "fz_mock_user_id";
    private static final String KEY_MOCK_LOGGED_IN = "fz_mock_logged_in";

    public ForbiddenZoneStore(SharedPreferences pref) {
        super(pref);
    }

    public boolean isInForbiddenZone() {
        return mPref.getBoolean(KEY_IN_ZONE, false);
    }

    public void setInForbiddenZone(boolean in) {
        mPref.edit().putBoolean(KEY_IN_ZONE, in).apply();
    }

    public boolean isMemoryMonitorEnabled() {
        return mPref.getBoolean(KEY_MEMORY_MONITOR, false);
    }

    public boolean isImagesDisabled() {
        return mPref.getBoolean(KEY_IMAGES_DISABLED, false);
    }

    public void setImagesDisabled(boolean disabled) {
        mPref.edit().putBoolean(KEY_IMAGES_DISABLED, disabled).apply();
    }

    public boolean isSlowTrafficEnabled() {
        return mPref.getBoolean(KEY_SLOW_TRAFFIC, false);
    }

    public void setSlowTrafficEnabled(boolean enabled) {
        mPref.edit().putBoolean(KEY_SLOW_TRAFFIC, enabled).apply();
    }

    public String getCustomUserId() {
        return mPref.getString(KEY_CUSTOM_USER_ID, "");
    }

    public void setCustomUserId(String userId) {
        mPref.edit().putString(KEY_CUSTOM_USER_ID, userId).apply();
    }

    public long getMockUserId() {
        return mPref.getLong(KEY_MOCK_USER_ID, 0L);
    }

    public void setMockUserId(long userId) {
        mPref.edit().putLong(KEY_MOCK_USER_ID, userId).apply();
    }

    public boolean isMockLoggedIn() {
        return mPref.getBoolean(KEY_MOCK_LOGGED_IN, false);
    }

    public void setMockLoggedIn(boolean loggedIn) {
        mPref.edit().putBoolean(KEY_MOCK_LOGGED_IN, loggedIn).apply();
    }
}
