package com.chinanetcenter.wcs.android.entity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the ChinaNetCenter (Wangsu) WCS Android upload SDK, which no package registry
 * serves. Written from the callers in this project; in-memory resume states by key.
 */
public final class SliceCacheManager {
    private static final SliceCacheManager INSTANCE = new SliceCacheManager();
    private final Map<String, SliceCache> caches = new ConcurrentHashMap<>();

    public static SliceCacheManager getInstance() {
        return INSTANCE;
    }

    public SliceCache getSliceCache(String key) {
        return key == null ? null : caches.get(key);
    }

    public void addSliceCache(SliceCache cache) {
        if (cache != null) {
            caches.put(cache.getKey(), cache);
        }
    }

    public void removeSliceCache(SliceCache cache) {
        if (cache != null) {
            caches.remove(cache.getKey());
        }
    }
}
