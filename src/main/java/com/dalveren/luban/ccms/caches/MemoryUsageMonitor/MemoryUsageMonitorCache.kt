/*
 * Stores a CcmsApmConfig.MemoryUsageMonitor as flat key/value entries through CacheHelper and
 * rebuilds it from them. Each field is written under its key constant, with an optional prefix in
 * front, so several copies can live under different prefixes. save and load must use the same
 * prefix and key layout. The whitelist is written as a count followed by one entry per index, and
 * load reads back exactly that many entries.
 */
package com.dalveren.luban.ccms.caches.MemoryUsageMonitor

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

object MemoryUsageMonitorCache {
  /**
   * Each key is the field name preceded by the monitor name, and load and save put the caller's
   * prefix in front of it, so prefix "a" gives "aMemoryUsageMonitor_sampleInterval".
   */
  val sampleInterval = "MemoryUsageMonitor_sampleInterval"
  val reportInterval = "MemoryUsageMonitor_reportInterval"
  val sampleRate = "MemoryUsageMonitor_sampleRate"
  val threadNameSampleRate = "MemoryUsageMonitor_threadNameSampleRate"
  val threadCellingCount = "MemoryUsageMonitor_threadCellingCount"
  val startRecordDelay = "MemoryUsageMonitor_startRecordDelay"
  val sampleWhiteList = "MemoryUsageMonitor_sampleWhiteList"
  val extraSampleRate = "MemoryUsageMonitor_extraSampleRate"
  val extraMaxSize = "MemoryUsageMonitor_extraMaxSize"

  /**
   * Starts from a newly built config and overwrites each field from the cache, passing the
   * constructor's value to CacheHelper as the fallback; if the helper still returns null, the
   * field becomes 0.
   */
  fun load(prefix: String = ""): CcmsApmConfig.MemoryUsageMonitor {
    val thisObject: CcmsApmConfig.MemoryUsageMonitor = CcmsApmConfig.MemoryUsageMonitor().also {
      it.sampleInterval =
        CacheHelper.decodeLong("$prefix$sampleInterval", it.sampleInterval) ?: 0L
      it.reportInterval =
        CacheHelper.decodeLong("$prefix$reportInterval", it.reportInterval) ?: 0L
      it.sampleRate =
        CacheHelper.decodeInt("$prefix$sampleRate", it.sampleRate) ?: 0
      it.threadNameSampleRate =
        CacheHelper.decodeInt("$prefix$threadNameSampleRate", it.threadNameSampleRate) ?: 0
      it.threadCellingCount =
        CacheHelper.decodeInt("$prefix$threadCellingCount", it.threadCellingCount) ?: 0
      it.startRecordDelay =
        CacheHelper.decodeLong("$prefix$startRecordDelay", it.startRecordDelay) ?: 0L

      // The list size is stored under the key itself, each item under "<prefix>_<key>_<index>"
      val sampleWhiteListSize = CacheHelper.decodeInt("$prefix$sampleWhiteList", 0) ?: 0
      // With a stored count of 0 the loop never runs and the field becomes an empty list. A count
      // of 2 reads only indices 0 and 1, so any entries past the count are ignored.
      val items = ArrayList<String>()
      (0 until sampleWhiteListSize).forEach { index ->
        items.add(CacheHelper.decodeString("${prefix}_${sampleWhiteList}_$index", "") ?: "")
      }
      it.sampleWhiteList = items

      it.extraSampleRate = CacheHelper.decodeInt("$prefix$extraSampleRate", it.extraSampleRate) ?: 0
      it.extraMaxSize = CacheHelper.decodeInt("$prefix$extraMaxSize", it.extraMaxSize) ?: 0
    }

    return thisObject
  }

  /**
   * Writes every field under the same keys load reads. A null whitelist is stored as count 0 with
   * no items, so it loads back as an empty list, not null.
   */
  fun save(memoryUsageMonitor: CcmsApmConfig.MemoryUsageMonitor, prefix: String = "") {
    CacheHelper.encode("$prefix$sampleInterval", memoryUsageMonitor.sampleInterval)
    CacheHelper.encode("$prefix$reportInterval", memoryUsageMonitor.reportInterval)
    CacheHelper.encode("$prefix$sampleRate", memoryUsageMonitor.sampleRate)
    CacheHelper.encode("$prefix$threadNameSampleRate", memoryUsageMonitor.threadNameSampleRate)
    CacheHelper.encode("$prefix$threadCellingCount", memoryUsageMonitor.threadCellingCount)
    CacheHelper.encode("$prefix$startRecordDelay", memoryUsageMonitor.startRecordDelay)
    // The count goes under the key with no underscore, while items use "_" separators; with prefix
    // "" a two-item list writes "MemoryUsageMonitor_sampleWhiteList" = 2, then
    // "_MemoryUsageMonitor_sampleWhiteList_0" and "_MemoryUsageMonitor_sampleWhiteList_1".
    CacheHelper.encode("$prefix$sampleWhiteList", memoryUsageMonitor.sampleWhiteList?.size ?: 0)
    memoryUsageMonitor.sampleWhiteList?.forEachIndexed { index, s ->
      CacheHelper.encode("${prefix}_${sampleWhiteList}_$index", s)
    }
    CacheHelper.encode("$prefix$extraSampleRate", memoryUsageMonitor.extraSampleRate)
    CacheHelper.encode("$prefix$extraMaxSize", memoryUsageMonitor.extraMaxSize)
  }
}
