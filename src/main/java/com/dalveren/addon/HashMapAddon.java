/*
 * A HashMap whose safeGet returns a caller-given default whenever get yields null, whether the key
 * is missing or mapped to null.
 */
package com.dalveren.addon;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class HashMapAddon<K, V> extends HashMap<K, V> {

    @NonNull
    public V safeGet(Object key, @NonNull V defaultValue) {
        V value = get(key);
        return value == null
            ? defaultValue
            : value;
    }
}
