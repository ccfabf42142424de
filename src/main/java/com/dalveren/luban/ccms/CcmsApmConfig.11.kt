/*
 * Holds monitoring settings read from JSON by Gson, with the keys set by the SerializedName
 * annotations and grouped under KoomMonitor into threshold, dump and upload sections.
 * CcmsApmConfig only serves as an outer namespace for these types. Every constructor parameter of
 * the section data classes has a default, so Kotlin generates a no-argument constructor, and a key
 * missing from the JSON keeps the default shown.
 */
package com.dalveren.luban.ccms

import com.google.gson.annotations.SerializedName

class CcmsApmConfig {

    /**
     * The three sections are lateinit, so reading one that the JSON never supplied throws
     * UninitializedPropertyAccessException instead of giving defaults.
     */
    class KoomMonitor: ICcmsConfig {
        @SerializedName("celling")
        lateinit var celling: Celling

        @SerializedName("dump")
        lateinit var dump: Dump

        @SerializedName("upload")
        lateinit var upload: Upload

        /**
         * sampleRate overrides the property declared by ISampleCcmsConfig, so sampling code can
         * read it through that interface. Each fd, heap, thread and vm threshold has a matching
         * max-over-threshold count field.
         */
        data class Celling(
            @SerializedName("sample_rate")
            override var sampleRate: Int = 100,
            @SerializedName("sample_interval")
            var sampleInterval: Long = 15000L,
            @SerializedName("heap_max_ratio_threshold")
            var heapMaxRatioThreshold: Float = 0.95f,
            @SerializedName("heap_max_delta_threshold")
            var heapMaxDeltaThreshold: Long = 307200L,
            @SerializedName("fd_threshold")
            var fdThreshold: Int = 900,
            @SerializedName("fd_max_over_threshold_count")
            var fdMaxOvertThresholdCount: Int = 3,
            @SerializedName("heap_ratio_threshold")
            var heapRatioThreshold: Float = 0.85f,
            @SerializedName("heap_max_over_threshold_count")
            var heapMaxOvertThresholdCount: Int = 3,
            @SerializedName("device_available_memory_ratio_threshold")
            var deviceAvailableMemoryRatioThreshold: Float = 0.05f,
            @SerializedName("thread_threshold")
            var threadThreshold: Int = 750,
            @SerializedName("thread_max_over_threshold_count")
            var threadMaxOvertThresholdCount: Int = 3,
            @SerializedName("vm_rate_threshold")
            var vmRateThreshold: Float = 0.9f,
            @SerializedName("vm_max_over_threshold_count")
            var vmMaxOvertThresholdCount: Int = 3
        ): ISampleCcmsConfig

        /**
         * Dump has its own sample_rate, separate from the one in Celling. The JSON key must be
         * spelled dump_peroid_per_version to fill dumpPeriodPerVersion.
         */
        data class Dump(
            @SerializedName("dump_on")
            var dumpOn: Boolean = false,
            @SerializedName("sample_rate")
            var sampleRate: Int = 100,
            @SerializedName("dump_peroid_per_version")
            var dumpPeriodPerVersion: Long = 1296000000L,
            @SerializedName("dump_max_count_per_version")
            var dumpMaxCountPerVersion: Int = 3,
            @SerializedName("sample_white_list")
            var sampleWhiteList: List<String> = emptyList()
        )

        /**
         * Defaults apply field by field, so an upload object that sets only upload_only_wifi keeps
         * the other three values shown.
         */
        data class Upload(
            @SerializedName("upload_only_wifi")
            var uploadOnlyWifi: Boolean = true,
            @SerializedName("upload_retry_interval")
            var uploadRetryInterval: Long = 300000L,
            @SerializedName("max_local_save_interval")
            var maxLocalSaveInterval: Long = 604800000L,
            @SerializedName("upload_file_max_size")
            var uploadFileMaxSize: Long = 100L
        )
    }
}
