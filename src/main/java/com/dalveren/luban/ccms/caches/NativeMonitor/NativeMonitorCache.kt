/*
 * Stores a CcmsApmConfig.NativeMonitor through CacheHelper and rebuilds it, handing its nested
 * metric, log, ceiling, upload and maps sections to their own cache objects. Scalars are keyed by
 * the prefix plus a key constant. The two string lists are stored as a count plus one entry per
 * index. Each nested section gets a prefix made of the outer prefix, an underscore and its key
 * constant. load and save must build the same keys, so any change to a key or prefix rule has to
 * be made in both.
 */
package com.dalveren.luban.ccms.caches.NativeMonitor

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.ccms.caches.NativeMonitor.MAPS.MAPSCache
import com.dalveren.luban.ccms.caches.NativeMonitor.NMCeiling.NMCeilingCache
import com.dalveren.luban.ccms.caches.NativeMonitor.NMLog.NMLogCache
import com.dalveren.luban.ccms.caches.NativeMonitor.NMMetric.NMMetricCache
import com.dalveren.luban.ccms.caches.NativeMonitor.NMUpload.NMUploadCache

object NativeMonitorCache {
  val sampleWhiteList = "NativeMonitor_sampleWhiteList"
  val sampleRate = "NativeMonitor_sampleRate"
  val initNativeMonitorDelay = "NativeMonitor_initNativeMonitorDelay"
  val enableMonitor32 = "NativeMonitor_enableMonitor32"
  val soList = "NativeMonitor_soList"

  /**
   * In the code shown, these five are used only to build prefixes for the nested section caches,
   * never as keys read or written here.
   */
  val metric = "NativeMonitor_metric"
  val log = "NativeMonitor_log"
  val ceiling = "NativeMonitor_ceiling"
  val upload = "NativeMonitor_upload"
  val maps = "NativeMonitor_maps"
  val extraSampleRate = "NativeMonitor_extraSampleRate"
  val extraMaxSize = "NativeMonitor_extraMaxSize"

  /**
   * Each scalar falls back to the value from the newly built config, and to 0 if CacheHelper still
   * returns null; both lists always come back non-null.
   */
  fun load(prefix: String = ""): CcmsApmConfig.NativeMonitor {
    val thisObject: CcmsApmConfig.NativeMonitor = CcmsApmConfig.NativeMonitor().also {
      // The list size is stored under the key itself, each item under "<prefix>_<key>_<index>"
      val whiteListSize = CacheHelper.decodeInt("$prefix$sampleWhiteList", 0) ?: 0
      val items = ArrayList<String>()
      (0 until whiteListSize).forEach { index ->
        items.add(CacheHelper.decodeString("${prefix}_${sampleWhiteList}_$index", "") ?: "")
      }
      it.sampleWhiteList = items

      it.sampleRate = CacheHelper.decodeInt("$prefix$sampleRate", it.sampleRate) ?: 0
      it.initNativeMonitorDelay =
        CacheHelper.decodeLong("$prefix$initNativeMonitorDelay", it.initNativeMonitorDelay) ?: 0L
      it.enableMonitor32 = CacheHelper.decodeInt("$prefix$enableMonitor32", it.enableMonitor32) ?: 0

      // Uses the same count-then-items layout as the whitelist, so a count of 3 reads
      // "${prefix}_NativeMonitor_soList_0" through "_2".
      val soListSize = CacheHelper.decodeInt("$prefix$soList", 0) ?: 0
      val soListItems = ArrayList<String>()
      (0 until soListSize).forEach { index ->
        soListItems.add(CacheHelper.decodeString("${prefix}_${soList}_$index", "") ?: "")
      }
      it.soList = soListItems

      // The nested prefix goes one level deeper: outer prefix "" gives "_NativeMonitor_metric" and
      // outer prefix "p" gives "p_NativeMonitor_metric", and NMMetricCache adds its own keys after
      // that.
      it.metric = NMMetricCache.load("${prefix}_$metric")
      it.log = NMLogCache.load("${prefix}_$log")
      it.ceiling = NMCeilingCache.load("${prefix}_$ceiling")
      it.upload = NMUploadCache.load("${prefix}_$upload")
      it.maps = MAPSCache.load("${prefix}_$maps")
      it.extraSampleRate = CacheHelper.decodeInt("$prefix$extraSampleRate", it.extraSampleRate) ?: 0
      it.extraMaxSize = CacheHelper.decodeInt("$prefix$extraMaxSize", it.extraMaxSize) ?: 0
    }
    return thisObject
  }

  /**
   * A null list is saved as count 0 with no items, so it loads back as an empty list.
   */
  fun save(nativeMonitor: CcmsApmConfig.NativeMonitor, prefix: String = "") {
    CacheHelper.encode("$prefix$sampleWhiteList", nativeMonitor.sampleWhiteList?.size ?: 0)
    nativeMonitor.sampleWhiteList?.forEachIndexed { index, s ->
      CacheHelper.encode("${prefix}_${sampleWhiteList}_$index", s)
    }
    CacheHelper.encode("$prefix$sampleRate", nativeMonitor.sampleRate)
    CacheHelper.encode("$prefix$initNativeMonitorDelay", nativeMonitor.initNativeMonitorDelay)
    CacheHelper.encode("$prefix$enableMonitor32", nativeMonitor.enableMonitor32)
    CacheHelper.encode("$prefix$soList", nativeMonitor.soList?.size ?: 0)
    nativeMonitor.soList?.forEachIndexed { index, s ->
      CacheHelper.encode("${prefix}_${soList}_$index", s)
    }
    // These calls must pass the same nested prefixes that load uses; otherwise each section would
    // be read from keys other than the ones it was written to.
    NMMetricCache.save(nativeMonitor.metric, "${prefix}_$metric")
    NMLogCache.save(nativeMonitor.log, "${prefix}_$log")
    NMCeilingCache.save(nativeMonitor.ceiling, "${prefix}_$ceiling")
    NMUploadCache.save(nativeMonitor.upload, "${prefix}_$upload")
    MAPSCache.save(nativeMonitor.maps, "${prefix}_$maps")
    CacheHelper.encode("$prefix$extraSampleRate", nativeMonitor.extraSampleRate)
    CacheHelper.encode("$prefix$extraMaxSize", nativeMonitor.extraMaxSize)
  }
}
