/*
 * Web bridge module named registerScreenshotDetection that both answers the call and acts as the
 * screenshot listener itself. A call registers this instance with the manager and replies with
 * success or error code 1. Every later screenshot is forwarded to the page as a SCREENSHOT_EVENT
 * message through the bridge handler.
 */
package com.dalveren.addon.screenshot.bridge.web

import android.content.Context
import com.dalveren.addon.common.DataResponse
import com.dalveren.addon.common.JsonModel
import com.dalveren.addon.screenshot.ScreenshotEvent
import com.dalveren.addon.screenshot.ScreenshotListener
import com.dalveren.addon.screenshot.ScreenshotManager
import com.dalveren.web.sdk.bridge.internal.BridgeMessage
import com.dalveren.web.sdk.bridge.internal.BridgeModule

class RegisterDetectionBridge(context: Context,private val screenshotProvider: ScreenshotManager) : BridgeModule<Unit, DataResponse<JsonModel>>(context, Unit::class.java, DataResponse::class.java as Class<DataResponse<JsonModel>>),
    ScreenshotListener {
    override fun getModuleName(): String {
        return "registerScreenshotDetection"
    }

    override fun onBridgeCalled(request: Unit) {
        if (screenshotProvider.registerListener(this)) {
            sendResponse(DataResponse.success<JsonModel>())
        } else {
            sendResponse(DataResponse.error<JsonModel>(1, "Error occurred while registering for screenshot"))
        }
    }

    /**
     * Sends the ScreenshotEvent object itself in the message, whereas the React module sends a
     * JSON string holding reactTag and the event's text.
     */
    override fun onScreenshot(event: ScreenshotEvent) {
        handler.emitEvent(BridgeMessage.forEvent("SCREENSHOT_EVENT", event))
    }

}
