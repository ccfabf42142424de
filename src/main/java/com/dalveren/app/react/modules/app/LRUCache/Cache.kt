package com.dalveren.app.react.modules.app.LRUCache

import com.jakewharton.disklrucache.DiskLruCache
import java.io.File

/**
 * File-private, so it does not clash with LRUCacheModule's TAG.
 */
private const val TAG = "Cache"

/**
 * A disk LRU cache of strings in [dir], holding at most CACHE_MAX_SIZE bytes; each entry keeps its
 * one value at CACHE_INDEX. Keys are hashed, as DiskLruCache accepts only [a-z0-9_-] keys.
 */
class Cache(dir: File) {
    private val cache = DiskLruCache.open(dir, 1, 1, CACHE_MAX_SIZE)

    private fun keyOf(key: String) = key.hashCode().toUInt().toString() + "_" + key.length

    @Synchronized
    fun get(key: String): String? = cache.get(keyOf(key))?.use { it.getString(CACHE_INDEX) }

    @Synchronized
    fun set(key: String, value: String) {
        val editor = cache.edit(keyOf(key)) ?: return
        editor.set(CACHE_INDEX, value)
        editor.commit()
    }
}
