/*
 * Bridges screenshot-detection registration and unregistration from JavaScript to an injected
 * provider. Both methods pass the reactTag, the raw parameter string and a PromiseResolver over
 * the JS promise straight through. Nothing is parsed or validated here, so any checks on the tag
 * or string happen in the provider.
 */
package com.dalveren.react.sdk.bridge.modules.app.screenshot

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver

@ReactModule(name = ScreenshotDetectionModule.NAME)
class ScreenshotDetectionModule(
    reactContext: ReactApplicationContext,
    val implementation: IScreenshotDetectionProvider,
) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return NAME
    }

    @ReactMethod
    fun registerDetection(reactTag: Int, param: String, promise: Promise) {
        implementation.registerDetection(reactTag, param, PromiseResolver(promise))
    }

    @ReactMethod
    fun unregisterDetection(reactTag: Int, param: String, promise: Promise) {
        implementation.unregisterDetection(reactTag, param, PromiseResolver(promise))
    }

    companion object {
        /**
         * JavaScript requests the module under this name.
         */
        const val NAME = "GAScreenshotDetector"
    }
}
