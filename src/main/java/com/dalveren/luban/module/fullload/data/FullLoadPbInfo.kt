/*
 * Wraps a FullLoadInfo as report data and turns it into a protobuf Data message. The message holds
 * a Metric (numbered numeric values, string dimensions and extra sampling info) and common info
 * tagged with the AndroidLcp point and the record's dreVersion. If any step throws, mapToPbData
 * returns null instead of a message. taskName gives "FullLoad", the same name the module uses to
 * look up its task.
 */
package com.dalveren.luban.module.fullload.data

import com.dalveren.luban.base.gson.GsonHelper
import com.dalveren.luban.common.model.ReportData
import com.dalveren.luban.common.model.ReportInfo
import com.dalveren.luban.common.model.common.CommonInfo
import com.dalveren.luban.common.model.common.DataOuterClass

data class FullLoadPbInfo(val fullLoadInfo: FullLoadInfo) : ReportInfo {
  override fun getData(): ReportData = fullLoadInfo

  override fun isPbData(): Boolean = true

  /**
   * Reads the wrapped record's fields at call time, so later changes to the record show up in a
   * later mapping.
   */
  override suspend fun mapToPbData(): DataOuterClass.Data? {
    return try {

      val commonInfo = CommonInfo()
        .setPointId(CommonInfo.PointId.AndroidLcp)
        .resetDreVersion(fullLoadInfo.dreVersion)
        .toPBCommonInfo()

      // When loadInfo is null, every control value from 8 to 18 becomes 0.0; for example, a record
      // without loadInfo reports 0.0 for both areaRate and imgCount. Counts are converted to
      // Double to fit the value slots. dimension2 is the JSON of the full-load stages, or "" when
      // stage collection is off. dimension3 is the JSON of loadInfo as it stands.
      val metric = DataOuterClass.Metric.newBuilder()
        .setEventType(fullLoadInfo.eventType)// 上报类型
        .setValue0(fullLoadInfo.fullLoadTime) // fullLoad耗时
        .setValue1(fullLoadInfo.interactionTime) // 首次交互时间
        .setValue2(fullLoadInfo.userAction.value) // 用户交互Action
        .setValue3(if (fullLoadInfo.firstReported) 1.0 else 0.0) // firstReported为true时为1，否则为0
        .setValue4(fullLoadInfo.fullLoadTimeByBusiness) // 业务方标记LoadFinish时间
        .setValue5(fullLoadInfo.lastUpdateTime) // 最后更新Window时间
        .setValue6(fullLoadInfo.firstFullLoadTime) // 首次达到FullLoad状态时时间
        .setValue7(fullLoadInfo.blankScreenTime) // 首屏区域白屏时间

        // 控件信息
        .setValue8(fullLoadInfo.loadInfo?.areaRate ?: 0.0) // 屏幕区域占比
        .setValue9(fullLoadInfo.loadInfo?.visibleControlCount?.toDouble() ?: 0.0) // 控件数量，仅记录可见区域控件
        .setValue10(fullLoadInfo.loadInfo?.controlCount?.toDouble() ?: 0.0) // 控件总数量
        .setValue11(fullLoadInfo.loadInfo?.imgVisibleCount?.toDouble() ?: 0.0) // ImageView数量，仅记录可见区域ImageView
        .setValue12(fullLoadInfo.loadInfo?.imgCount?.toDouble() ?: 0.0) // ImageView总数量
        .setValue13(fullLoadInfo.loadInfo?.textVisibleCount?.toDouble() ?: 0.0)
        .setValue14(fullLoadInfo.loadInfo?.textCount?.toDouble() ?: 0.0)
        .setValue15(fullLoadInfo.loadInfo?.videoVisibleCount?.toDouble() ?: 0.0)
        .setValue16(fullLoadInfo.loadInfo?.videoCount?.toDouble() ?: 0.0)
        .setValue17(fullLoadInfo.loadInfo?.webVisibleCount?.toDouble() ?: 0.0)
        .setValue18(fullLoadInfo.loadInfo?.webCount?.toDouble() ?: 0.0)
        .setDimension0(fullLoadInfo.fromPage) // fromPage
        .setDimension1(fullLoadInfo.toPage) // 当前页面

        // 当前页面LoadTimeStage数据集合
        .setDimension2(fullLoadInfo.getFullLoadTimeStages()?.let { GsonHelper.toJson(it) } ?: "")
        // 当前页面控件信息DataList
        .setDimension3(GsonHelper.toJson(fullLoadInfo.loadInfo))
        // 页面截屏数据
        .setDimension4(fullLoadInfo.screenShotImageString)
        // 事件id
        .setDimension5(fullLoadInfo.eventId)

        .setExtra(fullLoadInfo.getExtraInfoWithSample())
        .build()

      // Puts the metric and the common info into one Data message.
      DataOuterClass.Data
        .newBuilder()
        .setMetric(metric)
        .setCommon(commonInfo)
        .build()
    } catch (throwable: Throwable) {
      // Returning null means this record yields no protobuf payload; the error is not logged.
      null
    }
  }

  /**
   * Matches the "FullLoad" name the module uses to look up its task.
   */
  override fun taskName(): String = "FullLoad"
}
