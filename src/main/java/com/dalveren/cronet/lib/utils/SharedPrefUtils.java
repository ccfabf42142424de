package com.dalveren.cronet.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.dalveren.util.AppContextHolder;

/** Shared preferences of the Cronet network layer (its congestion-control options). */
public final class SharedPrefUtils {
    private static final String PREF_NAME = "cronet_options";

    private SharedPrefUtils() {
    }

    private static SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    @Nullable
    public static String getString(String key, @Nullable String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void removeKey(String key) {
        prefs().edit().remove(key).apply();
    }
}
