/*
 * Answers the data-bridge method arUnreadCount with one unread count for a category read from the
 * JSON param. Category 3 comes from ActivityCounter and every other category from
 * ActionRequiredCounter.
 */
package com.dalveren.app.react.modules.app.data

import com.google.gson.JsonObject
import com.dalveren.app.data.viewmodel.ActionRequiredCounter
import com.dalveren.app.data.viewmodel.ActivityCounter
import com.dalveren.app.react.protocol.ARUnreadCountRequest
import com.dalveren.app.react.protocol.ARUnreadCountResponse
import com.dalveren.app.web.WebRegister
import com.dalveren.log.LogUtil
import com.dalveren.web.sdk.bridge.module.databridge.DataBridgeProvider

private const val TAG = "ARUnreadCountProvider"

class ARUnreadCountProvider(
    private val arCounter: ActionRequiredCounter,
    private val actCounter: ActivityCounter
) : DataBridgeProvider {

    override fun accept(method: String?): Boolean {
        return "arUnreadCount" == method
    }

    override fun get(param: String?): JsonObject {
        val count = try {
            val request = WebRegister.GSON.fromJson(param, ARUnreadCountRequest::class.java)
            // A null request or a missing category falls back to category 1.
            val category = request?.category ?: 1
            // Category 3 is counted by the activity counter
            if (category == 3) {
                actCounter.count
            } else {
                arCounter.getCount(category)
            }
        } catch (e: Exception) {
            // Any parse or counter failure is logged and reported as a count of 0, so a response
            // is always returned.
            LogUtil.logException(TAG, e)
            0
        }
        val resp = ARUnreadCountResponse(count)
        return resp.toJsonObject()
    }
}
