package com.dalveren.monitor.network.model

import com.google.gson.annotations.SerializedName

/**
 * Envelope of one performance record as the APM endpoint receives it: device and app fields plus
 * the record itself.
 */
class NetWorkEvent {
    @SerializedName("event_timestamp")
    var eventTimestamp: Long = System.currentTimeMillis()
    @SerializedName("version")
    var version: String? = null
    @SerializedName("deviceid")
    var deviceid: String? = null
    @SerializedName("country")
    var country: String? = null
    @SerializedName("platform")
    var platform: String? = null
    @SerializedName("network_type")
    var networkType: String? = null
    @SerializedName("os")
    var os: String? = null
    @SerializedName("os_version")
    var osVersion: String? = null
    @SerializedName("brand")
    var brand: String? = null
    @SerializedName("model")
    var model: String? = null
    @SerializedName("app_version")
    var appVersion: String? = null
    @SerializedName("app_id")
    var appId: Int = 0
    @SerializedName("type")
    var type: Int = 0
    @SerializedName("userid")
    var userid: Long? = null
    @SerializedName("rn_version")
    var rnVersion: String? = null
    @SerializedName("data")
    var data: PerformanceData? = null
    @SerializedName("extra_data")
    var extraData: Map<String, Any>? = null
}
