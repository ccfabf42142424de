/*
 * Performance request with a subtype, an optional payload and an optional sample rate. A null rate
 * makes BITrackerProvider fall back to its default.
 */
package com.dalveren.addon.bitracker.proto

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class PerfRequest(
    @SerializedName("subtype") val subtype: Int,
    @SerializedName("payload") val payload: JsonObject?,
    @SerializedName("sampleRate") val sampleRate: Int?
)
