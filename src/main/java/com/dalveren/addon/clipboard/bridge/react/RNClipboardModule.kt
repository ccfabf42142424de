/*
 * React Native module registered as GAClipboard. Its copyText parses JSON params into a
 * ClipboardRequest and copies through the shared ClipboardProvider. It then resolves the promise
 * with either a success or a failure response, and never rejects it.
 */
package com.dalveren.addon.clipboard.bridge.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.dalveren.addon.clipboard.ClipboardProvider
import com.dalveren.addon.clipboard.proto.ClipboardRequest
import com.dalveren.addon.common.ApiResponse
import com.dalveren.addon.common.JsonModel
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver

@ReactModule(name = RNClipboardModule.NAME)
class RNClipboardModule(
    reactContext: ReactApplicationContext,
    private val provider: ClipboardProvider
) : ReactContextBaseJavaModule(reactContext) {
    companion object {
        const val NAME: String = "GAClipboard"
    }

    @ReactMethod
    fun copyText(reactTag: Int, params: String?, promise: Promise) {
        val resolver = PromiseResolver<ApiResponse<JsonModel>>(promise)
        // Any exception, whether from malformed params or from the provider, is turned into false
        // instead of escaping to the React bridge.
        val success: Boolean = try {
            val requestParams: ClipboardRequest = JsonModel.fromJson(params, ClipboardRequest::class.java)
            // Missing text yields false without calling the provider at all.
            requestParams.text?.let { text ->
                provider.copyToClipboard(text, requestParams.sensitive)
            } ?: false
        } catch (e: Exception) {
            false
        }
        // Both branches resolve, so JavaScript sees a failure inside the response body rather than
        // as a rejected promise.
        if (success) {
            resolver.resolve(ApiResponse.success())
        } else {
            resolver.resolve(ApiResponse.failure())
        }
    }

    override fun getName(): String = NAME
}
