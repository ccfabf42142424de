/*
 * Copies the memory and device figures of a ceiling report into a nested CeilingInfo object and
 * hands it to the base record through setData. The three inner classes form the JSON shape:
 * CeilingInfo holds the tracing id and the ceiling flag, and nests CeilingMemoryInfo and
 * CeilingDeviceInfo. tracingId and info keep their empty defaults until fillRecord has run on a
 * CeilingData payload.
 */
package com.dalveren.apm.dem.reporter.data.record

import com.google.gson.annotations.SerializedName
import com.dalveren.apm.base.api.ceiling.CeilingData
import com.dalveren.apm.base.api.reporter.ReportData

class CeilingRecord(reportInfo: ReportData) : BaseRecord(reportInfo) {
    /**
     * Marked transient so Gson leaves these fields out if the record itself is serialized; the
     * payload travels through setData instead.
     */
    @Transient
    var tracingId = ""
        private set
    @Transient
    var info = CeilingInfo()
        private set

    override fun fillRecord() {
        val data = reportInfo.info
        // Returns early when the payload is not CeilingData, so tracingId stays empty and setData
        // is never called.
        val ceilingData = data as? CeilingData ?: return

        tracingId = ceilingData.tracingId
        info.tracingId = ceilingData.tracingId
        info.ceiling = ceilingData.ceiling
        info.memory.virtualMemoryUsed = ceilingData.virtualMemoryUsed
        info.memory.pssMemoryUsed = ceilingData.pssMemoryUsed
        info.memory.heapMemoryUsed = ceilingData.heapMemoryUsed
        info.memory.heapMemoryRate = ceilingData.heapMemoryRate

        info.device.screenHeight = reportInfo.deviceInfo.screenHeightPx
        info.device.screenWidth = reportInfo.deviceInfo.screenWidthPx
        info.device.screenDensity = reportInfo.deviceInfo.screenDensity
        // Device memory comes in kilobytes and is stored in bytes: 8,000,000 KB becomes
        // 8,192,000,000, past the Int range, which the Long field holds.
        info.device.totalMemory = reportInfo.deviceInfo.totalMemoryKB * 1024

        setData(info)
    }

    inner class CeilingInfo {
        @SerializedName("is_ceiling")
        var ceiling: Int = 0
        @SerializedName("tracing_id")
        var tracingId: String = ""
        @SerializedName("memory")
        var memory: CeilingMemoryInfo = CeilingMemoryInfo()
        @SerializedName("device")
        var device: CeilingDeviceInfo = CeilingDeviceInfo()
    }

    inner class CeilingMemoryInfo {
        @SerializedName("virtual_memory_used")
        var virtualMemoryUsed: Long = 0
        @SerializedName("pss_memory_used")
        var pssMemoryUsed: Long = 0
        @SerializedName("heap_memory_used")
        var heapMemoryUsed: Long = 0
        @SerializedName("heap_memory_rate")
        var heapMemoryRate: Double = 0.0
    }

    inner class CeilingDeviceInfo {
        @SerializedName("screen_height")
        var screenHeight: Int = 0
        @SerializedName("screen_width")
        var screenWidth: Int = 0
        @SerializedName("screen_density")
        var screenDensity: Double = 0.0
        @SerializedName("total_memory")
        var totalMemory: Long = 0
    }
}
