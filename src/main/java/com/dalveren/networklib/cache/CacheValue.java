/*
 * The raw bytes of one cache entry, as CacheManager lookups return it.
 */
package com.dalveren.networklib.cache;

public interface CacheValue {
    byte[] getBytes();
}
