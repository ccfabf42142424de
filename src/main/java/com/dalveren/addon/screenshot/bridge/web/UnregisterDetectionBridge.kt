/*
 * Web bridge module named unregisterScreenshotDetection that asks the manager to drop detection
 * and replies with a WebDataJsonObjectResponse.
 */
package com.dalveren.addon.screenshot.bridge.web

import android.content.Context
import com.dalveren.addon.screenshot.ScreenshotManager
import com.dalveren.web.sdk.bridge.internal.BridgeModule
import com.dalveren.web.sdk.bridge.protocol.common.WebDataJsonObjectResponse

class UnregisterDetectionBridge(context: Context, private val screenshotProvider: ScreenshotManager) :
    BridgeModule<Unit, WebDataJsonObjectResponse>(
        context,
        Unit::class.java,
        WebDataJsonObjectResponse::class.java
    ) {
    override fun getModuleName(): String {
        return "unregisterScreenshotDetection"
    }

    public override fun onBridgeCalled(request: Unit) {
        val response = WebDataJsonObjectResponse()
        // isEnabled performs the removal. A true result sends the untouched response as success,
        // while false sets error code 1 and a message on the same object first.
        if (screenshotProvider.isEnabled()) {
            sendResponse(response)
        } else {
            response.setError(1)
            response.setErrorMessage("Error occurred while unregistering for screenshot")
            sendResponse(response)
        }
    }
}
