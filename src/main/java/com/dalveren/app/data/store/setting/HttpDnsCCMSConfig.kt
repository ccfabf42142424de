/*
 * Gson model for HTTP DNS settings, a grayscale percentage and a domain list, defaulting to zero
 * and empty, as DEFAULT shows.
 */
package com.dalveren.app.data.store.setting

import com.google.gson.annotations.SerializedName

data class HttpDnsCCMSConfig(
        @SerializedName(value = "httpDnsGrayscalePercent")
        val httpDnsGrayscalePercent: Int = 0,
        @SerializedName(value = "preLoadDomains")
        val preLoadDomains: List<String> = emptyList()
) {
    companion object {
        @JvmField
        val DEFAULT = HttpDnsCCMSConfig()
    }
}
