/*
 * Wraps a raw portal JSON string as a ReportInfo without changing it. The report URL is built from
 * the event type of the first event in the JSON, and a string counts as HTTP data only if Gson can
 * parse it.
 */
package com.dalveren.luban.module.rncrash2.data

import com.google.gson.Gson
import com.dalveren.luban.base.gson.GsonHelper
import com.dalveren.luban.common.constant.EventType
import com.dalveren.luban.common.constant.EventUrlBuilder
import com.dalveren.luban.common.model.ReportInfo
import com.dalveren.luban.common.model.portal.PortalInfo
import com.dalveren.luban.common.utils.app.AppUtils

class RnCrash2Info(private val portalInfo: String) : ReportInfo {
    companion object {
        private val appId = AppUtils.appId
    }
    override fun reportUrl(): String {
        // For example, a first event type of "RN_NONFATAL" gives the segment "rn_nonfatal" passed
        // to buildReportUrl.
        return EventUrlBuilder.buildUrl(rnType().lowercase())
    }

    private fun rnType():String {
        val info = GsonHelper.fromJson(portalInfo, PortalInfo::class.java)
        // Falls back to the RN_CRASH type name when parsing, the events list or the event type
        // gives null.
        return info?.events?.get(0)?.eventType ?: EventType.RN_CRASH.eventTypeName
    }

    override fun taskName(): String {
        return "RN_CRASH2"
    }

    /**
     * Any JSON value that parses counts as valid, whatever its shape.
     */
    private fun isJsonStrValid(json: String) = try {
        Gson().fromJson(json, Any::class.java)
        true
    } catch (e: Exception) {
        false
    }

    override fun isHTTPData(): Boolean {
        return this.isJsonStrValid(portalInfo)
    }

    /**
     * The stored string is sent as it is, without being parsed again.
     */
    override suspend fun mapToJsonData() = portalInfo
}
