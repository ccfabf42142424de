/*
 * Receives the reads, writes and removals of the Glide memory cache, each with the cache key and
 * the cached resource.
 */
package com.dalveren.luban.api.image

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.Resource

interface ImageEventListener {
    fun onCacheGet(key: Key, resource: Resource<*>)
    fun onCachePut(key: Key, resource: Resource<*>)
    fun onCacheRemove(key: Key, resource: Resource<*>)
}
