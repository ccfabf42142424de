package com.dalveren.app.network.http.data.datapoint.p1

import com.google.gson.annotations.SerializedName

/**
 * Built with no arguments, port 0 and an empty host stand for no proxy value.
 */
data class ProxyInfo(
    @SerializedName("port")
    val port: Int = 0,
    @SerializedName("host")
    val host: String = ""
)
