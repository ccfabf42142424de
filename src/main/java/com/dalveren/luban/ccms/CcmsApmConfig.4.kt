/*
 * Holds the storage-monitor settings that Gson reads from the JSON keys named in each
 * SerializedName annotation. Every constructor parameter has a default, so a missing key keeps its
 * Kotlin default.
 */
package com.dalveren.luban.ccms

import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeUnit

object CcmsApmConfig {

    /**
     * Overrides sampleRate from BaseSampleCcmsConfig. sampleInterval defaults to
     * TimeUnit.DAYS.toMillis(1), which is 86,400,000 milliseconds.
     */
    data class StorageMonitor(
        @SerializedName("sample_rate") override var sampleRate: Int = 0,
        @SerializedName("sample_interval") var sampleInterval: Long = TimeUnit.DAYS.toMillis(1),
        @SerializedName("monitoring_URLs") var monitorPaths: List<MonitoringUrl> = listOf(),
        @SerializedName("monitor_all_folder") var monitorAllFolder: Boolean = true,
        @SerializedName("folder_paths") var folderPaths: List<PathItem> = listOf(),
        @SerializedName("report_black_list") var reportBlackList: List<PathItem> = listOf(),
        @SerializedName("report_max_count") var reportMaxCount: Int = 10,
        @SerializedName("report_disk_size_threshold") var reportDiskSizeThreshold: Int = 0,
        @SerializedName("pageid_summary_folders") var pageIdSummaryFolders: List<PathItem> = listOf(),
        @SerializedName("sample_white_list") var sampleWhiteList: List<String> = listOf(),
    ) : BaseSampleCcmsConfig() {

        /**
         * One monitored location: a URL paired with a depth, empty or zero by default.
         */
        data class MonitoringUrl(
            @SerializedName("URL") var url: String = "",
            @SerializedName("depth") var depth: Int = 0
        )

        /**
         * A path paired with an integer root type, shared by the folder, blacklist and
         * page-summary lists.
         */
        data class PathItem(
            @SerializedName("root_type") var rootType: Int = 0,
            @SerializedName("path") var path: String = "")
    }
}
