/*
 * Keeps a map in shared preferences through the Gson-backed base class, with an empty JSON object
 * as the default; each call loads the whole map, and put writes it back with set.
 */
package com.dalveren.app.util.pref;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.dalveren.app.util.GsonPreference;

import java.util.Map;

public class PreferenceMap<K, T> extends GsonPreference<Map<K, T>> {

    public PreferenceMap(SharedPreferences sharedPreferences, String key, TypeToken typeToken) {
        super(sharedPreferences, key, "{}", typeToken);
    }

    /**
     * Returns null both for a missing key and for a key stored with a null value.
     */
    @Nullable
    public T get(K key) {
        Map<K, T> map = get();
        return map.get(key);
    }

    public void put(K key, T value) {
        Map<K, T> map = get();
        map.put(key, value);
        set(map);
    }
}
