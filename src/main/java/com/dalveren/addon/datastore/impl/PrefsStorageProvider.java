package com.dalveren.addon.datastore.impl;

import android.content.SharedPreferences;

import com.dalveren.addon.datastore.StorageProvider;

/**
 * StorageProvider kept in SharedPreferences; every value outlives the process, so persist changes
 * nothing here.
 */
public final class PrefsStorageProvider implements StorageProvider {
    private final SharedPreferences prefs;

    public PrefsStorageProvider(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public void clear(String key) {
        prefs.edit().remove(key).apply();
    }

    @Override
    public String load(String key) {
        return prefs.getString(key, null);
    }

    @Override
    public void save(String key, String value, boolean persist) {
        prefs.edit().putString(key, value).apply();
    }
}
