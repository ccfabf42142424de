package com.dalveren.sdk.storage.type;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * A map kept as one JSON value under key; every put rewrites the whole map.
 */
public class PreferenceMap<K, V> {
    private static final Gson GSON = new Gson();

    private final SharedPreferences preferences;
    private final String key;
    private final Type type;

    public PreferenceMap(SharedPreferences preferences, String key, Class<K> keyClass,
                         Class<V> valueClass) {
        this.preferences = preferences;
        this.key = key;
        this.type = TypeToken.getParameterized(HashMap.class, keyClass, valueClass).getType();
    }

    public synchronized Map<K, V> getAll() {
        Map<K, V> map = null;
        String json = preferences.getString(key, null);
        if (json != null) {
            try {
                map = GSON.fromJson(json, type);
            } catch (RuntimeException ignored) {
            }
        }
        return map != null ? map : new HashMap<K, V>();
    }

    @Nullable
    public V get(K k) {
        return getAll().get(k);
    }

    public synchronized void put(K k, V value) {
        Map<K, V> map = getAll();
        map.put(k, value);
        preferences.edit().putString(key, GSON.toJson(map, type)).apply();
    }

    public synchronized void remove(K k) {
        Map<K, V> map = getAll();
        map.remove(k);
        preferences.edit().putString(key, GSON.toJson(map, type)).apply();
    }

    public void clear() {
        preferences.edit().remove(key).apply();
    }
}
