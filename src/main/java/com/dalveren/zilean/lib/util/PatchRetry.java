package com.dalveren.zilean.lib.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether a patch that failed may be tried again, kept in shared preferences.
 */
public class PatchRetry {

    private static final String PREFS = "zilean.retry";
    private static final String KEY_ENABLE = "retry_enable";

    private static PatchRetry instance;

    private final SharedPreferences preferences;

    private PatchRetry(Context context) {
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized PatchRetry getInstance(Context context) {
        if (instance == null) {
            instance = new PatchRetry(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public void setRetryEnable(boolean enable) {
        preferences.edit().putBoolean(KEY_ENABLE, enable).apply();
    }

    public boolean isRetryEnable() {
        return preferences.getBoolean(KEY_ENABLE, true);
    }
}
