package com.dalveren.monitor.network.model

import com.google.gson.annotations.SerializedName

/**
 * Timing of one HTTP request (epoch milliseconds) with its result, as the APM endpoint receives it.
 */
class HttpMetricsData : PerformanceData() {
    @SerializedName("uuid")
    var uuid: String? = null
    @SerializedName("endpoint")
    var endpoint: String? = null
    @SerializedName("dns_lookup_start")
    var dnsLookupStart: Long? = null
    @SerializedName("dns_lookup_end")
    var dnsLookupEnd: Long? = null
    @SerializedName("connect_start")
    var connectStart: Long? = null
    @SerializedName("connect_end")
    var connectEnd: Long? = null
    @SerializedName("secure_connect_start")
    var secureConnectStart: Long? = null
    @SerializedName("secure_connect_end")
    var secureConnectEnd: Long? = null
    @SerializedName("request_start")
    var requestStart: Long? = null
    @SerializedName("request_end")
    var requestEnd: Long? = null
    @SerializedName("response_start")
    var responseStart: Long? = null
    @SerializedName("response_end")
    var responseEnd: Long? = null
    @SerializedName("status_code")
    var statusCode: Int? = null
    @SerializedName("data_size")
    var dataSize: Long? = null
    @SerializedName("remote_address")
    var remoteAddress: String? = null
    @SerializedName("success")
    var success: Boolean = false
    @SerializedName("network_provider_code")
    var netWorkProviderCode: String? = null
    @SerializedName("header")
    var header: Map<String, String>? = null

    override fun getType(): Int = 1
}
