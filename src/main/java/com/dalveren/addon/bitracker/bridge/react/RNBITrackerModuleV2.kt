package com.dalveren.addon.bitracker.bridge.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.dalveren.addon.bitracker.BiTracker
import com.dalveren.addon.bitracker.proto.PerfRequest
import com.dalveren.addon.bitracker.proto.PerfResult
import com.dalveren.addon.common.ApiResponse
import com.dalveren.addon.common.GsonHolder
import com.dalveren.addon.common.JsonModel
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver

/**
 * React Native side of the BI tracker: the same three calls as the web bridges, on one provider.
 */
@ReactModule(name = RNBITrackerModuleV2.NAME)
class RNBITrackerModuleV2(
    reactContext: ReactApplicationContext,
    private val provider: BiTracker
) : ReactContextBaseJavaModule(reactContext) {
    companion object {
        const val NAME: String = "GABITrackerV2"
    }

    override fun getName(): String = NAME

    /** params is a JSON array of data blocks; each block is tracked on its own. */
    @ReactMethod
    fun trackBIEvent(params: String?) {
        try {
            val blocks = GsonHolder.GSON.fromJson(params, JsonArray::class.java) ?: return
            for (block in blocks) {
                provider.trackBiEvent(GsonHolder.GSON.toJson(block))
            }
        } catch (e: Exception) {
            // malformed events are ignored
        }
    }

    @ReactMethod
    fun trackAutoPageView(params: String?) {
        try {
            val payload = GsonHolder.GSON.fromJson(params, JsonObject::class.java) ?: return
            provider.trackAutoPageView(payload)
        } catch (e: Exception) {
            // malformed payloads are ignored
        }
    }

    @ReactMethod
    fun trackPerformanceEvent(params: String?, promise: Promise) {
        val resolver = PromiseResolver<ApiResponse<JsonModel>>(promise)
        try {
            val request = GsonHolder.GSON.fromJson(params, PerfRequest::class.java)
            val response: ApiResponse<JsonModel> = when (val result = provider.trackPerformance(request)) {
                is PerfResult.Success -> ApiResponse.success()
                is PerfResult.Failed -> ApiResponse.failureWithCode(result.error, result.errorMessage ?: "")
            }
            resolver.resolve(response)
        } catch (e: Exception) {
            resolver.resolve(ApiResponse.failureWithMessage(e.toString()))
        }
    }
}
