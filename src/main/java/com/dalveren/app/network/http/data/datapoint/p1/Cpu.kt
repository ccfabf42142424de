package com.dalveren.app.network.http.data.datapoint.p1

import com.google.gson.annotations.SerializedName

/**
 * The device's CPU as reported in the high-frequency data point. Every parameter has a default.
 */
data class Cpu(
    @SerializedName("cores")
    val cores: Int = 0,
    @SerializedName("usage")
    val usage: String = "0.0"
)
