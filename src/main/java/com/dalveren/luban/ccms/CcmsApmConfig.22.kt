/*
 * Describes remote monitoring settings as Gson-mapped classes, where each @SerializedName key
 * names the JSON field that fills the property. Nested data classes carry a default for every
 * parameter, so Kotlin gives them a no-arg constructor and omitted keys keep those defaults.
 */
package com.dalveren.luban.ccms

import com.google.gson.annotations.SerializedName

class CcmsApmConfig {

    companion object {
        @SerializedName("cpu_monitor")
        private var cpuMonitor: CpuMonitor? = null
    }

    /**
     * The three sections are private and nullable, so they stay null unless the JSON supplies
     * them.
     */
    class NativeMonitor : BaseSampleCcmsConfig() {
        @SerializedName("ceiling")
        private var ceiling: NMCeiling? = null

        @SerializedName("upload")
        private var upload: NMUpload? = null

        @SerializedName("maps")
        private var maps: MAPS? = null

        /**
         * The thresholdInternal default works out to 15 * 1000 = 15000.
         */
        data class NMCeiling(
            @SerializedName("max_issue_threshold")
            var maxIssueThreshold: Int = 50000,
            @SerializedName("native_pss_threshold")
            var nativePssThreshold: Int = 500,
            @SerializedName("vss_threshold_32")
            var vssThreshold32: Int = 85,
            @SerializedName("threshold_internal")
            var thresholdInternal: Long = 15 * 1000L
        )

        /**
         * The retry default is 5 * 60 * 1000 = 300000, and the local save default is 7 * 24 * 60 *
         * 60 * 1000 = 604800000. The code gives uploadFileMaxSize no unit.
         */
        data class NMUpload(
            @SerializedName("upload_only_wifi")
            var uploadOnlyWifi: Boolean = true,
            @SerializedName("upload_retry_interval")
            var uploadRetryInterval: Long = 5 * 60 * 1000L,
            @SerializedName("max_local_save_interval")
            var maxLocalSaveInterval: Long = 7 * 24 * 60 * 60 * 1000L, // 默认7天
            @SerializedName("upload_file_max_size")
            var uploadFileMaxSize: Long = 100
        )

        /**
         * The skipSystemLibNameList default creates a new ArrayList for each instance, so
         * instances never share one list.
         */
        data class MAPS(
            @SerializedName("enable_rename_mmap_memory")
            var enableRenameMMapMemory: Boolean = false,
            @SerializedName("enable_report_start_maps")
            var enableReportStartMaps: Boolean = false,
            @SerializedName("skip_system_lib_name_list")
            var skipSystemLibNameList: MutableList<String> = ArrayList()
        )
    }

    /**
     * sampleRate overrides the base property and defaults to 0. The nested sections default to new
     * objects rather than null.
     */
    data class PowerMonitor(
        @SerializedName("sample_white_list")
        var sampleWhiteList: List<String> = emptyList(),
        @SerializedName("sample_rate")
        override var sampleRate: Int = 0,
        @SerializedName("init_monitor_delay")
        var initMonitorDelay: Long = 30 * 1000L,
        @SerializedName("enable_device_level")
        var enableDeviceLevel: List<Int> = emptyList(),
        @SerializedName("enable_32_bit")
        var enable32Bit: Boolean = true,
        @SerializedName("device_stat_monitor")
        var deviceStatMonitor: DeviceStatMonitor = DeviceStatMonitor(),
        @SerializedName("metric")
        var metric: PowerMetric = PowerMetric(),
        @SerializedName("cpu_monitor")
        var cpuMonitor: CpuMonitor = CpuMonitor(),
        @SerializedName("sys_service_monitor")
        var sysServiceMonitor: SysServiceMonitor = SysServiceMonitor()
    ) : BaseSampleCcmsConfig()

}
