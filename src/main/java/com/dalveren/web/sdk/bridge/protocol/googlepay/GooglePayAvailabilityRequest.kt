package com.dalveren.web.sdk.bridge.protocol.googlepay

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Web request asking whether Google Pay can be used; requestJson is the IsReadyToPayRequest JSON.
 */
data class GooglePayAvailabilityRequest(
    @SerializedName("requestJson")
    val requestJson: JsonObject?
)
