/*
 * A Glide LruCache that reports get, put and remove to LuBanEventHooks only when the key is a Key
 * and the value is a Resource. Hook errors are swallowed by runCatching, so caching itself always
 * proceeds.
 */
package com.dalveren.luban

import androidx.annotation.Keep

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.util.LruCache

import com.dalveren.luban.inner.LuBanEventHooks

// Reports reads, writes and removals of cached Glide entries; reporting errors are ignored.
@Keep
abstract class LubanLruCacheForGlide(maxSize: Long) : LruCache<Any, Any>(maxSize) {

    @Keep
    override fun get(key: Any): Any? {
        val result = super.get(key)
        if (key is Key && result is Resource<*>) {
            runCatching { LuBanEventHooks.onCacheGet(key, result) }
        }
        return result
    }

    @Keep
    override fun put(key: Any, item: Any?): Any? {
        // The hook runs before super.put, so it sees the incoming item, not the displaced value
        // that gets returned.
        if (key is Key && item is Resource<*>) {
            runCatching { LuBanEventHooks.onCachePut(key, item) }
        }
        return super.put(key, item)
    }

    @Keep
    override fun remove(key: Any): Any? {
        // The hook receives the removed value; a missing key yields null, and nothing is reported.
        val result = super.remove(key)
        if (key is Key && result is Resource<*>) {
            runCatching { LuBanEventHooks.onCacheRemove(key, result) }
        }
        return result
    }

}
