/*
 * The SDK's file cache of this process run: currentCache.id names it, one random id per process.
 */
package com.dalveren.luban.base.filecache.extension

import java.util.UUID

object FileCacheExtension {

    class CacheSession(val id: String)

    val currentCache: CacheSession by lazy { CacheSession(UUID.randomUUID().toString()) }
}
