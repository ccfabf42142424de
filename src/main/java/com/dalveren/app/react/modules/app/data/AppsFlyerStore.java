package com.dalveren.app.react.modules.app.data;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

/**
 * Keeps the install attribution data that AppsFlyer reported (its text form), so React pages can
 * read it later.
 */
public class AppsFlyerStore {

    private static final String PREFS_NAME = "appsflyer_store";
    private static final String KEY_ATTRIBUTION_DATA = "attribution_data";

    private final SharedPreferences preferences;

    public AppsFlyerStore(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void setAttributionData(@Nullable String attributionData) {
        preferences.edit().putString(KEY_ATTRIBUTION_DATA, attributionData).apply();
    }

    @Nullable
    public String getAttributionData() {
        return preferences.getString(KEY_ATTRIBUTION_DATA, null);
    }
}
