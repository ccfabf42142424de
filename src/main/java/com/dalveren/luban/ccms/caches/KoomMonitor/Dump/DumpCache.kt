/*
 * Maps the KoomMonitor Dump config to stored keys and back. Scalar fields use the prefix plus a
 * fixed suffix, while the white list is flattened into a count key plus one key per entry.
 */
package com.dalveren.luban.ccms.caches.KoomMonitor.Dump

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

internal object DumpCache {

  val dumpOn = "Dump_dumpOn"
  val sampleRate = "Dump_sampleRate"
  val dumpPeriodPerVersion = "Dump_dumpPeriodPerVersion"
  val dumpMaxCountPerVersion = "Dump_dumpMaxCountPerVersion"
  val sampleWhiteList = "Dump_sampleWhiteList"

  fun load(prefix: String = ""):CcmsApmConfig.KoomMonitor.Dump {
    return CcmsApmConfig.KoomMonitor.Dump().apply {
      this.dumpOn = CacheHelper.decodeBoolean("$prefix${DumpCache.dumpOn}", this.dumpOn) ?: false
      this.sampleRate = CacheHelper.decodeInt("$prefix${DumpCache.sampleRate}", this.sampleRate) ?: 0
      this.dumpPeriodPerVersion = CacheHelper.decodeLong("$prefix${DumpCache.dumpPeriodPerVersion}", this.dumpPeriodPerVersion) ?: 0
      this.dumpMaxCountPerVersion = CacheHelper.decodeInt("$prefix${DumpCache.dumpMaxCountPerVersion}", this.dumpMaxCountPerVersion) ?: 0
      // The list is stored as its size followed by one entry per index
      this.sampleWhiteList =  ArrayList<String>().apply {
        // The count key has no separator, but the entry keys add underscores. With prefix "X" and
        // two entries, the count 2 is read from "XDump_sampleWhiteList" and the entries from
        // "X_Dump_sampleWhiteList_0" and "X_Dump_sampleWhiteList_1". A missing entry is read as an
        // empty string.
        val count = CacheHelper.decodeInt("$prefix${DumpCache.sampleWhiteList}", 0) ?: 0
        for (i in 0 until count) {
          this.add(CacheHelper.decodeString("${prefix}_${DumpCache.sampleWhiteList}_$i", "") ?: "")
        }
      }

    }
  }

  fun save(dump: CcmsApmConfig.KoomMonitor.Dump, prefix: String = "") {
    CacheHelper.encode("$prefix$dumpOn", dump.dumpOn)
    CacheHelper.encode("$prefix$sampleRate", dump.sampleRate)
    CacheHelper.encode("$prefix$dumpPeriodPerVersion", dump.dumpPeriodPerVersion)
    CacheHelper.encode("$prefix$dumpMaxCountPerVersion", dump.dumpMaxCountPerVersion)
    // A null list is saved with a count of zero and no entries. Entries left at indices at or
    // above the new count stay stored, but load never reads them because it stops at the count.
    CacheHelper.encode("$prefix$sampleWhiteList", dump.sampleWhiteList?.size ?: 0)
    dump.sampleWhiteList?.forEachIndexed { index, s ->
      CacheHelper.encode("${prefix}_${sampleWhiteList}_$index", s)
    }

  }

}
