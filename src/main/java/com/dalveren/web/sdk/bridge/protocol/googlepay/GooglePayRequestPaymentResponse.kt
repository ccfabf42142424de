package com.dalveren.web.sdk.bridge.protocol.googlepay

import com.google.gson.annotations.SerializedName
import com.dalveren.navigator.JsonModel

/**
 * Outcome of a payment request: the PaymentData JSON when the payment went through.
 */
data class GooglePayRequestPaymentResponse(
    @SerializedName("paymentDataJson") val paymentDataJson: String?
) : JsonModel()
