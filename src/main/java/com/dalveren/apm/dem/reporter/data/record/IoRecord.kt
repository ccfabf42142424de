/*
 * Builds the IO event record. collectIoInfo keeps the task's ioPath on a transient field, which
 * Gson's default rules leave out of the JSON, and sets data to an IoDetail holding only an empty
 * tracing_id.
 */
package com.dalveren.apm.dem.reporter.data.record

import com.google.gson.annotations.SerializedName
import com.dalveren.apm.base.api.io.IoInfo
import com.dalveren.apm.base.api.reporter.ReportData

class IoRecord(reportInfo: ReportData) : BaseRecord(reportInfo) {

    @Transient
    var ioPath: String

    @Transient
    var ioDetail: IoDetail

    init {
        this.ioPath = ""
        this.ioDetail = IoDetail()
    }

    fun collectIoInfo() {
        val taskInfo = getReportInfo().taskInfo
        if (taskInfo is IoInfo) {
            ioPath = taskInfo.ioPath
            setData(ioDetail)
        }
    }

    inner class IoDetail {

        @SerializedName("tracing_id")
        private var tracingId: String

        init {
            tracingId = ""
        }
    }
}
