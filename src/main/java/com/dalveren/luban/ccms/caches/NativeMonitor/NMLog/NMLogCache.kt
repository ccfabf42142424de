/*
 * Round-trips the NMLog native-monitor logging settings through CacheHelper: save writes all nine
 * fields under their keys with an optional prefix, and load builds a default NMLog and overwrites
 * each field from the same keys, so a new field needs its key added to both methods with the same
 * prefix and type.
 */
package com.dalveren.luban.ccms.caches.NativeMonitor.NMLog

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

object NMLogCache {

  val memoryLogSampleRate = "NMLog_memoryLogSampleRate"

  val monitorLogAllocSizeLimit64 = "NMLog_monitorLogAllocSizeLimit64"

  val monitorLogAllocSizeLimit32 = "NMLog_monitorLogAllocSizeLimit32"

  val monitorLogAllocSizeStackLimit64 = "NMLog_monitorLogAllocSizeStackLimit64"

  val monitorLogAllocSizeStackLimit32 = "NMLog_monitorLogAllocSizeStackLimit32"

  val maxBufferSize = "NMLog_maxBufferSize"

  val maxSwapBufferSize = "NMLog_maxSwapBufferSize"

  val writeLogInterval = "NMLog_writeLogInterval"

  val maxLogFileSize = "NMLog_maxLogFileSize"

  /**
   * The prefix is prepended with no separator, so prefix "x" turns "NMLog_maxBufferSize" into
   * "xNMLog_maxBufferSize"; a caller that wants a separator must put it in the prefix itself.
   */
  fun load(prefix: String = ""): CcmsApmConfig.NativeMonitor.NMLog {
    val nMLog = CcmsApmConfig.NativeMonitor.NMLog()

    // Each decode passes the field's constructed default as the fallback, so a key that was never
    // saved leaves that default in place; the trailing ?: 0 applies only if the decode yields
    // null.
    nMLog.memoryLogSampleRate =
      CacheHelper.decodeInt(
        prefix + this.memoryLogSampleRate, nMLog.memoryLogSampleRate
      ) ?: 0
    nMLog.monitorLogAllocSizeLimit64 =
      CacheHelper.decodeInt(
        prefix + this.monitorLogAllocSizeLimit64, nMLog.monitorLogAllocSizeLimit64
      ) ?: 0
    nMLog.monitorLogAllocSizeLimit32 =
      CacheHelper.decodeInt(
        prefix + this.monitorLogAllocSizeLimit32, nMLog.monitorLogAllocSizeLimit32
      ) ?: 0
    nMLog.monitorLogAllocSizeStackLimit64 = CacheHelper.decodeInt(
      prefix + this.monitorLogAllocSizeStackLimit64, nMLog.monitorLogAllocSizeStackLimit64
    ) ?: 0
    nMLog.monitorLogAllocSizeStackLimit32 = CacheHelper.decodeInt(
      prefix + this.monitorLogAllocSizeStackLimit32, nMLog.monitorLogAllocSizeStackLimit32
    ) ?: 0
    nMLog.maxBufferSize =
      CacheHelper.decodeInt(prefix + this.maxBufferSize, nMLog.maxBufferSize) ?: 0
    nMLog.maxSwapBufferSize =
      CacheHelper.decodeInt(prefix + this.maxSwapBufferSize, nMLog.maxSwapBufferSize) ?: 0
    // writeLogInterval is the only Long field here, so it is read with decodeLong; a decodeInt
    // result could not be assigned to the Long field.
    nMLog.writeLogInterval =
      CacheHelper.decodeLong(prefix + this.writeLogInterval, nMLog.writeLogInterval) ?: 0
    nMLog.maxLogFileSize =
      CacheHelper.decodeInt(prefix + this.maxLogFileSize, nMLog.maxLogFileSize) ?: 0

    return nMLog
  }

  fun save(nMLog: CcmsApmConfig.NativeMonitor.NMLog, prefix: String = "") {
    CacheHelper.encode(prefix + this.memoryLogSampleRate, nMLog.memoryLogSampleRate)
    CacheHelper.encode(
      prefix + this.monitorLogAllocSizeLimit64, nMLog.monitorLogAllocSizeLimit64
    )
    CacheHelper.encode(
      prefix + this.monitorLogAllocSizeLimit32, nMLog.monitorLogAllocSizeLimit32
    )
    CacheHelper.encode(
      prefix + this.monitorLogAllocSizeStackLimit64, nMLog.monitorLogAllocSizeStackLimit64
    )
    CacheHelper.encode(
      prefix + this.monitorLogAllocSizeStackLimit32, nMLog.monitorLogAllocSizeStackLimit32
    )
    CacheHelper.encode(prefix + this.maxBufferSize, nMLog.maxBufferSize)
    CacheHelper.encode(prefix + this.maxSwapBufferSize, nMLog.maxSwapBufferSize)
    // This encode call receives a Long, the same type that decodeLong reads back in load.
    CacheHelper.encode(prefix + this.writeLogInterval, nMLog.writeLogInterval)
    CacheHelper.encode(prefix + this.maxLogFileSize, nMLog.maxLogFileSize)
  }
}
