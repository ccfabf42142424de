/*
 * Writes a PathItem config's rootType and path into CacheHelper and rebuilds a fresh instance from
 * them, using that instance's values as decode fallbacks.
 */
package com.dalveren.luban.ccms.caches.StorageMonitor.PathItem

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

object PathItemCache {
    val rootType = "PathItem_rootType"
    val path = "PathItem_path"

    fun load(prefix: String = ""): CcmsApmConfig.StorageMonitor.PathItem {
        return CcmsApmConfig.StorageMonitor.PathItem().apply {
            // Keys are qualified so they are not shadowed by the receiver's properties
            this.rootType = CacheHelper.decodeInt(prefix + PathItemCache.rootType, this.rootType) ?: 0
            // A null decode result becomes an empty string here and 0 for rootType, not the
            // instance default.
            this.path = CacheHelper.decodeString(prefix + PathItemCache.path, this.path).orEmpty()
        }
    }

    fun save(pathItem: CcmsApmConfig.StorageMonitor.PathItem, prefix: String = "") {
        CacheHelper.encode(prefix + rootType, pathItem.rootType)
        CacheHelper.encode(prefix + path, pathItem.path)
    }
}
