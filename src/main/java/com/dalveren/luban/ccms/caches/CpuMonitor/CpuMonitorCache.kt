/*
 * Persists CPU monitor settings to the key-value cache and rebuilds them, with save and load
 * walking the fields in matching order. Each key is the prefix plus the field name. Scalar fields
 * take one key each. Each list stores its length under its own key and each element under prefix +
 * "_" + name + "_" + index, so load must read the length before it reads the elements.
 */
package com.dalveren.luban.ccms.caches.CpuMonitor

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

object CpuMonitorCache {
  val sampleRate = "CpuMonitor_sampleRate"
  val sampleWhiteList = "CpuMonitor_sampleWhiteList"
  val enable = "CpuMonitor_enable"
  val collectAnrInterval = "CpuMonitor_collectAnrInterval"
  val threadsForAnr = "CpuMonitor_threadsForAnr"
  val anrSampleCnt = "CpuMonitor_anrSampleCnt"
  val reportThreadInAnr = "CpuMonitor_reportThreadInAnr"

  val runWhite = "CpuMonitor_runWhite"

  val extraSampleRate = "CpuMonitor_extraSampleRate"
  val extraMaxSize = "CpuMonitor_extraMaxSize"

  fun load(prefix: String = ""): CcmsApmConfig.CpuMonitor {
    val model = CcmsApmConfig.CpuMonitor()
    // Each scalar falls back to the model's default when the key is absent, and to 0 or false if
    // decoding still yields null.
    model.sampleRate = CacheHelper.decodeInt(prefix + sampleRate, model.sampleRate) ?: 0
    // A missing count defaults to 0, which yields an empty list without touching any element keys.
    // For example, with prefix "" and a stored length of 2, load reads
    // "_CpuMonitor_sampleWhiteList_0" and "_CpuMonitor_sampleWhiteList_1".
    val sampleWhiteListLen = CacheHelper.decodeInt(prefix + sampleWhiteList, 0) ?: 0
    model.sampleWhiteList = mutableListOf<String>().apply {
      for (index in 0 until sampleWhiteListLen) {
        add(CacheHelper.decodeString(prefix + "_" + sampleWhiteList + "_" + index, "") ?: "")
      }
    }
    model.enable = CacheHelper.decodeBoolean(prefix + enable, model.enable) ?: false
    model.collectAnrInterval = CacheHelper.decodeInt(prefix + collectAnrInterval, model.collectAnrInterval) ?: 0
    model.threadsForAnr = CacheHelper.decodeBoolean(prefix + threadsForAnr, model.threadsForAnr) ?: false
    model.anrSampleCnt = CacheHelper.decodeInt(prefix + anrSampleCnt, model.anrSampleCnt) ?: 0
    model.reportThreadInAnr = CacheHelper.decodeBoolean(prefix + reportThreadInAnr, model.reportThreadInAnr) ?: false
    val runWhiteLen = CacheHelper.decodeInt(prefix + runWhite, 0) ?: 0
    model.runWhite = mutableListOf<String>().apply {
      for (index in 0 until runWhiteLen) {
        add(CacheHelper.decodeString(prefix + "_" + runWhite + "_" + index, "") ?: "")
      }
    }
    model.extraSampleRate = CacheHelper.decodeInt(prefix + extraSampleRate, model.extraSampleRate) ?: 0
    model.extraMaxSize = CacheHelper.decodeInt(prefix + extraMaxSize, model.extraMaxSize) ?: 0
    return model
  }

  fun save(cpuMonitor: CcmsApmConfig.CpuMonitor, prefix: String = "") {
    CacheHelper.encode(prefix + sampleRate, cpuMonitor.sampleRate)
    // A null list is stored as length 0. When a list shrinks, its old element keys stay in the
    // cache, but load ignores them because it reads only up to the stored length.
    CacheHelper.encode(prefix + sampleWhiteList, cpuMonitor.sampleWhiteList?.size ?: 0)
    cpuMonitor.sampleWhiteList?.forEachIndexed { index, s ->
      CacheHelper.encode(prefix + "_" + sampleWhiteList + "_" + index, s)
    }
    CacheHelper.encode(prefix + enable, cpuMonitor.enable)
    CacheHelper.encode(prefix + collectAnrInterval, cpuMonitor.collectAnrInterval)
    CacheHelper.encode(prefix + threadsForAnr, cpuMonitor.threadsForAnr)
    CacheHelper.encode(prefix + anrSampleCnt, cpuMonitor.anrSampleCnt)
    CacheHelper.encode(prefix + reportThreadInAnr, cpuMonitor.reportThreadInAnr)
    CacheHelper.encode(prefix + runWhite, cpuMonitor.runWhite?.size ?: 0)
    cpuMonitor.runWhite?.forEachIndexed { index, s ->
      CacheHelper.encode(prefix + "_" + runWhite + "_" + index, s)
    }
    CacheHelper.encode(prefix + extraSampleRate, cpuMonitor.extraSampleRate)
    CacheHelper.encode(prefix + extraMaxSize, cpuMonitor.extraMaxSize)
  }
}
