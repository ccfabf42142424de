package com.dalveren.addon.datastore.impl;

import androidx.annotation.Nullable;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;

/**
 * A disk LRU cache of strings; keys are hashed, as DiskLruCache accepts only [a-z0-9_-] keys.
 */
public final class DiskCache {
    private final DiskLruCache cache;

    private DiskCache(DiskLruCache cache) {
        this.cache = cache;
    }

    public static DiskCache open(File dir, int appVersion, long maxSize) {
        try {
            return new DiskCache(DiskLruCache.open(dir, appVersion, 1, maxSize));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot open disk cache in " + dir, e);
        }
    }

    private static String keyOf(String key) {
        return Integer.toHexString(key.hashCode()) + "_" + key.length();
    }

    @Nullable
    public synchronized String get(String key) {
        try {
            DiskLruCache.Snapshot snapshot = cache.get(keyOf(key));
            if (snapshot == null) {
                return null;
            }
            try {
                return snapshot.getString(0);
            } finally {
                snapshot.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    public synchronized void put(String key, String value) {
        try {
            DiskLruCache.Editor editor = cache.edit(keyOf(key));
            if (editor == null) {
                return;
            }
            editor.set(0, value);
            editor.commit();
            cache.flush();
        } catch (IOException ignored) {
        }
    }

    public synchronized void remove(String key) {
        try {
            cache.remove(keyOf(key));
        } catch (IOException ignored) {
        }
    }
}
