/*
 * Turns ScreenshotManager's boolean results into DataResponse values for the React module: true
 * becomes success, and false becomes error code 1 with a message.
 */
package com.dalveren.addon.screenshot.bridge.react

import com.dalveren.addon.common.DataResponse
import com.dalveren.addon.common.JsonModel
import com.dalveren.addon.screenshot.ScreenshotListener
import com.dalveren.addon.screenshot.ScreenshotManager
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseModuleHelper

class ScreenshotReactHelper(private val provider: ScreenshotManager) : ReactBaseModuleHelper() {
    fun register(listener: ScreenshotListener): DataResponse<JsonModel> {
        val response: DataResponse<JsonModel>
        response = if (provider.registerListener(listener)) {
            DataResponse.success<JsonModel>()
        } else {
            DataResponse.error<JsonModel>(1, "Error occurred while registering for screenshot")
        }
        return response
    }

    /**
     * Unregistering goes through provider.isEnabled(). In ScreenshotProviderImpl2, that drops the
     * current activity's listener and releases the content observer once none remain, returning
     * false only if that release throws.
     */
    fun unregister(): DataResponse<JsonModel> {
        val response: DataResponse<JsonModel>
        response = if (provider.isEnabled()) {
            DataResponse.success<JsonModel>()
        } else {
            DataResponse.error<JsonModel>(1, "Error occurred while unregistering for screenshot")
        }
        return response
    }
}
