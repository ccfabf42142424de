/*
 * Answers the data-bridge method arUnreadCounts with a map from category, as a string key, to
 * unread count, for the categories listed in the JSON param. ActionRequiredCounter fills the map
 * first. Category 3, if requested, is then set from ActivityCounter, and the map is serialized to
 * a JSON object.
 */
package com.dalveren.app.react.modules.app.data

import com.google.gson.JsonObject
import com.dalveren.app.data.viewmodel.ActionRequiredCounter
import com.dalveren.app.data.viewmodel.ActivityCounter
import com.dalveren.app.react.protocol.ARUnreadCountsRequest
import com.dalveren.app.web.WebRegister
import com.dalveren.log.LogUtil
import com.dalveren.navigator.NavigationJson
import com.dalveren.web.sdk.bridge.module.databridge.DataBridgeProvider

private const val TAG = "ARUnreadCountsProvider"

class ARUnreadCountsProvider(
    private val arCounter: ActionRequiredCounter,
    private val actCounter: ActivityCounter
) : DataBridgeProvider {

    override fun accept(method: String?): Boolean {
        return "arUnreadCounts" == method
    }

    override fun get(param: String?): JsonObject {
        var counts: MutableMap<String, Int> = mutableMapOf()
        var exception: Exception? = null
        var categories: List<Int> = emptyList()
        try {
            val request = WebRegister.GSON.fromJson(param, ARUnreadCountsRequest::class.java)
            categories = request?.categories ?: emptyList()
            counts = arCounter.getCounts(categories)
        } catch (e: Exception) {
            exception = e
        }
        // The category-3 step runs only if parsing and getCounts succeeded; after an earlier
        // failure, counts stays the empty map.
        if (exception == null) {
            try {
                // Category 3 is counted by the activity counter
                if (categories.contains(3)) {
                    // Overwrites any value getCounts gave for "3"; for example, categories [1,3]
                    // give {"1": arCounter's count, "3": actCounter.count}. If this step fails,
                    // the getCounts result is still returned.
                    counts["3"] =
                        actCounter.count
                }
            } catch (e: Exception) {
                exception = e
            }
        }
        if (exception != null) {
            LogUtil.logException(TAG, exception)
        }
        return NavigationJson.gson.toJsonTree(counts).asJsonObject
    }
}
