/*
 * Wraps an SQLite report for upload, carrying only its tracing id into the JSON payload passed to
 * setData.
 */
package com.dalveren.apm.dem.reporter.data.record

import com.google.gson.annotations.SerializedName
import com.dalveren.apm.base.api.reporter.ReportData
import com.dalveren.apm.base.api.sqlite.SqliteData

class SqliteRecord(reportInfo: ReportData) : BaseRecord(reportInfo) {
    @Transient
    var tracingId = ""
        private set
    @Transient
    private var info = SqliteInfo()

    override fun fillRecord() {
        val data = reportInfo.info
        // Any other payload type leaves tracingId empty and skips setData.
        val sqliteData = data as? SqliteData ?: return

        tracingId = sqliteData.tracingId
        info.tracingId = tracingId
        setData(info)
    }

    inner class SqliteInfo() {
        @SerializedName("tracing_id")
        var tracingId: String = ""
    }
}
