/*
 * Wraps a `Launch2Info` as a protobuf report item for the "LAUNCH2" task and turns it into a
 * `DataOuterClass.Data` message. The common part carries only the Launch2 point id. The metric
 * packs the launch type, report source, timestamps and flags into numbered value slots, and the
 * ids, page and JSON-serialized maps into numbered dimension slots. `getData` hands back the
 * unconverted info.
 */
package com.dalveren.luban.module.launch2.data

import com.dalveren.luban.base.gson.GsonHelper
import com.dalveren.luban.common.model.ReportData
import com.dalveren.luban.common.model.ReportInfo
import com.dalveren.luban.common.model.common.CommonInfo
import com.dalveren.luban.common.model.common.DataOuterClass
import com.dalveren.luban.common.tracker.CommonTracker

data class Launch2PbInfo(val info: Launch2Info) : ReportInfo {

  override fun taskName(): String {
    return "LAUNCH2"
  }

  override fun isPbData(): Boolean {
    return true
  }

  /**
   * The same `Launch2Info` instance that was wrapped is returned, not a copy.
   */
  override fun getData(): ReportData {
    return info
  }

  /**
   * Any `Throwable` thrown while building or serializing is swallowed, and the method returns null
   * instead of a partial message.
   */
  override suspend fun mapToPbData(): DataOuterClass.Data? {
    return try {
      val common = CommonInfo()
        .setPointId(CommonInfo.PointId.Launch2)
        .toPBCommonInfo()
      // Each field is bound to a fixed value or dimension slot, so moving a field to a different
      // slot changes what consumers read. The two boolean flags are written as 1.0 or 0.0, and the
      // activity map contributes only its values, so its keys are not serialized.
      val metric = DataOuterClass.Metric.newBuilder()
        .setEventType(info.eventType)
        .setValue0(info.launchType)
        .setValue1(info.reportSource)
        .setValue2(info.appLaunchStartTimestamp)
        .setValue3(info.appLaunchEndTimestamp)
        .setValue4(info.appLaunchTimeDuration)
        .setValue5(info.reportTimestamp)
        .setValue6(info.activityUserInteractTimestamp)
        .setValue7(info.processStartTimestamp)
        .setDimension0(info.firstPageId)
        .setDimension1(info.eventId)
        .setDimension2(GsonHelper.toJson(info.extraInfo1))
        .setDimension3(GsonHelper.toJson(info.extraInfo2))
        .setDimension4(GsonHelper.toJson(info.stack))
        .setValue8(info.firstFrameTimestamp)
        .setValue9(info.appAttachStartTimestamp)
        .setValue10(info.appAttachEndTimestamp)
        .setValue11(info.appCreateStartTimestamp)
        .setValue12(info.appCreateEndTimestamp)
        .setValue13(info.activityOnCreateTimestamp)
        .setValue14(info.activityOnCreateEndTimestamp)
        .setValue15(info.activityOnStartTimestamp)
        .setValue16(info.activityOnStartEndTimestamp)
        .setValue17(info.activityOnResumeTimestamp)
        .setValue18(info.activityOnResumeEndTimestamp)
        .setValue19(info.appNewTimestamp)
        .setValue20(info.firstOnFocusWindowChangeTime)
        .setValue21(info.firstFrameTimestampExt)
        .setValue22(info.firstOnFocusWindowChangeTimeExt)
        .setValue23(if (info.lcpRunning) 1.0 else 0.0)
        .setValue24(info.attachBaseRealStartTimestamp)
        .setValue25(if (info.isRecover) 1.0 else 0.0)
        .setValue26(info.appFirstFrameTimestamp)
        .setDimension5(GsonHelper.toJson(info.activityInfo.values))
        .setDimension6(GsonHelper.toJson(info.debugInfo))
        .setDimension7(GsonHelper.toJson(info.appProcessInfo))
        .setDimension8(info.endpoint)
        .setDimension9(info.businessId)
        .setDimension10(
            if (info.launchType == 1) {
              // Tracker records are serialized only when `launchType` is exactly 1, which
              // `getLaunchType` reports as cold; every other launch type sends an empty
              // dimension10.
              GsonHelper.toJson(CommonTracker.trackRecords())
            } else ""
        )
        .setExtra(info.extraInfoWithSample)
        .build()
      // Joins the metric and the common info into the outer message, which becomes the try
      // expression's value.
      DataOuterClass.Data.newBuilder()
        .setMetric(metric)
        .setCommon(common)
        .build()
    } catch (e: Throwable) {
      // The caller gets null for any failure and cannot tell which field caused it.
      null
    }
  }

}
