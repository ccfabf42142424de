/*
 * Exposes a React Native module named GADeviceInfo with one method: it parses a JSON string into
 * an UploadDeviceInfoRequest and hands it to the injected IUploadDeviceInfoProvider, with the JS
 * promise wrapped in a PromiseResolver that the provider settles.
 */
package com.dalveren.react.sdk.bridge.modules.app.deviceinfo

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver
import com.dalveren.react.sdk.bridge.protocol.UploadDeviceInfoRequest
import com.dalveren.react.sdk.util.GsonUtil

@ReactModule(name = UploadDeviceInfoModule.NAME)
internal class UploadDeviceInfoModule(
    reactContext: ReactApplicationContext,
    val implementation: IUploadDeviceInfoProvider
) : ReactContextBaseJavaModule(reactContext) {

    companion object {
        const val NAME = "GADeviceInfo"
    }

    override fun getName(): String {
        return NAME
    }

    @ReactMethod
    fun uploadDeviceInfo(param: String, promise: Promise) {
        // No try block surrounds this parse, so malformed JSON makes fromJson throw here and the
        // provider is never called.
        val request = GsonUtil.GSON.fromJson(param, UploadDeviceInfoRequest::class.java)
        implementation.uploadDeviceInfo(request, PromiseResolver(promise))
    }
}
