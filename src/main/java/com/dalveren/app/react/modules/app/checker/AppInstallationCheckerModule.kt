/*
 * Exposes to JavaScript, under the module name AppInstalledChecker, a check of whether the package
 * named in a JSON string is installed. The string is parsed with Gson and checked through
 * ActivityLauncher. The outcome goes back as the string form of a BridgeResult.
 */
package com.dalveren.app.react.modules.app.checker

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.google.gson.annotations.SerializedName
import com.dalveren.app.react.protocol.BridgeResult
import com.dalveren.app.util.ActivityLauncher
import com.dalveren.app.web.WebRegister

private const val TAG = "AppInstallationCheckerModule"

@ReactModule(name = "AppInstalledChecker")
class AppInstallationCheckerModule(private val reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    companion object {
        /**
         * Failure code sent both when the package is missing and when the request cannot be
         * handled.
         */
        private const val NOT_INSTALLED = 1
    }

    override fun getName(): String {
        return "AppInstalledChecker"
    }

    data class AppInstallationParam(
        @SerializedName("packageName")
        val packageName: String
    )


    @ReactMethod
    fun isAppInstalled(reactTag: Int, param: String, promise: Promise) {
        try {
            val p = WebRegister.GSON.fromJson(param, AppInstallationParam::class.java)
            val result = if (ActivityLauncher.isPackageInstalled(reactContext, p.packageName)) {
                BridgeResult.success()
            } else {
                BridgeResult.fail(NOT_INSTALLED)
            }
            promise.resolve(result.toString())
        } catch (e: Exception) {
            val error = BridgeResult.fail(NOT_INSTALLED, e.toString())
            promise.resolve(error.toString())
        }
    }
}
