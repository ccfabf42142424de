/*
 * Wraps a Java crash module's portal JSON (a crash or a protected exception) as a report payload
 * that is sent unchanged; the event type of its first event picks the report URL.
 */
package com.dalveren.luban.module.javacrash.data

import com.dalveren.luban.base.gson.GsonHelper
import com.dalveren.luban.common.constant.EventType
import com.dalveren.luban.common.constant.EventUrlBuilder
import com.dalveren.luban.common.model.ReportInfo
import com.dalveren.luban.common.model.portal.PortalInfo

class JavaCrashInfo(private val portalInfo: String) : ReportInfo {

    private fun eventType(): String =
        GsonHelper.fromJson(portalInfo, PortalInfo::class.java)?.events?.get(0)?.eventType
            ?: EventType.JAVA_CRASH.eventTypeName

    override suspend fun mapToJsonData(): String = portalInfo

    override fun isHTTPData() = GsonHelper.fromJson(portalInfo, Any::class.java) != null

    override fun reportUrl(): String = EventUrlBuilder.buildUrl(eventType().lowercase())

    override fun taskName() = "JAVA_CRASH"
}
