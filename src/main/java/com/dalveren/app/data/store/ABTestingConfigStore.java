package com.dalveren.app.data.store;

import android.content.SharedPreferences;

/**
 * The A/B testing layer configs last fetched, kept as JSON.
 */
public class ABTestingConfigStore extends PrefStore {

    private static final String KEY_CONFIG = "ab_testing_config";

    public ABTestingConfigStore(SharedPreferences pref) {
        super(pref);
    }

    public String getConfigJson() {
        return mPref.getString(KEY_CONFIG, null);
    }

    public void saveConfigJson(String json) {
        mPref.edit().putString(KEY_CONFIG, json).apply();
    }
}
