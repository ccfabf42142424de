/*
 * Exposes getBlackbox to React Native. It wraps the JS promise in a PromiseResolver and passes the
 * current activity and a callback to ZenbedexProvider. The callback resolves the promise when the
 * provider reports a result.
 */
package com.dalveren.addon.zenbedex.bridge.react

import android.content.Context
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.dalveren.addon.zenbedex.ZenbedexProvider
import com.dalveren.addon.zenbedex.proto.ZenbedexCallback
import com.dalveren.addon.zenbedex.proto.ZenbedexResult
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver

@ReactModule(name = RNZenbedexModule.NAME)
class RNZenbedexModule(context: ReactApplicationContext, private val provider: ZenbedexProvider) : ReactContextBaseJavaModule(context) {
    override fun getName(): String = NAME

    @ReactMethod
    fun getBlackbox(promise: Promise) {
        val rp = PromiseResolver<ZenbedexResult>(promise)

        try {
            // The cast throws when there is no current activity; the error is resolved below.
            provider.getBlackbox(currentActivity as Context, ZenbedexResultCallback(rp))
        } catch (e: Exception) {
            // Synchronous failures resolve with an error ZenbedexResult instead of rejecting, so JS
            // always receives a result; a null message becomes an empty string.
            rp.resolve(ZenbedexResult.error(e.message.orEmpty()))
        }
    }

    /**
     * Resolves the wrapped promise with whatever result the provider later reports.
     */
    class ZenbedexResultCallback constructor(private val resolver: PromiseResolver<ZenbedexResult>) : ZenbedexCallback {
        override fun onResult(zenbedexResult: ZenbedexResult) {
            resolver.resolve(zenbedexResult)
        }
    }

    companion object {
        const val NAME = "Zenbedex"
    }
}
