/*
 * Converts a CustomDashboardInfo into one protobuf Data record in a single builder chain. Five
 * numeric fields become doubles in value0 to value4, and ten strings fill dimension0 to
 * dimension9. Tags, logs and span links are serialized to JSON in dimension10 to dimension12. The
 * event type serves as both the metric event type and the common point id, with no special case.
 */
package com.dalveren.luban.module.custom.data.customdashboard

import com.dalveren.luban.base.gson.GsonHelper
import com.dalveren.luban.common.model.ReportInfo
import com.dalveren.luban.common.model.common.CommonInfo
import com.dalveren.luban.common.model.common.DataOuterClass

class CustomDashboardPbInfo(val customDashboardInfo: CustomDashboardInfo): ReportInfo {
    override suspend fun mapToPbData(): DataOuterClass.Data? =
        try {
            // startTime and endTime are Longs converted to double, which is exact only up to 2^53.
            DataOuterClass.Data.newBuilder()
                .setMetric(
                    DataOuterClass.Metric.newBuilder()
                        .setEventType(customDashboardInfo.eventType)
                        .setValue0(customDashboardInfo.statusCode.toDouble())
                        .setValue1(customDashboardInfo.startTime.toDouble())
                        .setValue2(customDashboardInfo.endTime.toDouble())
                        .setValue3(customDashboardInfo.referType.toDouble())
                        .setValue4(customDashboardInfo.linkMetric.toDouble())
                        .setDimension0(customDashboardInfo.eventName)
                        .setDimension1(customDashboardInfo.traceId)
                        .setDimension2(customDashboardInfo.spanType)
                        .setDimension3(customDashboardInfo.spanId)
                        .setDimension4(customDashboardInfo.parentSpanType)
                        .setDimension5(customDashboardInfo.parentSpanId)
                        .setDimension6(customDashboardInfo.statusMsg)
                        .setDimension7(customDashboardInfo.productLine)
                        .setDimension8(customDashboardInfo.layer)
                        .setDimension9(customDashboardInfo.module)
                        .setDimension10(GsonHelper.toJson(customDashboardInfo.customTags))
                        .setDimension11(GsonHelper.toJson(customDashboardInfo.customLogs))
                        .setDimension12(GsonHelper.toJson(customDashboardInfo.spanLinks))
                        .build()
                )
                .setCommon(CommonInfo().setPointId(customDashboardInfo.eventType).toPBCommonInfo())
                .build()
        } catch (e: Throwable) {
            // Catching Throwable also covers failures inside GsonHelper.toJson, so tags, logs or
            // span links that cannot be serialized drop the whole record.
            null
        }

    /**
     * This name keeps these records apart from the CUSTOM records that PortalPbInfo builds.
     */
    override fun taskName(): String = "CUSTOM_DASHBOARD"

    override fun isPbData(): Boolean = true

}
