/*
 * Exposes the "GALunaManager" React Native module, whose one method takes a JSON string from JS,
 * turns it into a response payload through LunaResponseMapper, and resolves the JS promise from a
 * background thread.
 */
package com.dalveren.app.react.modules.app.luna

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.google.gson.JsonObject
import com.dalveren.app.util.luna.LunaResponseMapper
import com.dalveren.log.LogUtil
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver
import com.dalveren.react.sdk.bridge.protocol.DataResponse
import com.dalveren.react.sdk.util.GsonUtil
import org.androidannotations.api.BackgroundExecutor

private const val TAG = "LunaRnModule"

@ReactModule(name = LunaRnModule.NAME)
class LunaRnModule(
    reactContext: ReactApplicationContext
) : ReactContextBaseJavaModule(reactContext) {
    companion object {
        const val NAME = "GALunaManager"
    }

    override fun getName(): String {
        return NAME
    }

    @ReactMethod
    fun getValue(params: String?, promise: Promise?) {
        // The resolver is captured by the background task, so the bridge call returns at once and
        // the promise is settled later off the calling thread.
        val promiseResolver = PromiseResolver<Any>(promise)
        BackgroundExecutor.execute(Runnable {
            // A null or empty string resolves with an error response; the promise is never
            // rejected.
            if (params.isNullOrEmpty()) {
                promiseResolver.resolve(DataResponse.error<Any>())
                return@Runnable
            }

            try {
                val jsonObject = GsonUtil.GSON.fromJson(params, JsonObject::class.java)
                val respPayload = LunaResponseMapper.toResponse(jsonObject)
                promiseResolver.resolve(DataResponse.success(respPayload))
            } catch (e: Exception) {
                LogUtil.logException(TAG, e)
                promiseResolver.resolve(DataResponse.error<Any>())
            }
        })
    }
}
