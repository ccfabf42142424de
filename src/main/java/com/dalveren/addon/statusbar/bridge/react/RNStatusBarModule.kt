/*
 * Exposes a React Native module that publishes the status bar height as a constant and lets
 * scripts change the status bar style. Style calls first check the react tag, then build a
 * helper-backed change that runs on the UI thread; both paths end in resolve with a success or
 * failure response rather than a rejection.
 */
package com.dalveren.addon.statusbar.bridge.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.module.annotations.ReactModule
import com.dalveren.addon.common.ApiResponse
import com.dalveren.addon.statusbar.StatusBarController
import com.dalveren.react.sdk.activity.IReactHost
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseModule

@ReactModule(name = RNStatusBarModule.NAME)
class RNStatusBarModule(reactContext: ReactApplicationContext, private val provider: StatusBarController) : ReactBaseModule<StatusBarHelper>(reactContext) {

    companion object {
        const val NAME = "GAStatusBar"
    }

    override fun getName(): String {
        return NAME
    }

    override fun initHelper(host: IReactHost): StatusBarHelper {
        return StatusBarHelper(host, provider)
    }

    override fun getConstants(): MutableMap<String, Any> {
        // The height is read on each getConstants call and returned from inside apply under the
        // key statusBarHeight.
        provider.getStatusBarHeight(reactApplicationContext).apply {
            return mutableMapOf(Pair("statusBarHeight", this))
        }
    }

    @ReactMethod
    fun configureStatusBarStyle(reactTag: Int, style: Int, promise: Promise) {
        // If the tag does not match, the promise is settled with a failure response.
        if (isMatchingReactTag(reactTag)) {
            PromiseResolver<ApiResponse<Any>>(promise).apply {
                // The change and its resolve run later on the UI thread, so this method returns
                // before the promise settles.
                UiThreadUtil.runOnUiThread(Runnable {
                    try {
                        // A missing helper throws here and lands in the catch, giving failure code
                        // 1.
                        getHelper()!!.setStatusBarStyle(style)
                        resolve(ApiResponse.success())
                    } catch (e: Exception) {
                        // A null exception message becomes an empty string.
                        resolve(ApiResponse.failureWithCode(1, e.message.orEmpty()))
                    }
                })
            }
        } else {
            PromiseResolver<ApiResponse<Any>>(promise).resolve(ApiResponse.failureWithCode(1, "React tag does not match"))
        }
    }
}
