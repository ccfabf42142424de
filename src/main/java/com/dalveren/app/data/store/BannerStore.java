package com.dalveren.app.data.store;

import android.content.SharedPreferences;

/**
 * The banners last received for the home and activity screens, kept as JSON.
 */
public class BannerStore extends PrefStore {

    private static final String KEY_BANNERS = "banners";

    public BannerStore(SharedPreferences pref) {
        super(pref);
    }

    public String getBannersJson() {
        return mPref.getString(KEY_BANNERS, null);
    }

    public void setBannersJson(String json) {
        mPref.edit().putString(KEY_BANNERS, json).apply();
    }
}
