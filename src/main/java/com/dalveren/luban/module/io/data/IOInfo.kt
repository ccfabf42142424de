/*
 * Wraps a portal info string as a report item for the IO task. The string itself is the JSON
 * payload, and it is marked as HTTP data only when it parses as JSON. Every other ReportInfo
 * member defers to the interface's own behaviour.
 */
package com.dalveren.luban.module.io.data

import com.google.gson.Gson
import com.dalveren.luban.common.model.ReportData
import com.dalveren.luban.common.model.ReportInfo
import com.dalveren.luban.common.model.common.DataOuterClass

data class IOInfo(
    private val portalInfo: String,
) : ReportInfo {
    /**
     * Validity is decided only by whether Gson's parse into Any throws. The parsed value is
     * discarded.
     */
    private fun isJsonStrValid(jsonStr: String): Boolean {
        try {
            Gson().fromJson(jsonStr, Any::class.java)
        } catch (e: Exception) {
            return false
        }
        return true
    }

    override fun reportUrl() = super.reportUrl()

    // Sent over HTTP only when the portal info parses as JSON
    override fun isHTTPData(): Boolean {
        // Each read re-parses the whole string, because nothing is cached.
        return isJsonStrValid(portalInfo)
    }

    override suspend fun mapToJsonData(): String? {
        return portalInfo
    }

    override fun isPbData(): Boolean = super.isPbData()

    override suspend fun mapToPbData(): DataOuterClass.Data? {
        return super.mapToPbData()
    }

    override suspend fun getJsonData() = super.getJsonData()

    override fun getData(): ReportData? = super.getData()

    override suspend fun getPbData(): DataOuterClass.Data? {
        return super.getPbData()
    }

    override fun onPreReport() {
        super.onPreReport()
    }

    override fun taskName() = "IO"
}
