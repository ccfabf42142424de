/*
 * Exposes QR-code extraction to JavaScript as a React Native native module. The JS side passes a
 * JSON string, which Gson parses into a request. The module then hands the request to the injected
 * provider, together with a PromiseResolver wrapping the JS promise. Settling the promise is left
 * to the provider, except when the input string is empty.
 */
package com.dalveren.react.sdk.bridge.modules.app.qrcode

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver
import com.dalveren.react.sdk.bridge.protocol.DataResponse
import com.dalveren.react.sdk.bridge.protocol.QRCodeExtractorRequest
import com.dalveren.react.sdk.util.GsonUtil

@ReactModule(name = QRCodeModule.NAME)
class QRCodeModule(
    val reactContext: ReactApplicationContext,
    val implementation: IQRCodeModuleProvider,
) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return NAME
    }

    @ReactMethod
    fun extractQRCode(param: String, promise: Promise) {
        // Only an empty string takes the error branch; any non-empty string, including malformed
        // JSON, goes to Gson.
        if (param.isNotEmpty()) {
            val request: QRCodeExtractorRequest = GsonUtil.GSON.fromJson(param, QRCodeExtractorRequest::class.java)
            implementation.extractQRCode(request, PromiseResolver(promise))
        } else {
            // The error reaches JS as a resolved DataResponse error, not as a promise rejection.
            PromiseResolver<DataResponse<Any>>(promise).resolve(DataResponse.error("Parameters are invalid"))
        }
    }

    companion object {
        /**
         * JavaScript looks the module up by this name, and both getName and the annotation use it.
         */
        const val NAME = "GAQRCodeExtractor"
    }
}
