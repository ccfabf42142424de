/*
 * Wraps an LcpInfo as a ReportInfo so it can be serialized either as JSON or as a protobuf Data
 * message. isPbData always returns true, and taskName ties the report to the LCP task. On the
 * protobuf path, LcpInfo fields and getter results are copied into numbered value and dimension
 * slots of a Metric. That Metric is paired with a common section tagged with the AndroidLcp point
 * id.
 */
package com.dalveren.luban.module.lcp.data

import com.dalveren.luban.base.gson.GsonHelper
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.common.model.ReportData
import com.dalveren.luban.common.model.ReportInfo
import com.dalveren.luban.common.model.common.CommonInfo
import com.dalveren.luban.common.model.common.DataOuterClass

/**
 * data returns the wrapped LcpInfo itself, so field changes made after wrapping are visible
 * through it.
 */
data class LcpPbInfo(val lcpInfo: LcpInfo) : ReportInfo {
    override fun getData(): ReportData = lcpInfo

    override suspend fun mapToJsonData(): String? {
        // Serializes the whole LcpInfo with Gson and logs the string before returning it.
        val s = GsonHelper.toJson(lcpInfo)
        LLog.log("LCP", "map to json data: $s")
        return s
    }

    override suspend fun mapToPbData(): DataOuterClass.Data? {
        return try {
            // The common section takes the DRE version from the bundle version stored on the
            // LcpInfo.
            val commonInfo = CommonInfo()
                .setPointId(CommonInfo.PointId.AndroidLcp)
                .resetDreVersion(lcpInfo.dreBundleVersion)
                .toPBCommonInfo()
            // Booleans become 1.0 or 0.0, and a null routerInfo gives 0.0 for value23. Each setter
            // fills a distinct slot, so their order does not matter. Some slot numbers, such as
            // dimension2 and dimension5, are never set.
            val pbMetric = DataOuterClass.Metric.newBuilder()
                .setEventType(lcpInfo.eventType)
                .setValue0(lcpInfo.appLaunchStartTimestamp)
                .setValue1(if (lcpInfo.isRecover()) 1.0 else 0.0)
                .setValue2(lcpInfo.getLcpUserTime())
                .setDimension0(lcpInfo.getFromPage())
                .setDimension1(lcpInfo.getToPage())
                .setDimension3(lcpInfo.getLcpSequenceInfo())
                .setDimension4(lcpInfo.screenshotImageString)
                .setDimension6(lcpInfo.dreBundleVersion)
                .setDimension7(lcpInfo.eventId)
                .setDimension8(GsonHelper.toJson(lcpInfo.routerInfo))
                .setValue12(lcpInfo.getReportSource())
                .setValue14(if (lcpInfo.firstReported) 1.0 else 0.0)
                .setValue4(if (lcpInfo.isLayout) 1.0 else 0.0)
                .setValue17(lcpInfo.clickTime)
                .setValue21(lcpInfo.firstDraw)
                .setValue22(lcpInfo.onFocusWindowChange)
                .setValue23(lcpInfo.routerInfo?.metricValue() ?: 0.0)
                .setValue24(lcpInfo.getStartTime())
                .setValue25(lcpInfo.onStartTime)
                .setValue26(lcpInfo.onResumeTime)
                .setValue27(if (lcpInfo.firstReportedInForeground) 1.0 else 0.0)
                .setValue28(if (lcpInfo.getForce()) 1.0 else 0.0)
                .setExtra(lcpInfo.getExtraInfoWithSample())
                .build()
            DataOuterClass.Data.newBuilder().setMetric(pbMetric).setCommon(commonInfo).build()
        } catch (e: Throwable) {
            LLog.log("LCP", "map to pb data failed: ${e.stackTraceToString()}")
            null
        }
    }

    override fun isPbData(): Boolean {
        return true
    }

    override fun taskName(): String {
        return "LCP"
    }
}
