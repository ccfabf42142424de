/*
 * Static helpers that read, write and remove long values in the app's default shared preferences,
 * fetching the preferences anew through getPreferences on each call.
 */
package com.dalveren.security.fingerprint.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

public final class PreferenceStore {
    public static long getLong2(Context context, String key) {
        SharedPreferences sp = getPreferences(context);
        // A key that was never written reads as 0.
        return sp.getLong(key, 0);
    }

    public static void removeKey(Context context, String key) {
        SharedPreferences sp = getPreferences(context);
        // commit writes synchronously, so the change is on disk before the call returns.
        sp.edit().remove(key).commit();
    }

    public static SharedPreferences getPreferences(Context context) {
        if (TextUtils.isEmpty(null)) {
            return PreferenceManager.getDefaultSharedPreferences(context);
        }
        return context.getSharedPreferences((String) null, 0);
    }

    public static void putLong2(Context context, String key, long value) {
        SharedPreferences sp = getPreferences(context);
        sp.edit().putLong(key, value).commit();
    }
}
