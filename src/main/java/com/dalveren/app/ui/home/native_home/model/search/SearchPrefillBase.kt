/*
 * Builds the shared search payload with fixed search settings, the current time in milliseconds
 * and a placeholder showing displayText. It then calls addPrefillTo last, so each subclass adds
 * its own prefill section to the finished object.
 */
package com.dalveren.app.ui.home.native_home.model.search

import com.google.gson.JsonObject

abstract class SearchPrefillBase : SearchPrefillItem {
    abstract val displayText: String

    abstract override val hint: String

    override fun buildPayload(): JsonObject {
        val placeholder = JsonObject().apply {
            addProperty("text", displayText)
            addProperty("active", displayText)
        }

        val payload = JsonObject().apply {
            addProperty("preSearchType", "GLOBAL")
            addProperty("timestamp", System.currentTimeMillis())
            addProperty("dre", true)
            addProperty("searchType", 0)
            addProperty("mode", "DIRECT")
            addProperty("trendingSearch", true)
            add("placeholder", placeholder)
        }

        addPrefillTo(payload)

        return payload
    }

    abstract fun addPrefillTo(jsonObject: JsonObject)
}
