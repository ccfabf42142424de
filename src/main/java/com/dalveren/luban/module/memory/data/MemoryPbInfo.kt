/*
 * Wraps a MemoryInfo record for reporting and converts it into the protobuf Data message.
 * mapToPbData copies numeric readings into metric value slots 0 to 29 and page ids, summaries and
 * counters into dimension slots 0 to 14. It then pairs that metric with common info tagged with
 * the Android memory point id. Any exception raised while building the message yields null instead
 * of propagating.
 */
package com.dalveren.luban.module.memory.data

import com.dalveren.luban.common.model.ReportData
import com.dalveren.luban.common.model.ReportInfo
import com.dalveren.luban.common.model.common.CommonInfo
import com.dalveren.luban.common.model.common.DataOuterClass

/**
 * data returns the wrapped MemoryInfo itself, so the raw record and the protobuf form always come
 * from the same object.
 */
data class MemoryPbInfo(val memoryInfo: MemoryInfo) : ReportInfo {
    override fun getData(): ReportData = memoryInfo

    /**
     * runCatching covers both the common info conversion and the metric build, and getOrNull turns
     * any thrown exception into a null result that callers must treat as nothing to send.
     */
    override suspend fun mapToPbData(): DataOuterClass.Data? = kotlin.runCatching {
        val commonInfo = CommonInfo().setPointId(CommonInfo.PointId.AndroidMemory).toPBCommonInfo()
        // Slot position is the only key to each field: pageStayTime lands in value9, while
        // pageStayDuration goes to dimension14. Reordering or shifting these setters therefore
        // changes what a reader of the message sees. Dimensions take strings, so counters such as
        // gcCount are sent as their toString form; a count of 12 becomes "12".
        val metric = DataOuterClass.Metric.newBuilder().setEventType(
            memoryInfo.eventType
        )
            .setValue0(memoryInfo.sessionDuration)
            .setValue1(memoryInfo.pageBaseMemory)
            .setValue2(memoryInfo.appStatus)
            .setValue3(memoryInfo.deviceUsedMemory)
            .setValue4(memoryInfo.deviceAvailableMemory)
            .setValue5(memoryInfo.pagePeekMemory)
            .setValue6(memoryInfo.pageEndMemory)
            .setValue7(memoryInfo.pagePeakUsedMemory)
            .setValue8(memoryInfo.pageUsedMemory)
            .setValue9(memoryInfo.pageStayTime)
            .setValue10(memoryInfo.triggerType)
            .setValue11(memoryInfo.warningLevel)
            .setValue12(memoryInfo.peekNatviePss)
            .setValue13(memoryInfo.peekDalvikPss)
            .setValue14(memoryInfo.peekDalvikHeapUsed)
            .setValue15(memoryInfo.baseNatviePss)
            .setValue16(memoryInfo.baseDalvikPss)
            .setValue17(memoryInfo.baseDalvikHeapUsed)
            .setValue18(memoryInfo.endNatviePss)
            .setValue19(memoryInfo.endDalvikPss)
            .setValue20(memoryInfo.endDalvikHeapUsed)
            .setValue21(memoryInfo.maxJvmMemory)
            .setValue22(memoryInfo.vmSize)
            .setValue23(memoryInfo.vmPeek)
            .setValue24(memoryInfo.is32Bit)
            .setValue25(memoryInfo.vmRss)
            .setValue26(memoryInfo.fdCount)
            .setValue27(memoryInfo.fdLimit)
            .setValue28(memoryInfo.threadCount)
            .setValue29(memoryInfo.threadLimit)
            .setDimension0(memoryInfo.peekPageId)
            .setDimension1(memoryInfo.summaryInfo)
            .setDimension2(memoryInfo.gcInfo)
            .setDimension3(memoryInfo.threadNames)
            .setDimension4(memoryInfo.gcCount.toString())
            .setDimension5(memoryInfo.gcTime.toString())
            .setDimension6(memoryInfo.blockGcCount.toString())
            .setDimension7(memoryInfo.blockGcTime.toString())
            .setDimension8(memoryInfo.activityCount.toString())
            .setDimension9(memoryInfo.pageBaseGcCount.toString())
            .setDimension10(memoryInfo.pageBaseGcTime.toString())
            .setDimension11(memoryInfo.pageBaseBlockGcCount.toString())
            .setDimension12(memoryInfo.pageBaseBlockGcTime.toString())
            .setDimension13(memoryInfo.pageBaseJavaHeapUsed.toString())
            .setDimension14(memoryInfo.pageStayDuration.toString())
            .setExtra(
                memoryInfo.extraInfoWithSample
            )
            .build()
        // The metric and the common info are combined into a single Data message, which is the
        // value returned on success.
        DataOuterClass.Data.newBuilder()
            .setMetric(metric)
            .setCommon(commonInfo)
            .build()
    }.getOrNull()

    /**
     * Always true, marking this report as one carried in protobuf form via mapToPbData.
     */
    override fun isPbData(): Boolean {
        return true
    }

    /**
     * "MEMORY" tells these reports apart from the Hermes ones, which use "HERMES_MEMORY".
     */
    override fun taskName(): String {
        return "MEMORY"
    }
}
