/*
 * Payload read from the JSON keys delivery_channel, available_channels and seed. The data-class
 * equals compares availableChannels by array reference, so two instances with equal contents can
 * be unequal.
 */
package com.dalveren.app.network.http.data.otp

import com.google.gson.annotations.SerializedName

data class SendVcodeResponseInner(
    @SerializedName("delivery_channel") val deliveryChannel: Int,
    @SerializedName("available_channels") val availableChannels: IntArray,
    @SerializedName("seed") val seed: String
)
