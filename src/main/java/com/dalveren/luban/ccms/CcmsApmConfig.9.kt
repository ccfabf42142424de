/*
 * Data classes that Gson fills from JSON, each field read from the key in its @SerializedName.
 * Every constructor parameter has a default, so Kotlin gives each class a no-argument constructor
 * and keys missing from the JSON keep these defaults.
 */
package com.dalveren.luban.ccms

import com.google.gson.annotations.SerializedName

// Holds the nested config classes for custom event monitors, custom dashboard monitors
// and the memory usage monitor.
class CcmsApmConfig {

    /**
     * The sampleRate override feeds the field required by BaseSampleCcmsConfig. With the defaults,
     * one sample every 1,000 against a report every 60,000 gives sixty samples per report.
     */
    data class MemoryUsageMonitor(
        @SerializedName("sample_interval")
        var sampleInterval: Long = 1_000,
        @SerializedName("report_interval")
        var reportInterval: Long = 60_000,
        @SerializedName("sample_rate")
        override var sampleRate: Int = 0,
        @SerializedName("thread_name_sample_rate")
        var threadNameSampleRate: Int = 0,
        @SerializedName("thread_celling_count")
        var threadCellingCount: Int = 450,
        @SerializedName("start_record_delay")
        var startRecordDelay: Long = 60_000,
        @SerializedName("sample_white_list")
        var sampleWhiteList: List<String> = emptyList()
    ) : BaseSampleCcmsConfig()

    /**
     * 自定义事件监控
     */
    data class CustomEventMonitor(
        @SerializedName("sample_rate_list")
        var sampleRates: List<EventTypeRate> = emptyList()
    ) : ICcmsConfig {

        /**
         * eventType defaults to -1, not 0 as in the dashboard type. sampleWhiteList is nullable,
         * so an explicit JSON null arrives as null rather than the empty default.
         */
        data class EventTypeRate(
            @SerializedName("event_type")
            var eventType: Int = -1,
            @SerializedName("sample_rate")
            var sampleRate: Int = 0,
            @SerializedName("sample_white_list")
            var sampleWhiteList: List<String>? = emptyList()
        )
    }

    /**
     * 自定义大盘监控
     */
    data class CustomDashboardMonitor(
        @SerializedName("sample_rate_list")
        var sampleRates: List<EventTypeRate> = emptyList()
    ) : ICcmsConfig {

        /**
         * Same shape as the event monitor's rate entry, but eventType defaults to 0.
         */
        data class EventTypeRate(
            @SerializedName("event_type")
            var eventType: Int = 0,
            @SerializedName("sample_rate")
            var sampleRate: Int = 0,
            @SerializedName("sample_white_list")
            var sampleWhiteList: List<String>? = emptyList()
        )
    }
}
