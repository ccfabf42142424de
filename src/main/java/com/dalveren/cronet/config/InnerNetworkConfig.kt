/*
 * Gson-mapped network settings; quicIdleTimeout maps string keys to integers and defaults to an
 * empty map.
 */
package com.dalveren.cronet.config

import com.google.gson.annotations.SerializedName

data class InnerNetworkConfig(
    @SerializedName("localizedQuicSession")
    var localizedQuicSession: LocalizeQuicSession = LocalizeQuicSession(),
    @SerializedName("quicIdleTimeout")
    var quicIdleTimeout: Map<String, Int> = mutableMapOf()
)
