/*
 * Wraps an already-serialized native crash payload string as a report item. The string itself
 * becomes the JSON body, and getData copies a monitor event id parsed from that string into the
 * base report data. The item counts as HTTP data only when Gson can read the string.
 */
package com.dalveren.luban.module.nativecrash.data

import com.google.gson.Gson
import com.dalveren.luban.ccms.BaseSampleCcmsConfig
import com.dalveren.luban.common.constant.EventType
import com.dalveren.luban.common.model.EventCategory
import com.dalveren.luban.common.model.ReportData
import com.dalveren.luban.common.model.ReportInfo
import com.dalveren.luban.common.utils.app.AppUtils
import com.dalveren.luban.common.utils.portal.PortalUtils
import com.dalveren.luban.common.constant.EventUrlBuilder

class NativeCrashInfo(private val portalInfo: String) : ReportData(EventCategory.NATIVE_CRASH),
    ReportInfo {

    companion object {
        private val appId = AppUtils.appId
    }

    override fun getData(): ReportData {
        // When no id can be parsed, monitorEventId keeps whatever value it already held, and the
        // same instance is returned either way.
        PortalUtils.parseEventId(portalInfo)?.let {
            monitorEventId = it
        }
        return this
    }

    override suspend fun mapToJsonData(): String {
        return portalInfo
    }

    override fun isHTTPData(): Boolean {
        return isJsonStrValid(portalInfo)
    }

    override fun reportUrl(): String
            = EventUrlBuilder.buildUrl(EventType.NATIVE_CRASH.eventTypeName.lowercase())

    override fun getExtraConfig(): BaseSampleCcmsConfig? = null

    override fun taskName(): String {
        return "NATIVE_CRASH"
    }

    private fun isJsonStrValid(str: String): Boolean {
        return try {
            // The parsed value is thrown away; only whether Gson throws decides the result.
            Gson().fromJson(str, Any::class.java)
            true
        } catch (e: Exception) {
            false
        }
    }
}
