/*
 * Gson-bound config carrying a QUIC session whitelist and a map of QUIC idle timeouts, both empty
 * by default.
 */
package com.dalveren.cronet.entity

import com.google.gson.annotations.SerializedName

data class CCMSV2NetworkConfig (
    @SerializedName("quicSessionWhitelist")
    var quicSessionWhitelist: List<String> = mutableListOf(),
    @SerializedName("quicIdleTimeout")
    var quicIdleTimeout:  MutableMap<String, Int> = mutableMapOf()
)
