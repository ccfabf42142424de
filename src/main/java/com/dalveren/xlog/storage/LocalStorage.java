package com.dalveren.xlog.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small key/value store of the log library (bound user info, push token).
 */
public class LocalStorage {

    private static final String PREF_NAME = "xlog_local_storage";
    private static volatile LocalStorage instance;

    private final SharedPreferences preferences;

    private LocalStorage(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static LocalStorage getInstance(Context context) {
        if (instance == null) {
            synchronized (LocalStorage.class) {
                if (instance == null) {
                    instance = new LocalStorage(context);
                }
            }
        }
        return instance;
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
