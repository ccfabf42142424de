/*
 * Carries one channel number, read from the Gson JSON key "channel".
 */
package com.dalveren.app.react.protocol

import com.google.gson.annotations.SerializedName

private const val TAG = "VCodeSelectedData"

data class VCodeSelectedData(
    @SerializedName("channel") val channel: Int
)
