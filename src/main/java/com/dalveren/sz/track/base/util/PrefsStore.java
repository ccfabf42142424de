/*
 * Thin wrapper over a private SharedPreferences file named after the app's package name plus
 * "_preference", used for reading and writing string values.
 */
package com.dalveren.sz.track.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public class PrefsStore {

    public SharedPreferences prefs;

    public static PrefsStore instance;

    public PrefsStore(@NonNull Context context) {
        super();
        prefs = context.getSharedPreferences(context.getPackageName() +
                "_preference", Context.MODE_PRIVATE);
    }

    /**
     * Builds a fresh store on every call from the application context, so no Activity is retained,
     * and records the latest one in instance.
     */
    public static PrefsStore getInstance(@NonNull Context context) {
        instance = new PrefsStore(context.getApplicationContext());
        return instance;
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes them to disk in the background,
        // without reporting failure.
        prefs.edit()
             .putString(key, value)
             .apply();
    }
}
