/*
 * Builds the payload of a test RN crash: one unhandled JS error event, in the portal JSON the RN
 * crash module reports.
 */
package com.dalveren.demoluban.portal

import com.dalveren.luban.base.gson.GsonHelper
import com.dalveren.luban.common.model.portal.PortalInfo
import java.util.UUID

internal object RnErrorFactory {

    fun create(): String {
        val exception = PortalInfo.ExceptionInfo().apply {
            errorClass = "Error"
            message = "test rn crash"
        }
        val event = PortalInfo.Event().apply {
            unhandled = true
            severity = "error"
            eventUuid = UUID.randomUUID().toString()
            exceptions = listOf(exception)
        }
        return GsonHelper.toJson(PortalInfo().apply { events = listOf(event) })
    }
}
