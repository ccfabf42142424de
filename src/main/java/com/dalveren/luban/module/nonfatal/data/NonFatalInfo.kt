/*
 * Wraps a raw portal JSON string as a non-fatal report payload that is sent unchanged. The event
 * type of the first event picks the report URL, and the plain non-fatal type is used when that
 * type is absent. The payload counts as HTTP data only if Gson can parse the string.
 */
package com.dalveren.luban.module.nonfatal.data

import com.google.gson.Gson
import com.dalveren.luban.base.gson.GsonHelper
import com.dalveren.luban.common.constant.EventType
import com.dalveren.luban.common.constant.EventUrlBuilder
import com.dalveren.luban.common.model.ReportInfo
import com.dalveren.luban.common.model.portal.PortalInfo
import com.dalveren.luban.common.utils.app.AppUtils

class NonFatalInfo(private val portalInfo: String) : ReportInfo {
    companion object {
        private val appId = AppUtils.appId
    }

    private fun nonFatalType(): String {
        return GsonHelper.fromJson(portalInfo, PortalInfo::class.java)
            ?.events?.firstOrNull()?.eventType ?: EventType.NON_FATAL.eventTypeName
    }

    /**
     * Re-parses the JSON on every call; false when parsing fails or the first event has no type,
     * since null never equals the type name.
     */
    fun isCriticalNonFatal() =
        EventType.NON_FATAL_CRITICAL.eventTypeName == GsonHelper.fromJson(portalInfo, PortalInfo::class.java)
            ?.events?.firstOrNull()?.eventType

    override suspend fun mapToJsonData(): String {
        return portalInfo
    }

    private fun isJsonStrValid(json: String): Boolean {
        return try {
            Gson().fromJson<Any>(json, Any::class.java)
            true
        } catch (e: Exception) {
            false
        }
    }

    override fun isHTTPData() = isJsonStrValid(portalInfo)

    override fun reportUrl(): String {
        // The resolved type is lowercased before the URL is built, so the same event type gives
        // the same URL whatever its case in the JSON.
        return EventUrlBuilder.buildUrl(nonFatalType().lowercase())
    }

    override fun taskName() = "NON_FATAL"
}
