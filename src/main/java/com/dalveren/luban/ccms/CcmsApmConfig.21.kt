/*
 * Holds the remote configuration for native memory monitoring, mapped from JSON by Gson through
 * the @SerializedName keys. NativeMonitor extends BaseSampleCcmsConfig and nests the metric, log,
 * ceiling, upload and maps groups. Its lateinit fields stay unset until deserialization assigns
 * them, so hashCode and toString must only be called after that. The nested data classes have
 * defaults for every constructor parameter, so Kotlin gives them a no-argument constructor.
 */
package com.dalveren.luban.ccms

import com.google.gson.annotations.SerializedName

class CcmsApmConfig {

    class NativeMonitor : BaseSampleCcmsConfig() {
        @SerializedName("sample_white_list")
        lateinit var sampleWhiteList: List<String>

        /**
         * Overrides the base sampleRate so that it binds to the "sample_rate" key, and it stays 0
         * when that key is absent.
         */
        @SerializedName("sample_rate")
        override var sampleRate: Int = 0

        @SerializedName("init_native_monitor_delay")
        var initNativeMonitorDelay: Long = 0L

        @SerializedName("enable_monitor_32")
        var enableMonitor32: Int = 0

        @SerializedName("so_list")
        lateinit var soList: List<String>

        @SerializedName("metric")
        lateinit var metric: NMMetric

        @SerializedName("log")
        lateinit var log: NMLog

        @SerializedName("ceiling")
        lateinit var ceiling: NMCeiling

        @SerializedName("upload")
        lateinit var upload: NMUpload

        @SerializedName("maps")
        lateinit var maps: MAPS

        /**
         * Folds the fields in declaration order, multiplying by 31 before each addition. For
         * example, with sampleRate 0 the second step is sampleWhiteList.hashCode() * 31. Reading
         * any lateinit field that was never assigned throws UninitializedPropertyAccessException.
         */
        override fun hashCode(): Int {
            return ((((((((sampleWhiteList.hashCode() * 31 + sampleRate) * 31
                    + initNativeMonitorDelay.hashCode()) * 31 + enableMonitor32) * 31 + soList.hashCode()) * 31
                    + metric.hashCode()) * 31 + log.hashCode()) * 31 + ceiling.hashCode()) * 31 + upload.hashCode()) *
                    31 + maps.hashCode()
        }

        /**
         * Reads every lateinit field, so it throws in the same cases as hashCode.
         */
        override fun toString(): String {
            return "NativeMonitor(sampleWhiteList=$sampleWhiteList, sampleRate=$sampleRate" +
                    ", initNativeMonitorDelay=$initNativeMonitorDelay, enableMonitor32=$enableMonitor32" +
                    ", soList=$soList, metric=$metric, log=$log, ceiling=$ceiling" +
                    ", upload=$upload, maps=$maps)"
        }

        /**
         * Size limits default to 1024 * 1024 = 1048576, and the maximum duration defaults to
         * Int.MAX_VALUE, so no upper bound is applied unless the key is set.
         */
        data class NMMetric(
            @SerializedName("memory_metric_sample_rate")
            var memoryMetricSampleRate: Int = 0,

            @SerializedName("monitor_metric_alloc_size_limit")
            var monitorMetricAllocSizeLimit: Int = 1024 * 1024,

            @SerializedName("monitor_metric_min_duration")
            var monitorMetricMinDuration: Int = 5,

            @SerializedName("monitor_metric_max_duration")
            var monitorMetricMaxDuration: Int = Int.MAX_VALUE,

            @SerializedName("memory_dump_issue_rate")
            var memoryDumpIssueSampleRate: Int = 0,

            @SerializedName("monitor_metric_alloc_size_stack_limit_64")
            var monitorMetricAllocSizeStackLimit64: Int = 1024 * 1024,

            @SerializedName("monitor_metric_alloc_size_stack_limit_32")
            var monitorMetricAllocSizeStackLimit32: Int = 1024 * 1024,

            @SerializedName("monitor_metric_enable_tid")
            var monitorMetricEnableTid: Int = 0
        )

        /**
         * writeLogInterval is a Long, defaulting to 15 * 1000L = 15000, and maxLogFileSize
         * defaults to 100 * 1000 = 100000.
         */
        data class NMLog(
            @SerializedName("memory_log_sample_rate")
            var memoryLogSampleRate: Int = 0,

            @SerializedName("monitor_log_alloc_size_limit_64")
            var monitorLogAllocSizeLimit64: Int = 1024 * 1024,

            @SerializedName("monitor_log_alloc_size_limit_32")
            var monitorLogAllocSizeLimit32: Int = 1024 * 1024,

            @SerializedName("monitor_log_alloc_size_stack_limit_64")
            var monitorLogAllocSizeStackLimit64: Int = 1024 * 1024,

            @SerializedName("monitor_log_alloc_size_stack_limit_32")
            var monitorLogAllocSizeStackLimit32: Int = 1024 * 1024,

            @SerializedName("max_buffer_size")
            var maxBufferSize: Int = 10000,

            @SerializedName("max_swap_buffer_size")
            var maxSwapBufferSize: Int = 100,

            @SerializedName("monitor_log_write_interval")
            var writeLogInterval: Long = 15 * 1000L,

            @SerializedName("max_log_file_size")
            var maxLogFileSize: Int = 100 * 1000
        )
    }
}
