package com.dalveren.sdk.storage.type;

import android.content.SharedPreferences;

/**
 * A named key-value storage held in the given preferences as one JSON map.
 */
public class MapStorage<K, V> extends PreferenceMap<K, V> {

    public MapStorage(SharedPreferences preferences, String name, Class<K> keyClass,
                      Class<V> valueClass) {
        super(preferences, name, keyClass, valueClass);
    }
}
