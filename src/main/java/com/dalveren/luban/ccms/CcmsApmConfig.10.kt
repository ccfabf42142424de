/*
 * Holds remote APM settings as Gson-mapped Kotlin data classes, where each property binds to a
 * snake_case JSON key through @SerializedName. HermesMemory and KoomMonitor are nested inside
 * CcmsApmConfig, and KoomMonitor in turn nests Leak.
 */
package com.dalveren.luban.ccms

import com.google.gson.annotations.SerializedName

class CcmsApmConfig {
    /**
     * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson starts
     * from, and Gson overwrites only the keys the JSON contains. For example, both intervals stay
     * 60,000 (1 * 60 * 1000) when their keys are absent.
     */
    data class HermesMemory(
        @SerializedName("sample_rate")
        override var sampleRate: Int = 0,
        @SerializedName("sample_white_list")
        var sampleWhiteList: List<String> = emptyList(),
        @SerializedName("heap_info_sample_rate")
        var heapInfoSampleRate: Int = 0,
        @SerializedName("dre_heap_info_sample_rate")
        var dreHeapInfoSampleRate: Int = 0,
        @SerializedName("heap_info_interval")
        var heapInfoInterval: Long = 1 * 60 * 1000,
        @SerializedName("force_hermes_gc_interval")
        var forceHermesGCInterval: Long = 1 * 60 * 1000,
        @SerializedName("enable_hermes_gc")
        var enableHermesGc: Boolean = false,
        @SerializedName("enable_dre_hermes_gc")
        var enableDreHermesGc: Boolean = false,
        @SerializedName("delay_running_time")
        var delayRunningTime: Long = 3000
    ) : BaseSampleCcmsConfig()

    /**
     * Each section defaults to a fresh instance, so a payload with no "leak" key still yields a
     * non-null Leak holding its own defaults.
     */
    data class KoomMonitor(
        @SerializedName("leak")
        var leak: Leak = Leak(),
        @SerializedName("celling")
        var celling: Celling = Celling(),
        @SerializedName("dump")
        var dump: Dump = Dump(),
        @SerializedName("upload")
        var upload: Upload = Upload(),
        @SerializedName("event")
        var event: Event = Event()
    ) : ICcmsConfig {

        /**
         * Unlike HermesMemory, sampleRate here defaults to 100 rather than 0, and sampleInterval
         * defaults to 60,000 (60 * 1000).
         */
        data class Leak(

                @SerializedName("sample_rate")
                override var sampleRate: Int = 100,

                @SerializedName("max_detected_count")
                var maxDetectedCount: Int = 5,

                @SerializedName("sample_interval")
                var sampleInterval: Long = 60 * 1000

        ) : ISampleCcmsConfig
    }

}
