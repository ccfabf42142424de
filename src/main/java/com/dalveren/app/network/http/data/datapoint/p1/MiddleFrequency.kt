package com.dalveren.app.network.http.data.datapoint.p1

import com.google.gson.annotations.SerializedName

private const val TAG = "MiddleFrequency"

/**
 * No defaults, so Kotlin callers must pass all four values. isDeviceRoot is written under the key
 * "jailbreak".
 */
data class MiddleFrequency(
    @SerializedName("boot_timestamp")
    val bootTime: Long,
    @SerializedName("carrier")
    val carrier: String,
    @SerializedName("timezone")
    val timezone: String,
    @SerializedName("jailbreak")
    val isDeviceRoot: Boolean
)
