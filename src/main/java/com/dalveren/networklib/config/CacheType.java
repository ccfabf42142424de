/*
 * Three cache modes. NetworkConfig's cacheType field starts at NET_ONLY.
 */
package com.dalveren.networklib.config;

public enum CacheType {
    CACHE_ONLY,
    NET_ONLY,
    BOTH,
}
