/*
 * Round-trips the MAPS native-monitor settings through CacheHelper: save writes each field under
 * its key with an optional prefix, and load builds a default MAPS object and overwrites each field
 * from those same keys, so both calls must use the same prefix.
 */
package com.dalveren.luban.ccms.caches.NativeMonitor.MAPS

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

object MAPSCache {

  val enableRenameMMapMemory = "MAPS_enableRenameMMapMemory"

  val enableReportStartMaps = "MAPS_enableReportStartMaps"

  val skipSystemLibNameList = "MAPS_skipSystemLibNameList"

  fun load(prefix: String = ""): CcmsApmConfig.NativeMonitor.MAPS {
    val mAPS = CcmsApmConfig.NativeMonitor.MAPS()

    mAPS.enableRenameMMapMemory =
      CacheHelper.decodeBoolean(prefix + this.enableRenameMMapMemory, mAPS.enableRenameMMapMemory) ?: false

    mAPS.enableReportStartMaps =
      CacheHelper.decodeBoolean(prefix + this.enableReportStartMaps, mAPS.enableReportStartMaps) ?: false

    // The list is stored flattened, with its size under the plain key and each entry under an
    // underscore-wrapped key; for example, prefix "p" gives "pMAPS_skipSystemLibNameList" for the
    // size and "p_MAPS_skipSystemLibNameList_0" for the first entry.
    val skipSystemLibNameList: MutableList<String> = mutableListOf()
    val skipSystemLibNameListSize =
      CacheHelper.decodeInt(prefix + this.skipSystemLibNameList, 0) ?: 0
    for (index in 0 until skipSystemLibNameListSize) {
      val skipSystemLibName =
        CacheHelper.decodeString(prefix + "_${this.skipSystemLibNameList}_$index", "") ?: ""
      skipSystemLibNameList.add(skipSystemLibName)
    }
    mAPS.skipSystemLibNameList = skipSystemLibNameList

    return mAPS
  }

  fun save(mAPS: CcmsApmConfig.NativeMonitor.MAPS, prefix: String = "") {
    CacheHelper.encode(prefix + this.enableRenameMMapMemory, mAPS.enableRenameMMapMemory)
    CacheHelper.encode(prefix + this.enableReportStartMaps, mAPS.enableReportStartMaps)

    // A null list is saved as size 0 with no entries, so load returns it as an empty list rather
    // than null.
    val size = mAPS.skipSystemLibNameList?.size ?: 0
    CacheHelper.encode(prefix + this.skipSystemLibNameList, size)
    mAPS.skipSystemLibNameList?.forEachIndexed { index, skipSystemLibName ->
      CacheHelper.encode(prefix + "_${this.skipSystemLibNameList}_$index", skipSystemLibName)
    }
  }
}
