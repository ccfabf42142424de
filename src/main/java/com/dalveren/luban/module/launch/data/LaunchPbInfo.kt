/*
 * Turns a LaunchInfo into a protobuf Data message for the "LAUNCH" task. The message pairs common
 * info, tagged with the Launch point id, with a Metric carrying the event type, the report source
 * and the running-task map. Only the protobuf path is declared active, by isPbData returning true.
 * The other members defer to ReportInfo.
 */
package com.dalveren.luban.module.launch.data

import com.dalveren.luban.base.gson.GsonHelper
import com.dalveren.luban.common.model.ReportData
import com.dalveren.luban.common.model.ReportInfo
import com.dalveren.luban.common.model.common.CommonInfo
import com.dalveren.luban.common.model.common.DataOuterClass.Data
import com.dalveren.luban.common.model.common.DataOuterClass.Metric
import com.dalveren.luban.toggle.ToggleManager

data class LaunchPbInfo(
    val launchInfo: LaunchInfo,
) : ReportInfo {
    override fun getData(): ReportData? = super.getData()

    override suspend fun getJsonData(): String? {
        return super.getJsonData()
    }

    override suspend fun getPbData(): Data? {
        return super.getPbData()
    }

    override fun isHTTPData(): Boolean = super.isHTTPData()

    override fun isPbData(): Boolean = true

    override suspend fun mapToJsonData(): String? {
        return super.mapToJsonData()
    }

    override suspend fun mapToPbData(): Data? {
        return try {
            val builder = CommonInfo().setPointId(CommonInfo.PointId.Launch)
            // The CCMS version on the common info is refreshed only when ToggleManager reports
            // CCMS as disabled.
            if (!ToggleManager.isCcmsEnabled) {
                builder.updateCcmsVersion()
            }
            val commonInfo = builder.toPBCommonInfo()

            // The running-task map is serialized by GsonHelper as a JSON object string in
            // dimension6. For example, an entry "Lag" becomes a "Lag" field holding its integer
            // code.
            val metric = Metric.newBuilder()
                .setEventType(launchInfo.eventType)
                .setValue28(launchInfo.reportSource)
                .setDimension6(GsonHelper.toJson(launchInfo.runningTask))
                .build()
            return Data.newBuilder().setMetric(metric)
                .setCommon(commonInfo)
                .build()
        } catch (e: Throwable) {
            // Any failure while building yields null rather than propagating.
            null
        }
    }

    override fun onPreReport() {
        super.onPreReport()
    }

    override fun reportUrl(): String = super.reportUrl()

    override fun taskName(): String = "LAUNCH"
}
