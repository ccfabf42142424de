package com.dalveren.addon.datastore.impl;

import com.dalveren.addon.datastore.StorageProvider;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A memory layer over a disk cache: persistent values go to disk, the others live only in
 * memory for the process. Loads look in memory first, then on disk.
 */
public class LayeredDataStore implements StorageProvider {
    private final DiskCache diskCache;
    private final ConcurrentHashMap<String, String> memory = new ConcurrentHashMap<>();

    public LayeredDataStore(DiskCache diskCache) {
        this.diskCache = diskCache;
    }

    @Override
    public void clear(String key) {
        memory.remove(key);
        diskCache.remove(key);
    }

    @Override
    public String load(String key) {
        String value = memory.get(key);
        return value != null ? value : diskCache.get(key);
    }

    @Override
    public void save(String key, String value, boolean persist) {
        if (value == null) {
            clear(key);
        } else if (persist) {
            memory.remove(key);
            diskCache.put(key, value);
        } else {
            memory.put(key, value);
        }
    }
}
