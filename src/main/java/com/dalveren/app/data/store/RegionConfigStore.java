package com.dalveren.app.data.store;

import android.content.SharedPreferences;

/**
 * Keeps the region config of the app.
 */
public class RegionConfigStore extends PrefStore {

    private static final String KEY_FULL_BUILD = "region_full_build";
    private static final String KEY_HIDE_TIMELINE = "region_hide_timeline";

    public RegionConfigStore(SharedPreferences pref) {
        super(pref);
    }

    public RegionConfig getRegionConfig() {
        return new RegionConfig(mPref.getBoolean(KEY_FULL_BUILD, true), mPref.getBoolean(KEY_HIDE_TIMELINE, true));
    }

    public void setRegionConfig(RegionConfig config) {
        mPref.edit()
                .putBoolean(KEY_FULL_BUILD, config.isFullBuild())
                .putBoolean(KEY_HIDE_TIMELINE, config.hideTimeline())
                .apply();
    }
}
