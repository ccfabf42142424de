package com.dalveren.addon.screenshot.bridge.web

import android.content.Context
import com.dalveren.addon.screenshot.ScreenshotManager
import com.dalveren.web.sdk.bridge.internal.e
import com.dalveren.web.sdk.bridge.protocol.common.WebDataJsonObjectResponse

class UnregisterDetectionBridge(context: Context, private val screenshotProvider: ScreenshotManager) :
    e<Unit, WebDataJsonObjectResponse>(
        context,
        Unit::class.java,
        WebDataJsonObjectResponse::class.java
    ) {
    override fun d(): String {
        return "unregisterScreenshotDetection"
    }

    public override fun j(request: Unit) {
        val response = WebDataJsonObjectResponse()
        // isEnabled() removes the current activity's listener. A false result means the observer
        // could not be unregistered after the last removal, and it becomes error 1.
        if (screenshotProvider.isEnabled()) {
            q(response)
        } else {
            response.setError(1)
            response.setErrorMessage("Error occurred while unregistering for screenshot")
            q(response)
        }
    }
}
