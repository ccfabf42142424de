/*
 * Converts a HermesInfo into the protobuf Data message for upload. The record's event type is used
 * both as the metric event type and as the common info point id. The page id goes into dimension0,
 * and the entry map is serialized to JSON by GsonHelper into dimension1. Any exception while
 * building returns null.
 */
package com.dalveren.luban.module.memory.data.hermes

import com.dalveren.luban.base.gson.GsonHelper
import com.dalveren.luban.common.model.ReportInfo
import com.dalveren.luban.common.model.common.CommonInfo
import com.dalveren.luban.common.model.common.DataOuterClass

data class HermesPbInfo(
    val hermesMemoryInfo: HermesInfo
)  : ReportInfo {

    override suspend fun mapToPbData(): DataOuterClass.Data? = kotlin.runCatching {
        val commonInfo = CommonInfo().setPointId(hermesMemoryInfo.eventType).toPBCommonInfo()
        val metric = DataOuterClass.Metric.newBuilder().setEventType(
            hermesMemoryInfo.eventType
        )
            .setDimension0(hermesMemoryInfo.pageId)
            .setDimension1(GsonHelper.toJson(hermesMemoryInfo.entryActivityMemory))
            .build()
        DataOuterClass.Data.newBuilder()
            .setMetric(metric)
            .setCommon(commonInfo)
            .build()
    }.getOrNull()

    override fun isPbData(): Boolean {
        return true
    }

    /**
     * Matches the task name HermesInfo reports, so the wrapper and the record are handled as the
     * same task.
     */
    override fun taskName(): String {
        return "HERMES_MEMORY"
    }

    override fun toString(): String {
        return "HermesMemoryInfo(hermesMemoryInfo=$hermesMemoryInfo)"
    }
}
