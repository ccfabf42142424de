/*
 * Builds the payload of a memory leak report from MemoryLeakData plus the device info carried by
 * the same ReportData, then passes it to the base record through setData. LeakInfo holds the
 * tracing id and leaked object text and nests LeakMemoryInfo and LeakDeviceInfo. tracingId can be
 * read from outside, but only fillRecord writes it.
 */
package com.dalveren.apm.dem.reporter.data.record

import com.google.gson.annotations.SerializedName
import com.dalveren.apm.base.api.memory.MemoryLeakData
import com.dalveren.apm.base.api.reporter.ReportData

class MemoryLeakRecord(reportInfo: ReportData) : BaseRecord(reportInfo) {
    @Transient
    var tracingId = ""
        private set
    @Transient
    private var info = LeakInfo()

    override fun fillRecord() {
        val data = reportInfo.info
        // A payload of any other type leaves every field at its default and skips setData.
        val memoryData = data as? MemoryLeakData ?: return

        tracingId = memoryData.tracingId
        info.tracingId = memoryData.tracingId
        info.leakObject = memoryData.leakObject
        info.memory.virtualMemoryUsed = memoryData.virtualMemoryUsed
        info.memory.physicsMemoryUsed = memoryData.physicsMemoryUsed
        info.memory.physicsMemoryRate = memoryData.physicsMemoryRate

        info.device.screenHeight = reportInfo.deviceInfo.screenHeightPx
        info.device.screenWidth = reportInfo.deviceInfo.screenWidthPx
        info.device.screenDensity = reportInfo.deviceInfo.screenDensity
        // Kilobytes are turned into bytes, so 3,500,000 KB is stored as 3,584,000,000.
        info.device.totalMemory = reportInfo.deviceInfo.totalMemoryKB * 1024

        setData(info)
    }

    inner class LeakInfo {
        @SerializedName("leak_object")
        var leakObject: String = ""
        @SerializedName("tracing_id")
        var tracingId: String = ""
        @SerializedName("memory")
        var memory: LeakMemoryInfo = LeakMemoryInfo()
        @SerializedName("device")
        var device: LeakDeviceInfo = LeakDeviceInfo()
    }

    inner class LeakMemoryInfo(){
        @SerializedName("virtual_memory_used")
        var virtualMemoryUsed: Long = 0
        @SerializedName("physics_memory_used")
        var physicsMemoryUsed: Long = 0
        @SerializedName("physics_memory_rate")
        var physicsMemoryRate: Double = 0.0
    }

    inner class LeakDeviceInfo() {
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
