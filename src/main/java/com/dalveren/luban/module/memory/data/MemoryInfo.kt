/*
 * One memory record of a page or a reporting interval. Memory sizes are in KB (PSS and heap
 * figures from Debug.MemoryInfo and the runtime), times in ms; the base readings are taken when
 * the page was entered, the peak ones at the sample with the highest total PSS, the end ones when
 * the record closed. MemoryPbInfo maps the fields into the report's slots.
 */
package com.dalveren.luban.module.memory.data

import com.dalveren.luban.ccms.BaseSampleCcmsConfig
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.model.EventCategory
import com.dalveren.luban.common.model.ReportData

class MemoryInfo(val eventType: Int = 1012) : ReportData(EventCategory.MEMORY) {
    var sessionDuration: Long = 0
    var appStatus: Int = 0
    var deviceUsedMemory: Long = 0
    var deviceAvailableMemory: Long = 0
    var pageBaseMemory: Long = 0
    var pagePeekMemory: Long = 0
    var pageEndMemory: Long = 0
    var pagePeakUsedMemory: Long = 0
    var pageUsedMemory: Long = 0
    var pageStayTime: Long = 0
    var pageStayDuration: Long = 0
    var triggerType: Int = 0
    var warningLevel: Int = 0
    var peekNatviePss: Long = 0
    var peekDalvikPss: Long = 0
    var peekDalvikHeapUsed: Long = 0
    var baseNatviePss: Long = 0
    var baseDalvikPss: Long = 0
    var baseDalvikHeapUsed: Long = 0
    var endNatviePss: Long = 0
    var endDalvikPss: Long = 0
    var endDalvikHeapUsed: Long = 0
    var maxJvmMemory: Long = 0
    var vmSize: Long = 0
    var vmPeek: Long = 0
    var is32Bit: Int = 0
    var vmRss: Long = 0
    var fdCount: Int = 0
    var fdLimit: Int = 0
    var threadCount: Int = 0
    var threadLimit: Int = 0
    var peekPageId: String = ""
    var summaryInfo: String = ""
    var gcInfo: String = ""
    var threadNames: String = ""
    var gcCount: Long = 0
    var gcTime: Long = 0
    var blockGcCount: Long = 0
    var blockGcTime: Long = 0
    var activityCount: Int = 0
    var pageBaseGcCount: Long = 0
    var pageBaseGcTime: Long = 0
    var pageBaseBlockGcCount: Long = 0
    var pageBaseBlockGcTime: Long = 0
    var pageBaseJavaHeapUsed: Long = 0

    override fun getExtraConfig(): BaseSampleCcmsConfig? = CcmsApmConfig.memoryUsageMonitor
}
