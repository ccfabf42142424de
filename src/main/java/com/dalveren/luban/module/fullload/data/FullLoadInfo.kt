/*
 * Holds one full-load measurement record. Equality, hashCode and toString depend only on
 * eventType, so two records with the same eventType compare equal whatever their timings. The
 * stage list inherited as loadTimeStages is locked on itself for every add, copy and filter. Reads
 * always return a new list, so callers can iterate while stages are still being added.
 */
package com.dalveren.luban.module.fullload.data

import com.dalveren.luban.api.fullload.LoadInfoBase
import com.dalveren.luban.api.fullload.LoadTimeStage
import com.dalveren.luban.ccms.BaseSampleCcmsConfig
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.module.fullload.business.gesture.GestureListener

data class FullLoadInfo(
  val eventType: Int = 1027
): LoadInfoBase() {

  // Stages收集开关
  var stagesEnabled = false

  /**
   * Timing fields and flags are left out on purpose; only eventType decides equality.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FullLoadInfo) return false
    return eventType == other.eventType
  }

  override fun hashCode(): Int {
    return eventType.hashCode()
  }

  /**
   * Sampling settings for this record come from the fullLoadMonitor config.
   */
  override fun getExtraConfig(): BaseSampleCcmsConfig? {
    return CcmsApmConfig.fullLoadMonitor
  }

  override fun toString(): String {
    return "FullLoadInfo(eventType=$eventType)"
  }

  // fullLoad event id
  var eventId: String = ""

  // 上一次更新时间
  var lastUpdateTime: Long = 0L

  // 控件加载首次达到fullLoad状态的时间
  var firstFullLoadTime: Long = 0

  // 首次是否完成fullLoad，false表示控件加载未达FullLoad，true表示控件加载已达FullLoad
  var firstReported: Boolean = false

  // 上报时间
  var reportTime: Long = 0

  // 是否完成上报FullLoad事件，true表示已完成FullLoad事件上报
  var hasReported: Boolean = false

  // 手势监听
  var gestureListener: GestureListener? = null

  // screen shot
  var screenShotImageString: String = ""

  /**
   * 添加加载耗时明细
   */
  fun addLoadStageTime(stage: LoadTimeStage) {
    // Locks on the same list that copy and filter lock on, so a stage is never added in the middle
    // of a read.
    synchronized(loadTimeStages) {
      loadTimeStages.add(stage)
    }
  }

  /**
   * 返回缓存加载耗时明细List拷贝
   */
  fun copyLoadTimeStages(): MutableList<LoadTimeStage> {
    return synchronized(loadTimeStages) {
      loadTimeStages.toMutableList()
    }
  }

  /**
   * 获取fullLoad的加载耗时明细，未开启Stages收集时返回null
   */
  fun getFullLoadTimeStages(): MutableList<LoadTimeStage>? {
    // When collection is off this returns null, not an empty list; FullLoadPbInfo then writes an
    // empty string.
    if (!stagesEnabled) return null
    return synchronized(loadTimeStages) {
      val list = mutableListOf<LoadTimeStage>()
      // Example: stages [A(full), B(not), C(full)] give [A, C].
      for (stage in loadTimeStages) {
        if (stage.isFullLoad) {
          list.add(stage)
        }
      }
      list
    }
  }
}
