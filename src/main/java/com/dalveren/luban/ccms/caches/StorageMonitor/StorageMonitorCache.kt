/*
 * Stores a CcmsApmConfig.StorageMonitor in CacheHelper's key-value store and rebuilds it, giving
 * each field its own key made from a caller prefix and one of the key names below. Scalar fields
 * go under prefix+key. Each list stores its size under prefix+key and its elements under prefix +
 * "_" + key + "_" + index. Object elements are handed to MonitoringUrlCache or PathItemCache with
 * that element key as their prefix. load reads exactly the keys save writes, so any key or layout
 * change must be made in both methods together.
 */
package com.dalveren.luban.ccms.caches.StorageMonitor

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.ccms.caches.StorageMonitor.MonitoringUrl.MonitoringUrlCache
import com.dalveren.luban.ccms.caches.StorageMonitor.PathItem.PathItemCache

object StorageMonitorCache {

    /**
     * Key names are appended to the caller's prefix with no separator, so prefix "A" gives the
     * scalar key "AStorageMonitor_sampleRate", while list elements add underscores, giving
     * "A_StorageMonitor_monitorPaths_0".
     */
    val sampleRate = "StorageMonitor_sampleRate"
    val sampleInterval = "StorageMonitor_sampleInterval"
    val monitorPaths = "StorageMonitor_monitorPaths"
    val monitorAllFolder = "StorageMonitor_monitorAllFolder"
    val folderPaths = "StorageMonitor_folderPaths"
    val reportBlackList = "StorageMonitor_reportBlackList"
    val reportMaxCount = "StorageMonitor_reportMaxCount"
    val reportDiskSizeThreshold = "StorageMonitor_reportDiskSizeThreshold"
    val pageIdSummaryFolders = "StorageMonitor_pageIdSummaryFolders"
    val sampleWhiteList = "StorageMonitor_sampleWhiteList"
    val extraSampleRate = "StorageMonitor_extraSampleRate"
    val extraMaxSize = "StorageMonitor_extraMaxSize"

    /**
     * Builds a new StorageMonitor and overwrites every field from the cache, passing the field's
     * constructor value as the decode fallback; if a decode returns null, the field becomes 0, 0L
     * or false rather than that constructor value.
     */
    fun load(prefix: String = ""): CcmsApmConfig.StorageMonitor {
        val storageMonitor = CcmsApmConfig.StorageMonitor()
        storageMonitor.apply {
            this.sampleRate = CacheHelper.decodeInt("$prefix${StorageMonitorCache.sampleRate}", this.sampleRate) ?: 0
            this.sampleInterval = CacheHelper.decodeLong("$prefix${StorageMonitorCache.sampleInterval}", this.sampleInterval) ?: 0L
            // Lists are always rebuilt as non-null ArrayLists: a missing size key decodes to the
            // fallback 0 and yields an empty list. For example, prefix "p" and a stored size 2
            // load elements from "p_StorageMonitor_monitorPaths_0" and
            // "p_StorageMonitor_monitorPaths_1".
            this.monitorPaths = ArrayList<CcmsApmConfig.StorageMonitor.MonitoringUrl>().apply {
                val sizeUrls = CacheHelper.decodeInt("$prefix${StorageMonitorCache.monitorPaths}",0) ?: 0
                // 0 until size runs no iterations for a size of 0 or below, so a bad count gives
                // an empty list instead of an error.
                for (index in 0 until sizeUrls) {
                    this.add(
                        MonitoringUrlCache.load("$prefix" + "_" + "${StorageMonitorCache.monitorPaths}" + "_$index")
                    )
                }
            }
            this.monitorAllFolder = CacheHelper.decodeBoolean("$prefix${StorageMonitorCache.monitorAllFolder}", this.monitorAllFolder) ?: false
            // Same count-then-elements layout as monitorPaths, with PathItemCache reading each
            // element under its indexed prefix.
            this.folderPaths = ArrayList<CcmsApmConfig.StorageMonitor.PathItem>().apply {
                val sizeFolderPaths = CacheHelper.decodeInt("$prefix${StorageMonitorCache.folderPaths}",0) ?: 0
                for (index in 0 until sizeFolderPaths) {
                    this.add(
                        PathItemCache.load("$prefix" + "_" + "${StorageMonitorCache.folderPaths}" + "_${index}")
                    )
                }
            }
            this.reportBlackList = ArrayList<CcmsApmConfig.StorageMonitor.PathItem>().apply {
                val sizeBlackList = CacheHelper.decodeInt("$prefix${StorageMonitorCache.reportBlackList}",0) ?: 0
                for (index in 0 until sizeBlackList) {
                    this.add(
                        PathItemCache.load("$prefix" + "_" + "${StorageMonitorCache.reportBlackList}" + "_${index}")
                    )
                }
            }
            this.reportMaxCount = CacheHelper.decodeInt("$prefix${StorageMonitorCache.reportMaxCount}", this.reportMaxCount) ?: 0
            this.reportDiskSizeThreshold = CacheHelper.decodeInt("$prefix${StorageMonitorCache.reportDiskSizeThreshold}", this.reportDiskSizeThreshold) ?: 0
            this.pageIdSummaryFolders = ArrayList<CcmsApmConfig.StorageMonitor.PathItem>().apply {
                val sizeFolders = CacheHelper.decodeInt("$prefix${StorageMonitorCache.pageIdSummaryFolders}",0) ?: 0
                for (index in 0 until sizeFolders) {
                    this.add(
                        PathItemCache.load("$prefix" + "_" + "${StorageMonitorCache.pageIdSummaryFolders}" + "_${index}")
                    )
                }
            }
            // Whitelist entries are plain strings read directly through CacheHelper; a missing
            // entry becomes "", so the list length always equals the stored count.
            this.sampleWhiteList = ArrayList<String>().apply {
                val sizeWhiteList = CacheHelper.decodeInt("$prefix${StorageMonitorCache.sampleWhiteList}",0) ?: 0
                for (index in 0 until sizeWhiteList) {
                    this.add(
                        CacheHelper.decodeString("${prefix}_${StorageMonitorCache.sampleWhiteList}" + "_${index}", "") ?: ""
                    )
                }
            }
            this.extraSampleRate = CacheHelper.decodeInt("$prefix${StorageMonitorCache.extraSampleRate}", this.extraSampleRate) ?: 0
            this.extraMaxSize = CacheHelper.decodeInt("$prefix${StorageMonitorCache.extraMaxSize}", this.extraMaxSize) ?: 0
        }
        return storageMonitor
    }

    /**
     * Writes every field under the keys load reads. A null list is saved as size 0 with no
     * elements, so after a round trip it loads as an empty list, not null. Element keys left over
     * from an earlier, longer save stay in the store, but load ignores them because it stops at
     * the stored count.
     */
    fun save(storageMonitor: CcmsApmConfig.StorageMonitor, prefix: String = "") {
        storageMonitor.apply {
            CacheHelper.encode("$prefix${StorageMonitorCache.sampleRate}", this.sampleRate)
            CacheHelper.encode("$prefix${StorageMonitorCache.sampleInterval}", this.sampleInterval)
            CacheHelper.encode("$prefix${StorageMonitorCache.monitorPaths}", this.monitorPaths?.size ?: 0)
            // The forEachIndexed index becomes part of each element's prefix, so load, which reads
            // indices 0 up to the stored count, gets the elements back in their original order.
            this.monitorPaths?.forEachIndexed { index, monitoringUrl ->
                MonitoringUrlCache.save(monitoringUrl, "$prefix" + "_" + "${StorageMonitorCache.monitorPaths}" + "_${index}")
            }
            CacheHelper.encode("$prefix${StorageMonitorCache.monitorAllFolder}", monitorAllFolder)
            CacheHelper.encode("$prefix${StorageMonitorCache.folderPaths}", this.folderPaths?.size ?: 0)
            this.folderPaths?.forEachIndexed { index, pathItem ->
                PathItemCache.save(pathItem, "$prefix" + "_" + "${StorageMonitorCache.folderPaths}" + "_${index}")
            }
            CacheHelper.encode("$prefix${StorageMonitorCache.reportBlackList}", this.reportBlackList?.size ?: 0)
            this.reportBlackList?.forEachIndexed { index, pathItem ->
                PathItemCache.save(pathItem, "$prefix" + "_" + "${StorageMonitorCache.reportBlackList}" + "_${index}")
            }
            CacheHelper.encode("$prefix${StorageMonitorCache.reportMaxCount}", this.reportMaxCount)
            CacheHelper.encode("$prefix${StorageMonitorCache.reportDiskSizeThreshold}", this.reportDiskSizeThreshold)
            CacheHelper.encode("$prefix${StorageMonitorCache.pageIdSummaryFolders}", this.pageIdSummaryFolders?.size ?: 0)
            this.pageIdSummaryFolders?.forEachIndexed { index, pathItem ->
                PathItemCache.save(pathItem, "$prefix" + "_" + "${StorageMonitorCache.pageIdSummaryFolders}" + "_${index}")
            }
            CacheHelper.encode("$prefix${StorageMonitorCache.sampleWhiteList}", this.sampleWhiteList?.size ?: 0)
            // Strings are encoded straight under the indexed key instead of going through a nested
            // cache object, matching decodeString in load.
            this.sampleWhiteList?.forEachIndexed { index, pathItem ->
                CacheHelper.encode("$prefix" + "_" + "${StorageMonitorCache.sampleWhiteList}" + "_${index}", pathItem)
            }
            // The last scalar fields use the plain prefix+key form, so load reads them back
            // independently of the list sections above.
            CacheHelper.encode("$prefix${StorageMonitorCache.extraSampleRate}", this.extraSampleRate)
            CacheHelper.encode("$prefix${StorageMonitorCache.extraMaxSize}", this.extraMaxSize)
        }
    }
}
