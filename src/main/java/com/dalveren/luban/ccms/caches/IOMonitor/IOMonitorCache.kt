/*
 * Copies the IO monitor section of CcmsApmConfig into the CacheHelper key-value store and rebuilds
 * it from there into a new config object. Each scalar field is stored under the prefix plus its
 * field key. Each string list is flattened into a count key plus one key per element, so load and
 * save only meet when called with the same prefix.
 */
package com.dalveren.luban.ccms.caches.IOMonitor

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

object IOMonitorCache {
    val sampleRate = "IOMonitor_sampleRate"
    val monitorPaths = "IOMonitor_monitorPaths"
    val monitorExternalFolder = "IOMonitor_monitorExternalFolder"
    val sampleWhiteList = "IOMonitor_sampleWhiteList"
    val extraSampleRate = "IOMonitor_extraSampleRate"
    val extraMaxSize = "IOMonitor_extraMaxSize"


    /**
     * Starts from a fresh config so any key not yet saved keeps that object's own default; a null
     * from the helper becomes 0 or false.
     */
    fun load(prefix: String = ""): CcmsApmConfig.IOMonitor {
        val config = CcmsApmConfig.IOMonitor()
        config.sampleRate = CacheHelper.decodeInt(prefix + sampleRate, config.sampleRate) ?: 0
        // A missing count reads as 0, so an unsaved list loads as an empty list, never null.
        val size = CacheHelper.decodeInt(prefix + monitorPaths, 0) ?: 0
        config.monitorPaths = mutableListOf<String>().apply {
            for (i in 0 until size) {
                // Element keys carry an extra underscore after the prefix: with prefix "" the
                // first path is read from "_IOMonitor_monitorPaths_0".
                add(CacheHelper.decodeString("${prefix}_${monitorPaths}_$i", "") ?: "")
            }
        }
        config.monitorExternalFolder = CacheHelper.decodeBoolean(
            prefix + monitorExternalFolder,
            config.monitorExternalFolder
        ) ?: false
        val whiteListSize = CacheHelper.decodeInt(prefix + sampleWhiteList, 0) ?: 0
        config.sampleWhiteList = mutableListOf<String>().apply {
            for (i in 0 until whiteListSize) {
                add(CacheHelper.decodeString("${prefix}_${sampleWhiteList}_$i", "") ?: "")
            }
        }
        config.extraSampleRate =
            CacheHelper.decodeInt(prefix + extraSampleRate, config.extraSampleRate) ?: 0
        config.extraMaxSize =
            CacheHelper.decodeInt(prefix + extraMaxSize, config.extraMaxSize) ?: 0
        return config
    }

    fun save(iOMonitor: CcmsApmConfig.IOMonitor, prefix: String = "") {
        CacheHelper.encode(prefix + sampleRate, iOMonitor.sampleRate)
        // The count is written before the elements; a null list stores 0, and load reads only
        // indices below the count, so older elements past it are ignored.
        CacheHelper.encode(prefix + monitorPaths, iOMonitor.monitorPaths?.size ?: 0)
        iOMonitor.monitorPaths?.forEachIndexed { index, s ->
            CacheHelper.encode("${prefix}_${monitorPaths}_$index", s)
        }
        CacheHelper.encode(prefix + monitorExternalFolder, iOMonitor.monitorExternalFolder)
        CacheHelper.encode(prefix + sampleWhiteList, iOMonitor.sampleWhiteList?.size ?: 0)
        iOMonitor.sampleWhiteList?.forEachIndexed { index, s ->
            CacheHelper.encode("${prefix}_${sampleWhiteList}_$index", s)
        }
        CacheHelper.encode(prefix + extraSampleRate, iOMonitor.extraSampleRate)
        CacheHelper.encode(prefix + extraMaxSize, iOMonitor.extraMaxSize)
    }

}
