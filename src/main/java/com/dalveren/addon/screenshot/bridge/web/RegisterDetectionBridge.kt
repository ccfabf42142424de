package com.dalveren.addon.screenshot.bridge.web

import android.content.Context
import com.dalveren.addon.common.DataResponse
import com.dalveren.addon.common.JsonModel
import com.dalveren.addon.screenshot.ScreenshotEvent
import com.dalveren.addon.screenshot.ScreenshotListener
import com.dalveren.addon.screenshot.ScreenshotManager
import com.dalveren.web.sdk.bridge.internal.BridgeMessage
import com.dalveren.web.sdk.bridge.internal.e

/**
 * This bridge is itself the listener, so the provider holds this instance under the current
 * activity name until that activity unregisters.
 */
class RegisterDetectionBridge(context: Context,private val screenshotProvider: ScreenshotManager) : e<Unit, DataResponse<JsonModel>>(context, Unit::class.java, DataResponse::class.java as Class<DataResponse<JsonModel>>),
    ScreenshotListener {
    override fun d(): String {
        return "registerScreenshotDetection"
    }

    override fun j(request: Unit) {
        if (screenshotProvider.registerListener(this)) {
            q(DataResponse.success<JsonModel>())
        } else {
            q(DataResponse.error<JsonModel>(1, "Error occurred while registering for screenshot"))
        }
    }

    override fun onScreenshot(event: ScreenshotEvent) {
        // The event object is passed as is, not as the JSON string the React module sends.
        c().emitEvent(BridgeMessage.forEvent("SCREENSHOT_EVENT", event))
    }

}
