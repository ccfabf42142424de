/*
 * Reports the device audio mode from SystemAudioServiceProvider to React Native. getAudioMode
 * resolves its promise synchronously with a success Result that wraps the mode.
 */
package com.dalveren.app.addon.systemaudioservice.bridge.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.dalveren.addon.common.Result
import com.dalveren.app.addon.systemaudioservice.SystemAudioServiceProvider
import com.dalveren.app.addon.systemaudioservice.proto.SASGetAudioModeResponse
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver

@ReactModule(name = RNSystemAudioService.NAME)
class RNSystemAudioService constructor(
    context: ReactApplicationContext,
    private val provider: SystemAudioServiceProvider,
) : ReactContextBaseJavaModule(context) {

    override fun getName(): String = NAME

    @ReactMethod
    fun getAudioMode(promise: Promise) {
        val rp = PromiseResolver<Result<SASGetAudioModeResponse>>(promise)
        try {
            rp.resolve(
                provider.getAudioMode(reactApplicationContext).let {
                    Result.success<SASGetAudioModeResponse>(
                        SASGetAudioModeResponse(it),
                    )
                },
            )
        } catch (e: Exception) {
            // Failures resolve instead of rejecting; the error Result carries code 1, the
            // exception message (empty when null) and a response whose audioMode is -2.
            rp.resolve(Result.error(1, SASGetAudioModeResponse(-2), e.message.orEmpty()))
        }
    }

    companion object {
        const val NAME = "GASystemAudioService"
    }
}
