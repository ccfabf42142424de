/*
 * Writes a MonitoringUrl config's url and depth into CacheHelper under fixed keys and reads them
 * back into a fresh instance, whose own values serve as decode fallbacks; the prefix is prepended
 * to every key, so save and load must use the same one.
 */
package com.dalveren.luban.ccms.caches.StorageMonitor.MonitoringUrl

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

object MonitoringUrlCache {
    val url = "MonitoringUrl_url"
    val depth = "MonitoringUrl_depth"

    fun load(prefix: String = ""): CcmsApmConfig.StorageMonitor.MonitoringUrl {
        return CcmsApmConfig.StorageMonitor.MonitoringUrl().apply {
            // Keys are qualified so they are not shadowed by the receiver's properties
            this.url = CacheHelper.decodeString(prefix + MonitoringUrlCache.url, this.url).orEmpty()
            this.depth = CacheHelper.decodeInt(prefix + MonitoringUrlCache.depth, this.depth) ?: 0
        }
    }

    fun save(monitoringUrl: CcmsApmConfig.StorageMonitor.MonitoringUrl, prefix: String = "") {
        CacheHelper.encode(prefix + url, monitoringUrl.url)
        CacheHelper.encode(prefix + depth, monitoringUrl.depth)
    }
}
