package com.dalveren.shopeetracker.config.model

import com.google.gson.annotations.SerializedName

/**
 * Remote tracker configuration (the JSON at the tracker's config URL). Missing fields keep these
 * defaults.
 */
class Config {
    @SerializedName("apm_http_metrics_enable")
    var apmHttpMetricsEnable: Boolean? = false

    @SerializedName("apm_whitelist_url")
    var apmWhitelistUrl: List<String> = emptyList()

    @SerializedName("apm_http_header_keys")
    var apmHttpHeaderKeys: List<String> = emptyList()

    @SerializedName("apm_pinglist_url")
    var apmPinglistUrl: List<String> = emptyList()

    @SerializedName("apm_http_logic")
    var apmHttpLogic: ApmHttpLogic? = null

    class ApmHttpLogic {
        @SerializedName("region_http_sampling_rate")
        var regionHttpSamplingRate: Double? = null

        @SerializedName("region_icmp_sampling_rate")
        var regionIcmpSamplingRate: Double = 0.0

        @SerializedName("region_icmp_urls")
        var regionIcmpUrls: List<String>? = null
    }
}
