/*
 * Reads the device fingerprint from the application component's device store on the calling
 * thread. It answers the page with a serialized ZenbedexResult, as success when a fingerprint
 * exists and as an error otherwise.
 */
package com.dalveren.app.web.bridge.modules

import android.content.Context
import com.dalveren.addon.zenbedex.proto.ZenbedexResult
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.web.bridge.WebBridgeModule
import com.dalveren.web.sdk.bridge.internal.BridgeJson
import com.google.gson.JsonObject

private const val TAG = "ZenbeDexModule"

/**
 * Answers the page with the device's security fingerprint ({blackbox, error, errorMessage}), or
 * with error 1 when the device has none yet.
 */
open class ZenbeDexModule(context: Context) : WebBridgeModule(context) {

    override fun onInit() {}

    override fun onBridgeInvoked(message: Any?) {
        val promise = promise ?: return
        val fingerprint = ShopeeApplication.get().component.deviceStore().fingerprint
        // Both null and an empty string count as no fingerprint.
        val result = if (fingerprint.isNullOrEmpty()) {
            ZenbedexResult.error("no device fingerprint")
        } else {
            ZenbedexResult.success(fingerprint)
        }
        // BridgeJson's Gson serializes the result, and the cast requires that result to come out
        // as a JSON object, not a primitive or an array.
        promise.resolve(BridgeJson.gson.toJsonTree(result) as JsonObject)
    }

    override fun getBridgeName(): String = "getBlackbox"
}
