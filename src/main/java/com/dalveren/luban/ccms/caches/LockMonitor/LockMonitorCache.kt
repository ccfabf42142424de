/*
 * Stores the lock monitor settings in CacheHelper and reads them back. Each scalar field has its
 * own key, and each of the two string lists has a size key plus one indexed key per entry. load
 * starts from a default CcmsApmConfig.LockMonitor and overwrites every field from the cache. save
 * writes the same keys, so key names and prefix must match between the two for values to survive a
 * round trip.
 */
package com.dalveren.luban.ccms.caches.LockMonitor

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

object LockMonitorCache {
    val sampleRate = "LockMonitor_sampleRate"
    val sampleWhiteList = "LockMonitor_sampleWhiteList"
    val waitLockNum = "LockMonitor_waitLockNum"
    val waitLockTime = "LockMonitor_waitLockTime"
    val threadWhiteList = "LockMonitor_threadWhiteList"
    val extraSampleRate = "LockMonitor_extraSampleRate"
    val extraMaxSize = "LockMonitor_extraMaxSize"

    fun load(prefix: String = ""): CcmsApmConfig.LockMonitor {
        val config = CcmsApmConfig.LockMonitor()
        config.sampleRate = CacheHelper.decodeInt(prefix + sampleRate, config.sampleRate) ?: 0
        config.sampleWhiteList = run {
            val result = mutableListOf<String>()
            val listSize = CacheHelper.decodeInt(prefix + sampleWhiteList, 0) ?: 0
            for (j in 0 until listSize) {
                result.add(CacheHelper.decodeString(prefix + "_" + sampleWhiteList + "_" + j, "") ?: "")
            }
            result
        }
        config.waitLockNum = CacheHelper.decodeInt(prefix + waitLockNum, config.waitLockNum) ?: 0
        // waitLockTime is read with decodeLong and falls back to 0L, not the model default, if
        // that returns null.
        config.waitLockTime = CacheHelper.decodeLong(prefix + waitLockTime, config.waitLockTime) ?: 0L
        // threadWhiteList uses the same size-plus-entries layout as sampleWhiteList but under its
        // own key names, so the two lists never share keys.
        config.threadWhiteList = run {
            val result = mutableListOf<String>()
            val listSize = CacheHelper.decodeInt(prefix + threadWhiteList, 0) ?: 0
            for (j in 0 until listSize) {
                result.add(CacheHelper.decodeString(prefix + "_" + threadWhiteList + "_" + j, "") ?: "")
            }
            result
        }
        config.extraSampleRate = CacheHelper.decodeInt(prefix + extraSampleRate, config.extraSampleRate) ?: 0
        config.extraMaxSize = CacheHelper.decodeInt(prefix + extraMaxSize, config.extraMaxSize) ?: 0
        return config
    }

    fun save(lockMonitor: CcmsApmConfig.LockMonitor, prefix: String = "") {
        CacheHelper.encode(prefix + sampleRate, lockMonitor.sampleRate)
        // Lists are stored as their size plus one entry per index
        CacheHelper.encode(prefix + LockMonitorCache.sampleWhiteList, lockMonitor.sampleWhiteList?.size ?: 0)
        // A null list is saved as size 0, so load returns it as an empty list, not null. Entries
        // beyond a smaller new size stay in the cache, but load never reads them because it stops
        // at the saved size.
        lockMonitor.sampleWhiteList?.forEachIndexed { i, s ->
            CacheHelper.encode(prefix + "_" + LockMonitorCache.sampleWhiteList + "_" + i, s)
        }
        CacheHelper.encode(prefix + waitLockNum, lockMonitor.waitLockNum)
        CacheHelper.encode(prefix + waitLockTime, lockMonitor.waitLockTime)
        // Entry keys follow the same pattern: with an empty prefix, entry 1 is written to
        // "_LogReport..." style key "_LockMonitor_threadWhiteList_1".
        CacheHelper.encode(prefix + LockMonitorCache.threadWhiteList, lockMonitor.threadWhiteList?.size ?: 0)
        lockMonitor.threadWhiteList?.forEachIndexed { i, s ->
            CacheHelper.encode(prefix + "_" + LockMonitorCache.threadWhiteList + "_" + i, s)
        }
        CacheHelper.encode(prefix + extraSampleRate, lockMonitor.extraSampleRate)
        CacheHelper.encode(prefix + extraMaxSize, lockMonitor.extraMaxSize)
    }
}
