/*
 * Defines launch-monitoring settings that Gson fills from JSON, matching each field by the key in
 * its SerializedName annotation. Because every constructor parameter has a default, Kotlin also
 * generates a no-argument constructor, so keys missing from the JSON keep the values written here.
 */
package com.dalveren.luban.ccms

import com.google.gson.annotations.SerializedName

/**
 * Has no members of its own and serves only to scope the nested Launch2Monitor type.
 */
class CcmsApmConfig {
    /**
     * Launch monitor config: sampling rates, start delay, API 34 launch flags and the
     * activity black and sample white lists.
     */
    data class Launch2Monitor(
        @SerializedName("sample_rate")
        override var sampleRate: Int = 100,
        @SerializedName("sample_white_list")
        var sampleWhiteList: List<String> = listOf(),
        @SerializedName("sample_rate_extra1")
        var sampleRateExtra1: Int = -1,
        @SerializedName("sample_rate_extra2")
        var sampleRateExtra2: Int = 100,
        @SerializedName("sample_rate_livestream")
        var sampleRateLiveStream: Int = 0,
        @SerializedName("sample_rate_debug")
        var sampleRateDebug: Int = 100,
        @SerializedName("delay_time")
        var delayTime: Long = 30_000,
        @SerializedName("enable_sdk_34_launch_type")
        var enableLaunchTypeFor34: Boolean = false,
        @SerializedName("prefetch_message_for_34")
        var prefetchMessageFor34: Boolean = false,
        @SerializedName("activity_black_list")
        var activityBlackList: List<String> = listOf(),
    ) : BaseSampleCcmsConfig()
}
