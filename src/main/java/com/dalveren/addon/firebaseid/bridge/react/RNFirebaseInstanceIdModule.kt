/*
 * React Native module named GAFirebaseInstanceID that fetches an instance ID from a
 * FirebaseIdProvider. getInstanceID wraps the promise in a PromiseResolver and hands the provider
 * an InstanceIdResolver. When the provider calls onResult, the ApiResponse goes to the promise
 * unchanged.
 */
package com.dalveren.addon.firebaseid.bridge.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.dalveren.addon.common.ApiResponse
import com.dalveren.addon.firebaseid.FirebaseIdProvider
import com.dalveren.addon.firebaseid.proto.FirebaseIdCallback
import com.dalveren.addon.firebaseid.proto.FirebaseInstanceIdResponse
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver

@ReactModule(name = RNFirebaseInstanceIdModule.NAME)
class RNFirebaseInstanceIdModule(
    context: ReactApplicationContext,
    private val provider: FirebaseIdProvider
) : ReactContextBaseJavaModule(context) {

    @ReactMethod
    fun getInstanceID(param: String?, promise: Promise) {
        val resolver = PromiseResolver<ApiResponse<FirebaseInstanceIdResponse>>(promise)
        // Returns Unit; the result arrives whenever the provider invokes the callback.
        return provider.getInstanceId(InstanceIdResolver(resolver))
    }

    override fun getName(): String {
        return NAME
    }

    class InstanceIdResolver(
        val resolver: PromiseResolver<ApiResponse<FirebaseInstanceIdResponse>>
    ) : FirebaseIdCallback {

        /**
         * Success and failure both arrive as an ApiResponse and are resolved the same way.
         */
        override fun onResult(result: ApiResponse<FirebaseInstanceIdResponse>) {
            resolver.resolve(result)
        }
    }

    companion object {

        const val NAME = "GAFirebaseInstanceID"
    }
}
