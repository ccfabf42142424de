/*
 * Answers the data-bridge method isGoogleServiceAvailable with a JSON object holding one boolean
 * field of the same name, taken from PlayServicesChecker; the param is ignored.
 */
package com.dalveren.app.react.modules.app.data

import com.google.gson.JsonObject
import com.dalveren.app.helper.PlayServicesChecker
import com.dalveren.web.sdk.bridge.module.databridge.DataBridgeProvider

private const val TAG = "GPlayServiceProvider"

class GPlayServiceProvider : DataBridgeProvider {
    override fun accept(method: String?): Boolean {
        return "isGoogleServiceAvailable" == method
    }

    override fun get(param: String?): JsonObject {
        val result = JsonObject()
        result.addProperty("isGoogleServiceAvailable", PlayServicesChecker.isPlayServicesAvailable())
        return result
    }
}
