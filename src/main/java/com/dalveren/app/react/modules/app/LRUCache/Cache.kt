package com.dalveren.app.react.modules.app.LRUCache

/**
 * File-private, so it does not clash with LRUCacheModule's TAG.
 */
private const val TAG = "Cache"
