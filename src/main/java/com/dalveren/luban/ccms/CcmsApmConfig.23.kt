/*
 * Describes the JSON shape of the power-monitoring remote config, mapping snake_case keys onto
 * Kotlin properties through Gson's SerializedName. PowerMonitor holds a top-level sample rate and
 * a PowerMetric that groups per-component settings, each with an enable flag and one or more
 * power_per coefficients.
 */
package com.dalveren.luban.ccms

import com.google.gson.annotations.SerializedName

class CcmsApmConfig {
    class PowerMonitor : BaseSampleCcmsConfig() {
        /**
         * This is separate from metric.sampleRate; both default to 0 and use the same key at
         * different nesting levels.
         */
        @SerializedName("sample_rate")
        var sampleRate: Int = 0

        @SerializedName("metric")
        var metric: PowerMetric = PowerMetric()

        /**
         * Every parameter has a default, so Kotlin also emits a no-argument constructor; 5000L
         * under the Ms name means five seconds between samples.
         */
        data class DeviceStatMonitor(
            @SerializedName("sample_interval")
            var sampleIntervalMs: Long = 5000L,
            @SerializedName("max_history_count")
            var maxHistoryCount: Int = 10000
        )

        /**
         * Each component default passes false explicitly, overriding its class's true default, so
         * every metric is off unless config enables it; a metricMaxDuration of Int.MAX_VALUE sets
         * no practical upper bound.
         */
        data class PowerMetric(
            @SerializedName("sample_rate")
            var sampleRate: Int = 0,
            @SerializedName("metric_min_duration")
            var metricMinDuration: Int = 10_000,
            @SerializedName("metric_max_duration")
            var metricMaxDuration: Int = Int.MAX_VALUE,
            @SerializedName("cpu")
            var cpu: GeneralMetricConfig = GeneralMetricConfig(false, 150.0),
            @SerializedName("screen")
            var screen: GeneralMetricConfig = GeneralMetricConfig(false, 400.0),
            @SerializedName("network")
            var network: NetworkMetricConfig = NetworkMetricConfig(false, 0.5, 1.8),
            @SerializedName("wakelock")
            var wakeLock: GeneralMetricConfig = GeneralMetricConfig(false, 100.0),
            @SerializedName("location")
            var location: LocationMetricConfig = LocationMetricConfig(false, 150.0, 30.0),
            @SerializedName("alarm")
            var alarm: GeneralMetricConfig = GeneralMetricConfig(false, 0.05),
            @SerializedName("wifi")
            var wifi: GeneralMetricConfig = GeneralMetricConfig(false, 0.03),
            @SerializedName("bluetooth")
            var bluetooth: GeneralMetricConfig = GeneralMetricConfig(false, 0.04)
        )

        data class GeneralMetricConfig(
            @SerializedName("enable")
            var enable: Boolean = true,
            @SerializedName("power_per")
            var powerPer: Double = 0.0
        )

        /**
         * Keeps one coefficient per transport, defaulting to 0.5 for Wi-Fi and 1.8 for mobile.
         */
        data class NetworkMetricConfig(
            @SerializedName("enable")
            var enable: Boolean = true,
            @SerializedName("wifi_power_per")
            var wifiPowerPer: Double = 0.0,
            @SerializedName("mobile_power_per")
            var mobilePowerPer: Double = 0.0,
        )

        data class LocationMetricConfig(
            @SerializedName("enable")
            var enable: Boolean = true,
            @SerializedName("gps_power_per")
            var gpsPowerPer: Double = 0.0,
            @SerializedName("network_power_per")
            var networkPowerPer: Double = 0.0,
        )
    }
}
