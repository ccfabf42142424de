/*
 * Wraps one block event's raw JSON for upload. The body is the string itself, it is sent over HTTP
 * only when it parses as JSON, and the upload URL path is taken from the event type inside the
 * JSON.
 */
package com.dalveren.luban.module.block.data

import com.google.gson.Gson
import com.dalveren.luban.base.gson.GsonHelper
import com.dalveren.luban.common.constant.EventUrlBuilder
import com.dalveren.luban.common.model.ReportData
import com.dalveren.luban.common.model.ReportInfo
import com.dalveren.luban.common.model.portal.PortalInfo
import com.dalveren.luban.common.utils.app.AppUtils
import java.util.Locale

class BlockInfo(
    private val portalInfo: String,
) : ReportInfo {

    companion object {
        private val appId =
            AppUtils.appId
    }

    private fun isJsonStrValid(info: String): Boolean {
        return try {
            Gson().fromJson(info, Any::class.java)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Returns eventType of the first event in the parsed PortalInfo. A null parse result, a null
     * or empty events list, or a null type all fall back to "lag". For example, a first event of
     * type "Freeze" becomes "freeze" in reportUrl.
     */
    private fun lagType(): String {
        GsonHelper.fromJson(portalInfo, PortalInfo::class.java)
            ?.events?.let {
                it.getOrNull(0)?.let { event ->
                    event.eventType?.let { type ->
                        return type
                    }
                }
            }
        return "lag"
    }

    override fun taskName() = "BLOCK"

    /**
     * Uses the ReportInfo default, so unlike AnrInfo no event id is set here.
     */
    override fun getData(): ReportData? {
        return super.getData()
    }

    override suspend fun mapToJsonData(): String {
        return portalInfo
    }

    override fun isHTTPData(): Boolean {
        return isJsonStrValid(portalInfo)
    }

    override fun reportUrl(): String {
        return EventUrlBuilder.buildUrl(
            lagType().lowercase(
                Locale.ROOT
            )
        )
    }
}
