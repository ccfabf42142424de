/*
 * Wraps one private SharedPreferences file, named after the package with a "_preference" suffix,
 * and exposes boolean and int reads and writes.
 */
package com.dalveren.sz.printer.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/**
 * A simple helper class to store print service parameter between sessions.
 */
public class PreferenceHelper {

    public static PreferenceHelper instance;

    public SharedPreferences prefs;

    public PreferenceHelper(@NonNull Context context) {
        prefs = context.getSharedPreferences(context.getPackageName() + "_preference", Context.MODE_PRIVATE);
    }

    /**
     * Replaces the shared instance on each call, and instance stays null until this runs. The
     * application context is used so the stored helper does not hold on to a shorter-lived
     * context.
     */
    public static PreferenceHelper init(@NonNull Context context) {
        instance = new PreferenceHelper(context.getApplicationContext());
        return instance;
    }

    public boolean getBoolean(final String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public int getInt(final String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void putBoolean(final String key, boolean value) {
        // apply writes to disk in the background, but a later get returns the new value from
        // memory.
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putInt(final String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
