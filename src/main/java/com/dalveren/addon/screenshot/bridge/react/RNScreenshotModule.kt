/*
 * Exposes screenshot detection to React Native JavaScript under the module name NAME. Each call
 * moves to the UI thread and checks the reactTag against the current host. It then delegates to
 * ScreenshotReactHelper, and the helper's DataResponse resolves the JS promise. Registering hands
 * the manager a listener that emits a SCREENSHOT_EVENT string for every detected screenshot. That
 * string carries the caller's reactTag and the event text, so JavaScript can tell which host the
 * event belongs to.
 */
package com.dalveren.addon.screenshot.bridge.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.ixtefen.android.appkit.logging.AppLogger
import com.google.gson.JsonObject
import com.dalveren.addon.common.DataResponse
import com.dalveren.addon.common.JsonModel
import com.dalveren.addon.screenshot.ScreenshotEvent
import com.dalveren.addon.screenshot.ScreenshotListener
import com.dalveren.addon.screenshot.ScreenshotManager
import com.dalveren.react.sdk.activity.IReactHost
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseModule

@ReactModule(name = RNScreenshotModule.NAME)
class RNScreenshotModule(private val reactContext: ReactApplicationContext, private val provider: ScreenshotManager) :
    ReactBaseModule<ScreenshotReactHelper>(reactContext) {

    /**
     * The first two keys name the fields of the SCREENSHOT_EVENT payload. NAME is both the
     * annotation value and getName's result, so the JavaScript-side module name comes from this
     * one constant.
     */
    companion object {
        const val PROPERTY_REACT_TAG = "reactTag"
        const val PROPERTY_DATA = "data"
        const val NAME = "GAScreenshotDetector"
    }

    @ReactMethod
    fun registerDetection(reactTag: Int, param: String, promise: Promise) {
        // The tag check and the helper call both run on the UI thread. When the tag does not
        // match, the promise resolves with error code 1 and the runnable returns.
        UiThreadUtil.runOnUiThread(Runnable {
            if (!isMatchingReactTag(reactTag)) {
                PromiseResolver<DataResponse<JsonModel>>(promise)
                    .resolve(DataResponse.error(1, "reactTag $reactTag does not match the current host"))
                return@Runnable
            }
            // The listener captures reactTag, so each payload it emits names the tag it was
            // registered with, as in {"reactTag":12,"data":<event.toString()>}.
            val listener = object : ScreenshotListener {
                override fun onScreenshot(event: ScreenshotEvent) {
                    val payload = JsonObject()
                    payload.addProperty(PROPERTY_REACT_TAG,reactTag)
                    payload.addProperty(PROPERTY_DATA, event.toString())
                    // The payload is serialized to a JSON string before emitting, so JavaScript
                    // receives text it must parse rather than a map.
                    reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit("SCREENSHOT_EVENT",payload.toString())
                    AppLogger.d("[Screenshot] Event received $payload")
                }
            }
            // The helper's boolean-to-DataResponse result resolves the promise, and helper!!
            // throws inside this runnable if no helper exists yet.
            PromiseResolver<DataResponse<JsonModel>>(promise).resolve(helper!!.register(listener))
        })
    }

    @ReactMethod
    fun unregisterDetection(reactTag: Int, param: String, promise: Promise) {
        UiThreadUtil.runOnUiThread(Runnable {
            if (!isMatchingReactTag(reactTag)) {
                PromiseResolver<DataResponse<JsonModel>>(promise)
                    .resolve(DataResponse.error(1, "reactTag $reactTag does not match the current host"))
                return@Runnable
            }
            // helper.unregister calls provider.isEnabled(). In ScreenshotProviderImpl2, that
            // removes the listener stored under the current activity name, not one keyed by
            // reactTag.
            PromiseResolver<DataResponse<JsonModel>>(promise).resolve(helper!!.unregister())
        })
    }

    /**
     * Wraps the same ScreenshotManager given to the constructor; the host argument is not read.
     */
    override fun initHelper(host: IReactHost): ScreenshotReactHelper {
        return ScreenshotReactHelper(provider)
    }

    override fun getName(): String {
        return NAME
    }
}
