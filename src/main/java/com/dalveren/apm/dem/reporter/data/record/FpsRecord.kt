/*
 * Builds the frame-rate event payload. collectFpsInfo copies page names, state, dropped-frame
 * count, frame and drop costs and the block range from an FpsInfo task into an FpsDetail and
 * stores it as data. Other task types leave data null.
 */
package com.dalveren.apm.dem.reporter.data.record

import com.google.gson.annotations.SerializedName
import com.dalveren.apm.base.api.fps.FpsInfo
import com.dalveren.apm.base.api.reporter.ReportData

class FpsRecord(reportInfo: ReportData) : BaseRecord(reportInfo) {

    @Transient
    var fpsData: FpsDetail

    init {
        this.fpsData = FpsDetail()
    }

    fun collectFpsInfo() {
        val taskInfo = getReportInfo().taskInfo
        if (taskInfo is FpsInfo) {
            fpsData.setState(taskInfo.state)
            fpsData.setLastPage(taskInfo.lastPage)
            fpsData.setCurrentPage(taskInfo.currentPage)
            fpsData.setDropCount(taskInfo.dropCount)
            fpsData.setDropCostNs(taskInfo.dropCostNs)
            fpsData.setFrameCostNs(taskInfo.frameCostNs)
            // A null blockRange becomes an empty array, which replaces the nine-zero default, so
            // the JSON then shows [] rather than nine zeros. copyOf keeps the detail from sharing
            // the task's array.
            fpsData.setBlockRange((taskInfo.blockRange ?: LongArray(0)).copyOf())
            setData(fpsData)
        }
    }

    inner class FpsDetail {

        @SerializedName("current_page")
        private var currentPage: String? = null

        @SerializedName("last_page")
        private var lastPage: String? = null

        @SerializedName("state")
        private var state: String? = null

        @SerializedName("drop_count")
        private var dropCount: Long = 0

        @SerializedName("drop_cost_ns")
        private var dropCostNs: Long = 0

        @SerializedName("frame_cost_ns")
        private var frameCostNs: Long = 0

        @SerializedName("tracing_id")
        private var tracingId: String

        @SerializedName("block_range")
        private var blockRange: LongArray

        init {
            tracingId = ""
            // Nine zeros by default, which only an FpsDetail whose setBlockRange was never called
            // keeps.
            blockRange = longArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0)
        }

        fun setCurrentPage(currentPage: String?) {
            this.currentPage = currentPage
        }

        fun setLastPage(lastPage: String?) {
            this.lastPage = lastPage
        }

        fun setState(state: String?) {
            this.state = state
        }

        fun setDropCount(dropCount: Long) {
            this.dropCount = dropCount
        }

        fun setDropCostNs(dropCostNs: Long) {
            this.dropCostNs = dropCostNs
        }

        fun setFrameCostNs(frameCostNs: Long) {
            this.frameCostNs = frameCostNs
        }

        fun setBlockRange(blockRange: LongArray) {
            this.blockRange = blockRange
        }
    }
}
