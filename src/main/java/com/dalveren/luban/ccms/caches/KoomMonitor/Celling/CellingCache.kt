/*
 * Maps each numeric threshold of the KoomMonitor Celling config to its own stored key and back.
 * The key is the caller's prefix followed directly by a fixed per-field suffix. Load and save
 * cover the same thirteen fields under the same keys, so the two stay symmetric. Adding a field
 * means adding its constant, its decode line and its encode line together.
 */
package com.dalveren.luban.ccms.caches.KoomMonitor.Celling

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

internal object CellingCache {

  /**
   * These suffixes are appended to the prefix with no separator. From KoomMonitorCache the prefix
   * "p_KoomMonitor_celling" gives the key "p_KoomMonitor_cellingCelling_sampleRate".
   */
  val sampleRate = "Celling_sampleRate"
  val sampleInterval = "Celling_sampleInterval"
  val heapMaxRatioThreshold = "Celling_heapMaxRatioThreshold"
  val heapMaxDeltaThreshold = "Celling_heapMaxDeltaThreshold"
  val fdThreshold = "Celling_fdThreshold"
  val fdMaxOvertThresholdCount = "Celling_fdMaxOvertThresholdCount"
  val heapRatioThreshold = "Celling_heapRatioThreshold"
  val heapMaxOvertThresholdCount = "Celling_heapMaxOvertThresholdCount"
  val deviceAvailableMemoryRatioThreshold = "Celling_deviceAvailableMemoryRatioThreshold"
  val threadThreshold = "Celling_threadThreshold"
  val threadMaxOvertThresholdCount = "Celling_threadMaxOvertThresholdCount"
  val vmRateThreshold = "Celling_vmRateThreshold"
  val vmMaxOvertThresholdCount = "Celling_vmMaxOvertThresholdCount"

  /**
   * Starts from a freshly constructed Celling and reads every field independently. Each decode
   * gets that field's own initial value as its fallback, so the constructor's values act as the
   * stored defaults. Changing those constructor values changes what load yields for keys it does
   * not find.
   */
  fun load(prefix: String = ""):CcmsApmConfig.KoomMonitor.Celling {
    return CcmsApmConfig.KoomMonitor.Celling().apply {
      // A null decode result becomes zero (0f for floats), so a field never ends up null here. The
      // same pattern repeats for each field below.
      this.sampleRate = CacheHelper.decodeInt("$prefix${CellingCache.sampleRate}", this.sampleRate) ?: 0
      this.sampleInterval = CacheHelper.decodeLong("$prefix${CellingCache.sampleInterval}", this.sampleInterval) ?: 0
      // Ratio and rate thresholds go through the float decoder and must be saved as floats. The
      // delta threshold and the interval are longs, so their save and decode types must stay
      // matched.
      this.heapMaxRatioThreshold = CacheHelper.decodeFloat("$prefix${CellingCache.heapMaxRatioThreshold}", this.heapMaxRatioThreshold) ?: 0f
      this.heapMaxDeltaThreshold = CacheHelper.decodeLong("$prefix${CellingCache.heapMaxDeltaThreshold}", this.heapMaxDeltaThreshold) ?: 0
      this.fdThreshold = CacheHelper.decodeInt("$prefix${CellingCache.fdThreshold}", this.fdThreshold) ?: 0
      this.fdMaxOvertThresholdCount = CacheHelper.decodeInt("$prefix${CellingCache.fdMaxOvertThresholdCount}", this.fdMaxOvertThresholdCount) ?: 0
      this.heapRatioThreshold = CacheHelper.decodeFloat("$prefix${CellingCache.heapRatioThreshold}", this.heapRatioThreshold) ?: 0f
      this.heapMaxOvertThresholdCount = CacheHelper.decodeInt("$prefix${CellingCache.heapMaxOvertThresholdCount}", this.heapMaxOvertThresholdCount) ?: 0
      this.deviceAvailableMemoryRatioThreshold = CacheHelper.decodeFloat("$prefix${CellingCache.deviceAvailableMemoryRatioThreshold}", this.deviceAvailableMemoryRatioThreshold) ?: 0f
      this.threadThreshold = CacheHelper.decodeInt("$prefix${CellingCache.threadThreshold}", this.threadThreshold) ?: 0
      this.threadMaxOvertThresholdCount = CacheHelper.decodeInt("$prefix${CellingCache.threadMaxOvertThresholdCount}", this.threadMaxOvertThresholdCount) ?: 0
      this.vmRateThreshold = CacheHelper.decodeFloat("$prefix${CellingCache.vmRateThreshold}", this.vmRateThreshold) ?: 0f
      this.vmMaxOvertThresholdCount = CacheHelper.decodeInt("$prefix${CellingCache.vmMaxOvertThresholdCount}", this.vmMaxOvertThresholdCount) ?: 0

    }
  }

  /**
   * Encodes each field under the same prefix-plus-suffix key that load reads. The order of the
   * writes does not matter, since each key is independent.
   */
  fun save(celling: CcmsApmConfig.KoomMonitor.Celling, prefix: String = "") {
    CacheHelper.encode("$prefix$sampleRate", celling.sampleRate)
    CacheHelper.encode("$prefix$sampleInterval", celling.sampleInterval)
    CacheHelper.encode("$prefix$heapMaxRatioThreshold", celling.heapMaxRatioThreshold)
    CacheHelper.encode("$prefix$heapMaxDeltaThreshold", celling.heapMaxDeltaThreshold)
    CacheHelper.encode("$prefix$fdThreshold", celling.fdThreshold)
    CacheHelper.encode("$prefix$fdMaxOvertThresholdCount", celling.fdMaxOvertThresholdCount)
    CacheHelper.encode("$prefix$heapRatioThreshold", celling.heapRatioThreshold)
    CacheHelper.encode("$prefix$heapMaxOvertThresholdCount", celling.heapMaxOvertThresholdCount)
    CacheHelper.encode("$prefix$deviceAvailableMemoryRatioThreshold", celling.deviceAvailableMemoryRatioThreshold)
    CacheHelper.encode("$prefix$threadThreshold", celling.threadThreshold)
    CacheHelper.encode("$prefix$threadMaxOvertThresholdCount", celling.threadMaxOvertThresholdCount)
    CacheHelper.encode("$prefix$vmRateThreshold", celling.vmRateThreshold)
    CacheHelper.encode("$prefix$vmMaxOvertThresholdCount", celling.vmMaxOvertThresholdCount)

  }

}
