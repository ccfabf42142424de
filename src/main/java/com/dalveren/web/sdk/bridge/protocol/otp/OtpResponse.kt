package com.dalveren.web.sdk.bridge.protocol.otp

import com.google.gson.annotations.SerializedName
import com.dalveren.navigator.JsonModel

/**
 * The one-time code received for the page.
 */
data class OtpResponse(@SerializedName("otp") val otp: String) : JsonModel()
