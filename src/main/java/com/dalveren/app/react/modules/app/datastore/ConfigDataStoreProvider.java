/*
 * Stores string values in a private SharedPreferences file and writes each change synchronously,
 * so the write has finished before save or clear returns.
 */
package com.dalveren.app.react.modules.app.datastore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.dalveren.addon.datastore.StorageProvider;
import com.dalveren.app.application.ShopeeApplication;

public class ConfigDataStoreProvider implements StorageProvider {

    private static final String KV_CONFIG_CACHE = "config_cache";
    private final SharedPreferences dataPreference = ShopeeApplication.get().getApplicationContext()
            .getSharedPreferences(KV_CONFIG_CACHE, Context.MODE_PRIVATE);

    @SuppressLint("ApplySharedPref")
    @Override
    public void clear(String key) {
        // A null key is ignored; commit blocks until the removal is written, which is why the
        // ApplySharedPref lint warning is suppressed.
        if (key != null) {
            dataPreference.edit().remove(key).commit();
        }
    }

    @Override
    public String load(String key) {
        if (key != null) {
            // Returns null for any key that was never saved.
            return dataPreference.getString(key, null);
        }
        return null;
    }

    @SuppressLint("ApplySharedPref")
    @Override
    public void save(String key, String value, boolean persist) {
        // The persist flag is not read here, so every accepted value goes to disk; a null key or
        // value makes the call do nothing.
        if (key != null && value != null) {
            dataPreference.edit().putString(key, value).commit();
        }
    }
}
