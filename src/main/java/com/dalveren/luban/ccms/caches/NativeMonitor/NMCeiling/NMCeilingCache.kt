/*
 * Round-trips the NMCeiling native-monitor thresholds through CacheHelper: save writes each field
 * under its prefixed key, and load builds a default NMCeiling and overwrites each field from the
 * same keys.
 */
package com.dalveren.luban.ccms.caches.NativeMonitor.NMCeiling

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

object NMCeilingCache {

  val maxIssueThreshold = "NMCeiling_maxIssueThreshold"

  val nativePssThreshold = "NMCeiling_nativePssThreshold"

  val vssThreshold32 = "NMCeiling_vssThreshold32"

  val thresholdInternal = "NMCeiling_thresholdInternal"

  fun load(prefix: String = ""): CcmsApmConfig.NativeMonitor.NMCeiling {
    val nMCeiling = CcmsApmConfig.NativeMonitor.NMCeiling()

    // Each read passes the field's freshly constructed default as the fallback, and uses 0 only if
    // the decode still yields null.
    nMCeiling.maxIssueThreshold =
      CacheHelper.decodeInt(prefix + this.maxIssueThreshold, nMCeiling.maxIssueThreshold) ?: 0
    nMCeiling.nativePssThreshold =
      CacheHelper.decodeInt(prefix + this.nativePssThreshold, nMCeiling.nativePssThreshold) ?: 0
    nMCeiling.vssThreshold32 =
      CacheHelper.decodeInt(prefix + this.vssThreshold32, nMCeiling.vssThreshold32) ?: 0
    // thresholdInternal is read with decodeLong, matching the Long that save encodes under this
    // key.
    nMCeiling.thresholdInternal =
      CacheHelper.decodeLong(prefix + this.thresholdInternal, nMCeiling.thresholdInternal) ?: 0

    return nMCeiling
  }

  fun save(nMCeiling: CcmsApmConfig.NativeMonitor.NMCeiling, prefix: String = "") {
    CacheHelper.encode(prefix + this.maxIssueThreshold, nMCeiling.maxIssueThreshold)
    CacheHelper.encode(prefix + this.nativePssThreshold, nMCeiling.nativePssThreshold)
    CacheHelper.encode(prefix + this.vssThreshold32, nMCeiling.vssThreshold32)
    CacheHelper.encode(prefix + this.thresholdInternal, nMCeiling.thresholdInternal)
  }
}
