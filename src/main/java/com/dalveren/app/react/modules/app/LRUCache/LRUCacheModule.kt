package com.dalveren.app.react.modules.app.LRUCache

const val CACHE_INDEX = 0

/**
 * 10 * 1024 * 1024 = 10,485,760 bytes, computed as Int and then widened to Long.
 */
const val CACHE_MAX_SIZE = (10 * 1024 * 1024).toLong() // 10 MB

private const val TAG = "LRUCacheModule"
