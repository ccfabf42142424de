/*
 * Wraps one ANR event, held as a raw JSON string, as an item the reporter can upload. getData
 * copies the event id parsed from that string into monitorEventId and returns itself.
 * mapToJsonData sends the string unchanged as the body, and isHTTPData allows HTTP sending only
 * when the string parses as JSON. The upload URL is built from the ANR event type name in lower
 * case.
 */
package com.dalveren.luban.module.anr.data

import com.google.gson.Gson
import com.dalveren.luban.ccms.BaseSampleCcmsConfig
import com.dalveren.luban.common.constant.EventType
import com.dalveren.luban.common.constant.EventUrlBuilder
import com.dalveren.luban.common.model.EventCategory
import com.dalveren.luban.common.model.ReportData
import com.dalveren.luban.common.model.ReportInfo
import com.dalveren.luban.common.utils.app.AppUtils
import com.dalveren.luban.common.utils.portal.PortalUtils
import java.util.Locale

class AnrInfo(
    private val portalInfo: String,
) : ReportData(EventCategory.ANR), ReportInfo {

    companion object {
        private val appId =
            AppUtils.appId
    }

    /**
     * Only checks that Gson can parse the text into some value. The parsed result is thrown away,
     * and any exception, such as a syntax error, gives false.
     */
    private fun isJsonStrValid(info: String): Boolean {
        return try {
            Gson().fromJson(info, Any::class.java)
            true
        } catch (e: Exception) {
            false
        }
    }

    override fun taskName() = "ANR"

    override fun getData(): ReportData {
        // When no id can be parsed, monitorEventId is left as it was rather than cleared.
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

    override fun reportUrl(): String {
        return EventUrlBuilder.buildUrl(
            EventType.ANR.eventTypeName.lowercase(
                Locale.ROOT
            )
        )
    }

    override fun getExtraConfig(): BaseSampleCcmsConfig? {
        return null
    }
}
