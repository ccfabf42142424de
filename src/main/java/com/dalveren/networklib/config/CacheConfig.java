package com.dalveren.networklib.config;

import java.io.File;

/**
 * Settings for CacheManager.init, which places its disk cache in an "lru" folder inside
 * getCacheDir.
 */
public interface CacheConfig {

    long getMaxSize();

    File getCacheDir();

    /** Part of every cached request's key, so entries cached under another config are not read. */
    String getKeyFactor();
}
