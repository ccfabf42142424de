/*
 * Describes the APM monitoring settings read from a JSON config through Gson, as one tree of
 * nested data classes. The JSON key for every property is the string in its @SerializedName
 * annotation, not the Kotlin name. Each constructor parameter has a default, so Kotlin also
 * generates a no-arg constructor, and Gson can start from these defaults before filling in keys
 * that are present. All properties are var, so a parsed instance can be changed in place
 * afterwards.
 */
package com.dalveren.luban.ccms

import com.google.gson.annotations.SerializedName

/**
 * Root of the config tree. Most sections are nested objects with their own defaults. Top-level
 * defaults are mostly off or empty, except lanPurity at 200 and isUseShopeeNetworkApi at true.
 * Several keys differ from their property names: "report_err_file_2_nas" fills reportErrFileToNas,
 * and "block_monitor" fills apmMonitor. A property can therefore be renamed without touching the
 * JSON, but editing an annotation string changes which key is read.
 */
data class CcmsApmConfig(
    @SerializedName("lan_purity")
    var lanPurity: Int = 200,

    @SerializedName("block_connectivity_url")
    var blockConnectivityURLs: List<String> = emptyList(),

    @SerializedName("is_use_shopee_network_api")
    var isUseShopeeNetworkApi: Boolean = true,

    // ---- block
    @SerializedName("android_anr_monitor")
    var androidAnrMonitor: AndroidAnr = AndroidAnr(),

    @SerializedName("oom")
    var oomMonitor: OOMMonitor = OOMMonitor(),

    @SerializedName("exit_info")
    var exitInfoMonitor: ExitInfoCollect = ExitInfoCollect(),

    @SerializedName("drop_frame_report")
    var dropFrameReport: DropFrameReport = DropFrameReport(),

    @SerializedName("drop_frame_collect")
    var dropFrameCollect: DropFrameCollect = DropFrameCollect(),

    @SerializedName("block_monitor")
    var apmMonitor: BlockMonitorConfig = BlockMonitorConfig(),

    @SerializedName("looper_monitor")
    var looperMonitor: LooperMonitor = LooperMonitor(),

    // ---- other
    @SerializedName("io_monitor")
    var ioMonitor: IOMonitor = IOMonitor(),

    @SerializedName("report_err_file_2_nas")
    var reportErrFileToNas: Boolean = false,

    @SerializedName("counter")
    var counterMonitor: CounterMonitor = CounterMonitor(),

    @SerializedName("monitor_network_connect_thread")
    var monitorNetworkConnectThread: Boolean = false,

    @SerializedName("monitor_native_thread_create_list")
    var monitorNativeThreadCreateList: List<String> = emptyList(),

    @SerializedName("monitor_rn_lag")
    var monitorRNLag: RNLagMonitor = RNLagMonitor(),

    @SerializedName("collect_health_info_switch")
    var collectHealthInfo: CollectHealthInfo = CollectHealthInfo(),

    @SerializedName("server_monitor")
    var serverMonitor: ServerMonitorConfig = ServerMonitorConfig(),

) {
    
    // Looper monitoring settings, with every switch off and every interval or size zero by
    // default. The keys mix two naming styles: most are snake_case such as "message_lag_interval",
    // while the last five ("onlyTop", "forceRemove", "addFd", "checkTime", "adjustTimeout") are
    // camelCase. Each must match the JSON exactly, so copying the snake_case pattern onto those
    // five would leave them stuck at their defaults. sampleRate overrides the base class property
    // and is read from "sample_rate".
    data class LooperMonitor(

        @SerializedName("sample_rate")
        override var sampleRate: Int = 0,

        @SerializedName("message_on")
        var messageOn: Boolean = false,

        @SerializedName("message_sample_rate")
        var messageSampleRate: Int = 0,

        @SerializedName("idle_handler_on")
        var idleHandlerOn: Boolean = false,

        @SerializedName("touch_event_on")
        var touchEventOn: Boolean = false,

        @SerializedName("message_idle_interval")
        var messageIdleInterval: Long = 0L,

        @SerializedName("message_lag_interval")
        var messageLagInterval: Long = 0L,

        @SerializedName("message_aggregate_threshold")
        var messageAggregateThreshold: Long = 0L,

        @SerializedName("max_monitor_length")
        var maxMonitorLength: Long = 0L,

        @SerializedName("max_monitor_interval")
        var maxMonitorInterval: Long = 0L,

        @SerializedName("idle_handler_lag_interval")
        var idleHandlerLagInterval: Long = 0L,

        @SerializedName("touch_event_lag_interval")
        var touchEventLagInterval: Long = 0L,

        @SerializedName("max_stack_trace_cache_size")
        var maxStackTraceCacheSize: Int = 0,

        @SerializedName("touch_event_intercept_min_interval")
        var touchEventInterceptMinInterval: Long = 0L,

        @SerializedName("touch_event_intercept_max_interval")
        var touchEventInterceptMaxInterval: Long = 0L,

        @SerializedName("touch_event_watch_interval")
        var touchEventWatchInterval: Long = 0L,

        @SerializedName("touch_event_intercept_min_interval_v3")
        var touchEventInterceptMinIntervalV3: Long = 0L,

        @SerializedName("min_check_interval_v3")
        var minCheckIntervalV3: Long = 0L,

        @SerializedName("enable_sdk_34")
        var enableSdk34: Boolean = false,

        @SerializedName("label_fd")
        var labelFd: Boolean = false,
        
        @SerializedName("log_debug")
        var logDebug: Boolean = false,
        
        @SerializedName("policy")
        var policy: Int = 0,

        @SerializedName("onlyTop")
        var onlyTop: Boolean = false,

        @SerializedName("forceRemove")
        var forceRemove: Boolean = false,

        @SerializedName("addFd")
        var addFd: Boolean = false,

        @SerializedName("checkTime")
        var checkTime: Boolean = false,

        @SerializedName("adjustTimeout")
        var adjustTimeout: Boolean = false

    ) : BaseSampleCcmsConfig()

    // IO monitoring settings. The JSON key "monitoring_URLs" fills monitorPaths.
    // monitorExternalFolder is the only flag here that defaults to true. The two lists default to
    // empty, never null, as long as the key is absent.
    data class IOMonitor(

        @SerializedName("sample_rate")
        override var sampleRate: Int = 0,

        @SerializedName("monitoring_URLs")
        var monitorPaths: List<String> = emptyList(),

        @SerializedName("monitor_external_folder")
        var monitorExternalFolder: Boolean = true,

        @SerializedName("sample_white_list")
        var sampleWhiteList: List<String> = emptyList()
    ) : BaseSampleCcmsConfig()

    // React Native lag monitoring settings, laid out like IOMonitor: a sampleRate override plus
    // two string lists that default to empty.
    data class RNLagMonitor(

        @SerializedName("sample_rate")
        override var sampleRate: Int = 0,

        @SerializedName("no_detect_scrolling_page_list")
        var noDetectScrollingPageList: List<String> = emptyList(),

        @SerializedName("sample_white_list")
        var sampleWhiteList: List<String> = emptyList()
    ) : BaseSampleCcmsConfig()
}
