package com.dalveren.app.data.store;

import android.content.SharedPreferences;

/**
 * One string value kept under one key of a preference file.
 */
public class KeyValueStore extends PrefStore {

    private static final String DEFAULT_KEY = "value";

    private final String key;

    public KeyValueStore(SharedPreferences pref, String key) {
        super(pref);
        this.key = key;
    }

    /** The stored value, or null when none is stored. */
    public String get() {
        return mPref.getString(key, null);
    }

    public void put(String value) {
        mPref.edit().putString(key, value).apply();
    }

    public static class Builder {
        private final SharedPreferences pref;
        private String key = DEFAULT_KEY;

        public Builder(SharedPreferences pref) {
            this.pref = pref;
        }

        public KeyValueStore build() {
            return new KeyValueStore(pref, key);
        }
    }
}
