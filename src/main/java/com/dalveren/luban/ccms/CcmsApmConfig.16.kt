package com.dalveren.luban.ccms

import com.google.gson.annotations.SerializedName

/**
 * Groups the monitor configurations read from JSON; the outer class holds no state and each nested
 * class stands alone.
 */
class CcmsApmConfig {

    /**
     * Gson maps JSON keys through SerializedName; since every constructor parameter has a default,
     * Kotlin emits a no-arg constructor, so keys absent from the JSON keep these defaults
     * (sampleRate 0, empty lists, traceLength 0). sampleRate overrides the member declared in
     * BaseSampleCcmsConfig.
     */
    data class ApplicationExitMonitor(
        @SerializedName("sample_rate")
        override var sampleRate: Int = 0,
        @SerializedName("sample_white_list")
        var sampleWhiteList: List<String> = emptyList(),
        @SerializedName("sample_rate_list")
        var sampleRates: List<ReasonTypeRate> = emptyList(),
        @SerializedName("trace_length")
        var traceLength: Int = 0
    ) : BaseSampleCcmsConfig() {
        /**
         * One entry per reason type in sample_rate_list; reasonType stays -1 when its key is
         * missing, and sampleWhiteList here is nullable, unlike the outer list, so readers must
         * handle null.
         */
        data class ReasonTypeRate(
            @SerializedName("reason_type")
            var reasonType: Int = -1,
            @SerializedName("sample_rate")
            var sampleRate: Int = 0,
            @SerializedName("sample_white_list")
            var sampleWhiteList: List<String>? = emptyList()
        )
    }

    /**
     * Uses the same two keys as the first fields of ApplicationExitMonitor, without per-reason
     * rates or a trace length.
     */
    data class PageExitMonitor(
        @SerializedName("sample_rate")
        override var sampleRate: Int = 0,
        @SerializedName("sample_white_list")
        var sampleWhiteList: List<String> = emptyList()
    ) : BaseSampleCcmsConfig()

    /**
     * Only sampleRate overrides the base; the other rates, limits and thresholds are its own
     * fields, and non-zero defaults such as maxStackCount 600 and interval 50 apply whenever their
     * keys are absent.
     */
    data class FastProfileMonitor(
        @SerializedName("sample_rate")
        override var sampleRate: Int = 0,
        @SerializedName("anr_sample_rate")
        var anrSampleRate: Int = 0,
        @SerializedName("block_sample_rate")
        var blockSampleRate: Int = 0,
        @SerializedName("fps_normal_sample_rate")
        var fpsNormalSampleRate: Int = 0,
        @SerializedName("fps_scroll_sample_rate")
        var fpsScrollSampleRate: Int = 0,
        @SerializedName("sample_white_list")
        var sampleWhiteList: List<String> = emptyList(),
        @SerializedName("max_stack_count")
        var maxStackCount: Long = 600,
        @SerializedName("sampling_interval")
        var interval: Long = 50,
        @SerializedName("enable_blocking_gc")
        var enableBlockingGc: Boolean = false,
        @SerializedName("blocking_max_count")
        var blockingMaxCount: Long = 60,
        @SerializedName("blocking_threshold")
        var blockingThreshold: Long = 1000,
        @SerializedName("enable_cpu_info")
        var enableCpuInfo: Boolean = false,
        @SerializedName("cpu_max_count")
        var cpuMaxCount: Long = 60,
        @SerializedName("cpu_threshold")
        var cpuThreshold: Long = 1000,
        @SerializedName("cpu_duration")
        var cpuDuration: Long = 1000
    ) : BaseSampleCcmsConfig()
}
