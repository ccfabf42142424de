/*
 * Gson-bound domain list with a cap on the broken alternative protocol delay, defaulting to
 * MAX_DELAY_DEFAULT_SECONDS (7200).
 */
package com.dalveren.cronet.entity

import com.google.gson.annotations.SerializedName

data class CronetExponentialBackoffBlacklist(
    @SerializedName("domains")
    var blacklistDomains: List<String> = emptyList(),
    @SerializedName("maxBrokenAlternativeProtocolDelay")
    var maxBrokenAlternativeProtocolDelay: Int = MAX_DELAY_DEFAULT_SECONDS
) {
    companion object {
        const val MAX_DELAY_DEFAULT_SECONDS = 7200
    }
}
