/*
 * Builds the upload URL of an event type: the reporting host (the test host when the SDK runs in
 * the test environment) followed by the event path and the type name.
 */
package com.dalveren.luban.common.constant

import com.dalveren.luban.common.utils.context.ContextState

object EventUrlBuilder {

    private const val HOST = "https://reporting.example"
    private const val TEST_HOST = "https://reporting-test.example"
    private const val EVENT_PATH = "/apm/api/v1/event/"

    fun buildUrl(eventType: String): String {
        val host = if (ContextState.AppContextHolder.isTestEnv()) TEST_HOST else HOST
        return host + EVENT_PATH + eventType
    }
}
