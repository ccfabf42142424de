/*
 * Gson-mapped request carrying the payment request JSON object under the key requestJson.
 */
package com.dalveren.web.sdk.bridge.protocol.googlepay

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class GooglePayRequestPaymentRequest(
    @SerializedName("requestJson")
    val requestJson: JsonObject
)
