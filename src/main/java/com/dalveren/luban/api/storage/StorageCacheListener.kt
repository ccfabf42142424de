/*
 * Watches Glide's memory cache for the storage module (StorageModuleApi.getGlideMemoryCacheListener).
 */
package com.dalveren.luban.api.storage

interface StorageCacheListener
