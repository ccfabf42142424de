/*
 * Builds the block event payload from a BlockInfo task. collectBlockInfo copies the task's
 * activity, stack trace, CPU percentages, memory figures, looper info and duration into a
 * BlockDetail, then hands it to the base record as data. BlockDetail holds one CpuInfo and one
 * MemoryInfo, created once and filled through their getters, so they come out as the nested
 * cpu_info and memory_info objects. If taskInfo is any other type, nothing is filled and data
 * stays null.
 */
package com.dalveren.apm.dem.reporter.data.record

import com.google.gson.annotations.SerializedName
import com.dalveren.apm.base.api.block.BlockInfo
import com.dalveren.apm.base.api.reporter.ReportData
import com.dalveren.apm.base.utils.TimeUtil

class BlockRecord(reportInfo: ReportData) : BaseRecord(reportInfo) {
    /**
     * Transient, so under Gson's default rules it reaches the JSON only as data and not also as a
     * field of its own.
     */
    @Transient
    var blockData: BlockDetail

    init {
        this.blockData = BlockDetail()
    }

    /**
     * Call after construction and before toJson. Calling it again rewrites the same BlockDetail,
     * so values are replaced, not accumulated.
     */
    fun collectBlockInfo() {
        val taskInfo = getReportInfo().taskInfo
        if (taskInfo is BlockInfo) {
            blockData.setActivity(taskInfo.activity)
            blockData.setStackTrace(taskInfo.stackTrace)
            blockData.getCpuInfo().setTotalUsagePercent(taskInfo.cpuUsagePc.toDouble())
            blockData.getCpuInfo().setUserUsagePercent(taskInfo.userPc.toDouble())
            blockData.getCpuInfo().setSystemUsagePercent(taskInfo.systemPc.toDouble())
            blockData.getCpuInfo().setIoWaitPercent(taskInfo.ioWaitPc.toDouble())
            blockData.getMemoryInfo().setTotalMemory(taskInfo.totalMemory)
            blockData.getMemoryInfo().setFreeMemory(taskInfo.freeMemory)
            blockData.setLooperRunningInfo(taskInfo.looperRunningInfo)
            blockData.setDuration(taskInfo.duration)
            // The startup time is computed when this line runs rather than taken from the task, so
            // two calls can store different values.
            blockData.setSystemStartupTime(TimeUtil.calculateSystemStartTimeByEpoch())
            setData(blockData)
        }
    }

    inner class BlockDetail {

        @SerializedName("duration")
        private var duration: Long = 0

        @SerializedName("system_startup_time")
        private var systemStartupTime: Long = 0

        @SerializedName("tracing_id")
        private var tracingId: String

        @SerializedName("activity")
        private var activity: String

        @SerializedName("stack_trace")
        private var stackTrace: String

        /**
         * A val: the instance never changes, and only its fields change, through the setters
         * reached via getCpuInfo.
         */
        @SerializedName("cpu_info")
        private val cpuInfo: CpuInfo

        @SerializedName("memory_info")
        private val memoryInfo: MemoryInfo

        @SerializedName("looper_running_info")
        private var looperRunningInfo: Any?

        init {
            tracingId = ""
            activity = ""
            stackTrace = ""
            // Typed Any? but starts as an empty string, so it serializes as "" until
            // setLooperRunningInfo replaces it. A null passed in leaves it null.
            looperRunningInfo = ""
            cpuInfo = CpuInfo()
            memoryInfo = MemoryInfo()
        }

        fun setActivity(activity: String) {
            this.activity = activity
        }

        fun setStackTrace(stackTrace: String) {
            this.stackTrace = stackTrace
        }

        fun getCpuInfo(): CpuInfo {
            return cpuInfo
        }

        fun getMemoryInfo(): MemoryInfo {
            return memoryInfo
        }

        fun setLooperRunningInfo(looperRunningInfo: Any?) {
            this.looperRunningInfo = looperRunningInfo
        }

        fun setDuration(duration: Long) {
            this.duration = duration
        }

        fun setSystemStartupTime(systemStartupTime: Long) {
            this.systemStartupTime = systemStartupTime
        }
    }

    inner class CpuInfo {

        @SerializedName("total_usage_percent")
        private var totalUsagePercent: Double

        @SerializedName("user_usage_percent")
        private var userUsagePercent: Double

        @SerializedName("system_usage_percent")
        private var systemUsagePercent: Double

        @SerializedName("io_wait_percent")
        private var ioWaitPercent: Double

        init {
            totalUsagePercent = 0.0
            userUsagePercent = 0.0
            systemUsagePercent = 0.0
            ioWaitPercent = 0.0
        }

        fun setTotalUsagePercent(totalUsagePercent: Double) {
            this.totalUsagePercent = totalUsagePercent
        }

        fun setUserUsagePercent(userUsagePercent: Double) {
            this.userUsagePercent = userUsagePercent
        }

        fun setSystemUsagePercent(systemUsagePercent: Double) {
            this.systemUsagePercent = systemUsagePercent
        }

        fun setIoWaitPercent(ioWaitPercent: Double) {
            this.ioWaitPercent = ioWaitPercent
        }
    }

    inner class MemoryInfo {

        @SerializedName("total_memory")
        private var totalMemory: Long

        @SerializedName("free_memory")
        private var freeMemory: Long

        init {
            totalMemory = 0
            freeMemory = 0
        }

        fun setTotalMemory(totalMemory: Long) {
            this.totalMemory = totalMemory
        }

        fun setFreeMemory(freeMemory: Long) {
            this.freeMemory = freeMemory
        }
    }
}
