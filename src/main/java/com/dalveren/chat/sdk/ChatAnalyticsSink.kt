package com.dalveren.chat.sdk

import com.google.gson.JsonObject

/**
 * Where the chat SDK sends its tracking; the host app hands its implementation to
 * ChatSdk.analyticsSink.
 */
interface ChatAnalyticsSink {
    /** Sends the impressions of one page that share an action and a module, one data object each. */
    fun trackImpressions(pageType: String, action: String, module: String, events: List<JsonObject>)
}
