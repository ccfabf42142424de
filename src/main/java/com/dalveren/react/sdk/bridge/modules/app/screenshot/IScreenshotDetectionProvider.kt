package com.dalveren.react.sdk.bridge.modules.app.screenshot

import com.dalveren.navigator.JsonModel
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver
import com.dalveren.react.sdk.bridge.protocol.DataResponse

/**
 * Starts and stops screenshot detection for a page for ScreenshotDetectionModule.
 */
interface IScreenshotDetectionProvider {
    fun registerDetection(reactTag: Int, param: String, promise: PromiseResolver<DataResponse<JsonModel>>)
    fun unregisterDetection(reactTag: Int, param: String, promise: PromiseResolver<DataResponse<JsonModel>>)
}
