/*
 * Exposes shake detection to React Native as the GAShakeDetector module. start and stop hand off
 * to the current activity's shake handler on the UI thread and resolve the promise with a
 * BridgeResult serialized to a string. While detection runs, each detected shake is emitted to
 * JavaScript as a SHAKE_EVENT device event with an empty payload. The activity must be a
 * ComponentProvider whose component is an ActivityComponent. Cast or parse errors resolve a
 * failure with code 1 and the exception text.
 */
package com.dalveren.app.react.modules.app.shake

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter
import com.dalveren.app.activity.ActivityComponent
import com.dalveren.app.react.protocol.BridgeResult
import com.dalveren.app.react.util.isMatchingReactTag
import com.dalveren.app.util.ComponentProvider
import com.dalveren.app.util.shake.ShakeHandler
import com.dalveren.app.web.WebRegister
import com.dalveren.app.web.protocol.StartShakeDetectionMessage

private const val TAG = "ShakeDetectionModule"

@ReactModule(name = "GAShakeDetector")
class ShakeDetectionModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    @ReactMethod
    fun startShakeDetection(reactTag: Int, params: String, promise: Promise) {
        // A mismatched tag returns without resolving the promise, and so does a null current
        // activity inside the UI-thread block below.
        if (!isMatchingReactTag(reactTag, this.currentActivity)) {
            return
        }

        UiThreadUtil.runOnUiThread {
            currentActivity?.run {
                // params is parsed with the shared Gson into a StartShakeDetectionMessage, and a
                // parse error lands in the catch. The Boolean returned by start picks success or
                // plain failure.
                try {
                    ((this as ComponentProvider<*>).component as ActivityComponent).shakeHandler()
                        .start(WebRegister.GSON.fromJson(params, StartShakeDetectionMessage::class.java), object : ShakeHandler.Listener {
                            override fun shakeDetected() {
                                // This can fire on every shake after start, while the promise
                                // resolves only once, so later shakes reach JavaScript only
                                // through these events.
                                reactApplicationContext.getJSModule<RCTDeviceEventEmitter>(
                                    RCTDeviceEventEmitter::class.java
                                ).emit(
                                    "SHAKE_EVENT",
                                    ""
                                )
                            }
                        }).run {
                            if (this) {
                                promise.resolve(BridgeResult.success<Any>().toString())
                            } else {
                                promise.resolve(BridgeResult.fail().toString())
                            }
                        }
                } catch (e: Exception) {
                    promise.resolve(BridgeResult.fail(1, e.toString()).toString())
                }
            }
        }
    }

    @ReactMethod
    fun stopShakeDetection(reactTag: Int, params: String, promise: Promise) {
        // As in start, a mismatched tag or a null activity leaves the promise unresolved. The
        // Boolean from stop chooses success or failure.
        if (!isMatchingReactTag(reactTag, this.currentActivity)) {
            return
        }

        UiThreadUtil.runOnUiThread {
            currentActivity?.run {
                try {
                    ((this as ComponentProvider<*>).component as ActivityComponent).shakeHandler()
                        .stop()
                        .run {
                            if (this) {
                                promise.resolve(BridgeResult.success<Any>().toString())
                            } else {
                                promise.resolve(BridgeResult.fail().toString())
                            }
                        }
                } catch (e: Exception) {
                    promise.resolve(BridgeResult.fail(1, e.toString()).toString())
                }
            }
        }
    }

    override fun getName() = "GAShakeDetector"
}
