/*
 * Power-monitoring configuration that Gson fills from JSON, with each field's key set by
 * @SerializedName. Because every constructor parameter has a default, Kotlin generates a
 * no-argument constructor, so keys missing from the JSON keep the defaults shown here.
 */
package com.dalveren.luban.ccms

import com.google.gson.annotations.SerializedName

class CcmsApmConfig {
    data class PowerMonitor(
        @SerializedName("sample_rate")
        var sampleRate: Int = 0
    ) : BaseSampleCcmsConfig() {
        /**
         * Per-service limits for system-service monitoring. All durations are in milliseconds, for
         * example 30 * 60 * 1000L = 1,800,000 ms of history.
         */
        data class SysServiceMonitor(
            @SerializedName("sample_rate")
            var sampleRate: Int = 0,
            @SerializedName("enable_device_stat_monitor")
            var enableDeviceStatMonitor: Boolean = true,
            @SerializedName("max_duration_for_history")
            var maxDurationForHistory: Long = 30 * 60 * 1000L, // 30min
            @SerializedName("sample_interval")
            var sampleIntervalMs: Long = 1 * 60 * 1000L, // 1min
            @SerializedName("cool_down")
            var coolDownMs: Long = 60 * 60 * 1000L, // 60min
            @SerializedName("wakelock")
            var wakeLock: SysServiceConfig = SysServiceConfig(thresholdMs = 2 * 60 * 1000L),
            @SerializedName("location")
            var location: SysServiceConfig = SysServiceConfig(thresholdMs = 4 * 60 * 1000L),
            @SerializedName("alarm")
            var alarm: SysServiceConfig = SysServiceConfig(thresholdCount = 10),
            @SerializedName("wifi")
            var wifi: SysServiceConfig = SysServiceConfig(thresholdCount = 5),
            @SerializedName("bluetooth")
            var bluetooth: SysServiceConfig = SysServiceConfig(thresholdCount = 5),
        )

        /**
         * Issue reporting is off by default, and the sliding window defaults to 10 minutes
         * (600,000 ms).
         */
        data class SysServiceConfig(
            @SerializedName("enable_issue")
            var enableIssue: Boolean = false,
            @SerializedName("sliding_window")
            var slidingWindowMs: Long = 10 * 60 * 1000L, // 10min
            @SerializedName("threshold_ms")
            var thresholdMs: Long = 0,
            @SerializedName("threshold_count")
            var thresholdCount: Int = 0
        )
    }
}
