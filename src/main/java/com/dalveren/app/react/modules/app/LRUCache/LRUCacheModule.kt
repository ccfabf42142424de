/*
 * Gives JavaScript promise-based get and set over a string Cache in the app's cache folder, and
 * defines the slot and size constants that Cache uses.
 */
package com.dalveren.app.react.modules.app.LRUCache

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import java.io.File

const val CACHE_INDEX = 0

/**
 * 10 * 1024 * 1024 gives 10,485,760 bytes, widened to Long for DiskLruCache.open.
 */
const val CACHE_MAX_SIZE = (10 * 1024 * 1024).toLong() // 10 MB

private const val TAG = "LRUCacheModule"

/**
 * "GALRUCache": strings kept by key in a size-bounded disk cache under the app's cache folder.
 */
@ReactModule(name = LRUCacheModule.NAME)
class LRUCacheModule(context: ReactApplicationContext) :
    ReactContextBaseJavaModule(context) {

    /**
     * Lazy, so the disk cache is opened on the first get or set rather than when the module is
     * constructed.
     */
    private val cache by lazy { Cache(File(context.cacheDir, "rn_lru_cache")) }

    override fun getName() = NAME

    @ReactMethod
    fun get(key: String, promise: Promise) {
        promise.resolve(cache.get(key))
    }

    @ReactMethod
    fun set(key: String, value: String, promise: Promise) {
        cache.set(key, value)
        promise.resolve(null)
    }

    companion object {
        const val NAME = "GALRUCache"
    }
}
