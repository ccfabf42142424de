/*
 * Reads the fingerprint synchronously on each call and wraps it in a ZenbedexResult. It then
 * resolves the promise with that result, serialized by the shared Gson instance. The method only
 * resolves and never calls reject.
 */
package com.dalveren.app.react.modules.app.zenbedex

import com.dalveren.addon.zenbedex.proto.ZenbedexResult
import com.dalveren.app.react.modules.app.appmanager.AppManagerHelper
import com.dalveren.app.web.WebRegister
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule

private const val TAG = "ReactZenbeDexModule"

/**
 * "GAZenbeDex": answers scripts with the device's security fingerprint as JSON
 * ({blackbox, error, errorMessage}), or with error 1 when the device has none yet.
 */
@ReactModule(name = ReactZenbeDexModule.NAME)
class ReactZenbeDexModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

    override fun getName() = NAME

    @ReactMethod
    fun getBlackbox(promise: Promise) {
        val fingerprint = AppManagerHelper.getDeviceFingerPrint()
        // Null and empty strings both count as missing, so an empty fingerprint is reported as an
        // error rather than as a success with empty data.
        val result = if (fingerprint.isNullOrEmpty()) {
            ZenbedexResult.error("no device fingerprint")
        } else {
            ZenbedexResult.success(fingerprint)
        }
        // Scripts receive a JSON string, not a map, and must parse it themselves.
        promise.resolve(WebRegister.GSON.toJson(result))
    }

    companion object {
        const val NAME = "GAZenbeDex"
    }
}
