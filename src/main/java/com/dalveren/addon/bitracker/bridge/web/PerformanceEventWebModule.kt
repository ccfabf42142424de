/*
 * Handles the web bridge call named trackPerformanceEvent. It reads a required integer subtype, a
 * required JSON object payload and an optional integer sampleRate, then passes them to
 * BiTracker.trackPerformance. It replies through sendResponse. A null request or any parsing error
 * becomes a failure response.
 */
package com.dalveren.addon.bitracker.bridge.web

import android.content.Context
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.dalveren.addon.bitracker.BiTracker
import com.dalveren.addon.bitracker.proto.PerfRequest
import com.dalveren.addon.bitracker.proto.PerfResult
import com.dalveren.addon.common.ApiResponse
import com.dalveren.addon.common.JsonModel
import com.dalveren.web.sdk.bridge.internal.BridgeModule

class PerformanceEventWebModule(context: Context, val provider: BiTracker) : BridgeModule<JsonObject, ApiResponse<JsonModel>>(context, JsonObject::class.java, ApiResponse::class.java as Class<ApiResponse<JsonModel>>) {
    override fun getModuleName() = "trackPerformanceEvent"

    fun getRequiredElement(request: JsonObject, key: String): JsonElement {
        // Only an absent key throws here. A JSON null value is returned as is, then fails in asInt
        // or asJsonObject and lands in the catch.
        return request[key] ?: throw IllegalArgumentException("Key $key not found.")
    }

    override fun onBridgeCalled(request: JsonObject?) {
        if (request == null) {
            sendResponse(ApiResponse.failureWithMessage("Request is null."))
            return
        }
        try {
            val subtype = getRequiredElement(request, "subtype").asInt
            val payload = getRequiredElement(request, "payload").asJsonObject
            // If sampleRate is absent, 20 is used, so {"subtype":1,"payload":{}} is tracked with a
            // sample rate of 20.
            val sampleRate = request["sampleRate"]?.asInt ?: 20

            val result = provider.trackPerformance(PerfRequest(subtype, payload, sampleRate))
            val response: ApiResponse<JsonModel> = when (result) {
                is PerfResult.Success -> ApiResponse.success()
                is PerfResult.Failed -> ApiResponse.failureWithCode(result.error, result.errorMessage ?: "")
            }
            sendResponse(response)

        } catch (e: Exception) {
            // Any exception, such as a missing key or a wrong type, is reported with its toString
            // as the message.
            sendResponse(ApiResponse.failureWithMessage(e.toString()))
        }
    }
}
