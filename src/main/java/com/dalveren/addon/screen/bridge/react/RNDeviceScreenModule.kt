/*
 * Exposes screen brightness and auto-lock controls to React Native JavaScript as promise-returning
 * methods. Each method moves to the UI thread, checks the caller's reactTag, parses any JSON
 * params with the shared Gson instance, and hands the request and current activity to the
 * ScreenReactBridge helper, which is built around the injected DeviceScreenManager. Every path
 * resolves the promise with an ApiResponse, so JavaScript receives failures as resolved values.
 */
package com.dalveren.addon.screen.bridge.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.module.annotations.ReactModule
import com.dalveren.addon.common.ApiResponse
import com.dalveren.addon.common.GsonHolder
import com.dalveren.addon.screen.DeviceScreenManager
import com.dalveren.addon.screen.proto.AutoLockRequest
import com.dalveren.addon.screen.proto.BrightnessRequest
import com.dalveren.react.sdk.activity.IReactHost
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseModule

/**
 * The annotation and getName both read MODULE_NAME, so the JavaScript-visible name is defined in
 * one place.
 */
@ReactModule(name = RNDeviceScreenModule.MODULE_NAME)
class RNDeviceScreenModule(
    reactContext: ReactApplicationContext,
    private val deviceScreenProvider: DeviceScreenManager,
) : ReactBaseModule<ScreenReactBridge>(reactContext) {

    /**
     * The returned bridge wraps the same DeviceScreenManager that was passed to this module.
     */
    override fun initHelper(reactHost: IReactHost): ScreenReactBridge {
        return ScreenReactBridge(deviceScreenProvider)
    }

    override fun getName(): String {
        return MODULE_NAME
    }

    @ReactMethod
    fun enabledAutoLock(reactTag: Int, params: String, promise: Promise) {
        // Window attributes must be changed on the UI thread, so all of the work runs there,
        // including resolving the promise.
        UiThreadUtil.runOnUiThread {
            val resolver = PromiseResolver<ApiResponse<Any>>(promise)
            // A tag that fails isMatchingReactTag resolves a plain failure without touching the
            // screen.
            if (isMatchingReactTag(reactTag)) {
                try {
                    // Malformed JSON makes fromJson throw, and the catch below turns that into a
                    // failure response.
                    val request = GsonHolder.gson.fromJson(params, AutoLockRequest::class.java)
                    // A null helper or activity throws here and ends in the catch as a failure.
                    helper!!.applyConfig(currentActivity!!, request)
                    resolver.resolve(ApiResponse.success())
                } catch (e: Exception) {
                    // An exception without a message still produces a failure, with an empty
                    // string as its message.
                    resolver.resolve(ApiResponse.failureWithMessage(e.message ?: ""))
                }
            } else {
                resolver.resolve(ApiResponse.failure())
            }
        }
    }

    @ReactMethod
    fun resetBrightness(reactTag: Int, params: String, promise: Promise) {
        UiThreadUtil.runOnUiThread {
            val resolver = PromiseResolver<ApiResponse<Any>>(promise)
            if (isMatchingReactTag(reactTag)) {
                try {
                    helper!!.resetScreen(currentActivity!!)
                    resolver.resolve(ApiResponse.success())
                } catch (e: Exception) {
                    resolver.resolve(ApiResponse.failureWithMessage(e.message ?: ""))
                }
            } else {
                resolver.resolve(ApiResponse.failure())
            }
        }
    }

    @ReactMethod
    fun setBrightness(reactTag: Int, params: String, promise: Promise) {
        UiThreadUtil.runOnUiThread {
            val resolver = PromiseResolver<ApiResponse<Any>>(promise)
            if (isMatchingReactTag(reactTag)) {
                try {
                    val request = GsonHolder.gson.fromJson(params, BrightnessRequest::class.java)
                    helper!!.setScreenState(currentActivity!!, request)
                    resolver.resolve(ApiResponse.success())
                } catch (e: Exception) {
                    resolver.resolve(ApiResponse.failureWithMessage(e.message ?: ""))
                }
            } else {
                resolver.resolve(ApiResponse.failure())
            }
        }
    }

    companion object {
        /**
         * Name that JavaScript uses to look up this module.
         */
        const val MODULE_NAME = "GADeviceScreen"
    }
}
