package com.dalveren.web.sdk.bridge.protocol.googlepay

import com.google.gson.annotations.SerializedName
import com.dalveren.navigator.JsonModel

/**
 * Whether Google Pay is ready to pay on this device.
 */
data class GooglePayAvailabilityResponse(@SerializedName("isReady") val isReady: Boolean) : JsonModel()
