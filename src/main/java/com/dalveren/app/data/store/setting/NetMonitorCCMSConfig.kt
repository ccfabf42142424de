/*
 * Gson model for network monitoring switches, a sample rate, a time limit and white and black
 * lists; every field has a default, so the no-argument instance in DEFAULT stands in when no
 * config is present.
 */
package com.dalveren.app.data.store.setting

import com.google.gson.annotations.SerializedName

data class NetMonitorCCMSConfig(
        @SerializedName("net_monitor_enable")
        var netMonitorEnable: Boolean = false,

        @SerializedName("net_monitor_sample_rate")
        var netMonitorSampleRate: Int = 10,

        @SerializedName("net_monitor_time_exceed_limit")
        var netMonitorTimeExceedLimit: Int = 10,

        @SerializedName("net_monitor_white_list")
        var netMonitorWhiteList: List<String> = emptyList(),

        @SerializedName("net_monitor_black_list")
        var netMonitorBlackList: List<String> = emptyList(),

        @SerializedName("net_monitor_quic_enable")
        var netMonitorQuicEnable: Boolean = false
) {
    companion object {
        @JvmField
        val DEFAULT = NetMonitorCCMSConfig()
    }
}
