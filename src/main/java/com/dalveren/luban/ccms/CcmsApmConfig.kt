/*
 * Holds one shared set of monitoring configuration sections, each a nullable property whose JSON
 * key is fixed by Gson's SerializedName annotation. Every section starts as null and stays null
 * until something assigns it, so code that reads a section must handle it being absent.
 */
package com.dalveren.luban.ccms

import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeUnit

/**
 * As a Kotlin object there is exactly one instance, so an assignment to any of these vars is seen
 * by every reader in the process; the properties have no synchronization of their own.
 */
object CcmsApmConfig {

    /**
     * Gson matches the string in SerializedName, not the Kotlin property name, so a property can
     * be renamed without effect, but editing the string changes which JSON key fills it.
     */
    @SerializedName("common_config")
    var commonConfig: CommonConfig? = null


    @SerializedName("launch_monitor")
    var launchMonitor: LaunchMonitor? = null

    /**
     * The JSON key ends in 2, while the property puts the 2 after launch; the annotation string is
     * the one Gson uses.
     */
    @SerializedName("launch_monitor2")
    var launch2Monitor: Launch2Monitor? = null


    @SerializedName("ui_monitor")
    var uiMonitor: UiMonitor? = null

    @SerializedName("page_monitor")
    var pageMonitor: PageMonitor? = null

    @SerializedName("network_monitor")
    var networkMonitor: NetworkMonitor? = null

    @SerializedName("bugsnag_monitor")
    var bugsnagMonitor: BugsnagMonitor? = null

    @SerializedName("custom_event_monitor")
    var customEventMonitor: CustomEventMonitor? = null

    @SerializedName("custom_dashboard_monitor")
    var customDashboardMonitor: CustomDashboardMonitor? = null

    @SerializedName("memory_usage_monitor")
    var memoryUsageMonitor: MemoryUsageMonitor? = null

    @SerializedName("hermes_memory")
    var hermesMemory: HermesMemory? = null

    @SerializedName("koom_monitor")
    var koomMonitor: KoomMonitor? = null

    @SerializedName("image_monitor")
    var imageMonitor: ImageMonitor? = null

    @SerializedName("tcp_network_monitor")
    var tcpNetworkMonitor: TcpNetworkMonitor? = null

    @SerializedName("lcp_monitor")
    var lcpMonitor: LcpMonitor? = null

    @SerializedName("block_monitor")
    var blockMonitor: BlockMonitor? = null

    @SerializedName("looper_monitor")
    var looperMonitor: LooperMonitor? = null

    @SerializedName("io_monitor")
    var ioMonitor: IOMonitor? = null

    @SerializedName("rnlag_monitor", alternate = ["monitor_rn_lag"])
    var rnlagMonitor: RNLagMonitor? = null

    /**
     * The key is all lowercase while the property capitalizes Block; only the annotation string
     * has to match the JSON.
     */
    @SerializedName("rnblock_monitor")
    var rnBlockMonitor: RNBlockMonitor? = null

    @SerializedName("device_label_monitor")
    var deviceLabelMonitor: DeviceLabelMonitor? = null

    @SerializedName("rn_crash2_monitor")
    var rnCrash2Monitor: RnCrash2Monitor? = null

    @SerializedName("storage_monitor")
    var storageMonitor: StorageMonitor? = null

    @SerializedName("application_exit_monitor")
    var applicationExitMonitor: ApplicationExitMonitor? = null

    @SerializedName("page_exit_monitor")
    var pageExitMonitor: PageExitMonitor? = null

    @SerializedName("fast_profile_monitor")
    var fastProfileMonitor: FastProfileMonitor? = null

    @SerializedName("js_profile_monitor")
    var jsProfileMonitor: JSProfileMonitor? = null

    @SerializedName("dre_error_monitor")
    var dreErrorMonitor: DreErrorMonitor? = null

    @SerializedName("dre_non_fatal_monitor")
    var dreNonFatalMonitor: DreNonFatalMonitor? = null

    @SerializedName("dre_critical_non_fatal_monitor")
    var dreCriticalNonFatalMonitor: DreCriticalNonFatalMonitor? = null

    @SerializedName("denominator_report_monitor")
    var denominatorReportMonitor: DenominatorReportMonitor? = null

    @SerializedName("log_report")
    var logReport: LogReport? = null

    @SerializedName("lock_monitor")
    var lockMonitor: LockMonitor? = null

    @SerializedName("full_load_monitor")
    var fullLoadMonitor: FullLoadMonitor? = null

    @SerializedName("cpu_monitor")
    var cpuMonitor: CpuMonitor? = null

    @SerializedName("focus_window_monitor")
    var focusWindowMonitor: FocusWindowMonitor? = null

    @SerializedName("native_monitor")
    var nativeMonitor: NativeMonitor? = null

    /**
     * Any new section needs its own annotated nullable var like the ones above, with a key
     * distinct from every other key here.
     */
    @SerializedName("power_monitor")
    var powerMonitor: PowerMonitor? = null

    @SerializedName("lan_purity")
    var lanPurity: Int = 200

    @SerializedName("block_connectivity_url")
    var blockConnectivityURLs: List<String> = emptyList()

    @SerializedName("is_use_shopee_network_api")
    var isUseShopeeNetworkApi: Boolean = true

    @SerializedName("report_err_file_2_nas")
    var reportErrFileToNas: Boolean = false

    @SerializedName("monitor_network_connect_thread")
    var monitorNetworkConnectThread: Boolean = false

    @SerializedName("monitor_native_thread_create_list")
    var monitorNativeThreadCreateList: List<String> = emptyList()

    var forcePrintTerminateReason: Boolean = false

    // Sections of the other config layouts. Their sections carry only the sample rate so far;
    // like every section above they stay null until something assigns them.

    @SerializedName("android_anr_monitor")
    var androidAnrMonitor: AndroidAnr? = null

    @SerializedName("oom_monitor", alternate = ["oom"])
    var oomMonitor: OOMMonitor? = null

    @SerializedName("exit_info")
    var exitInfoMonitor: ExitInfoCollect? = null

    @SerializedName("drop_frame_report")
    var dropFrameReport: DropFrameReport? = null

    @SerializedName("drop_frame_collect")
    var dropFrameCollect: DropFrameCollect? = null

    @SerializedName("block_monitor")
    var apmMonitor: BlockMonitorConfig? = null

    @SerializedName("counter")
    var counterMonitor: CounterMonitor? = null

    @SerializedName("collect_health_info_switch")
    var collectHealthInfo: CollectHealthInfo? = null

    @SerializedName("server_monitor")
    var serverMonitor: ServerMonitorConfig? = null

    @SerializedName("instrument_monitor")
    var instrumentMonitor: InstrumentMonitor? = null

    @SerializedName("activity_monitor")
    var activityMonitor: ActivityMonitor? = null

    @SerializedName("fragment_monitor")
    var fragmentMonitor: FragmentMonitor? = null

    @SerializedName("main_thread_monitor")
    var mainThreadMonitor: MainThreadMonitor? = null

    @SerializedName("fd_monitor")
    var fdMonitor: FDMonitor? = null

    @SerializedName("liveness_monitor")
    var livenessMonitor: LivenessMonitor? = null

    @SerializedName("heavy_matrix_monitor")
    var heavyMatrixMonitor: HeavyMatrixMonitor? = null

    @SerializedName("resource_monitor")
    var resourceMonitor: ResourceMatrixMonitor? = null

    @SerializedName("jank_monitor")
    var jankMonitor: JankMonitor? = null

    @SerializedName("perf_matrix_monitor")
    var perfMatrixMonitor: PerformanceMatrixMonitor? = null

    @SerializedName("smart_analysis_monitor")
    var smartAnalysisMonitor: SmartAnalysisMonitor? = null

    @SerializedName("thread_traffic_monitor")
    var threadTrafficMonitor: ThreadTrafficMonitor? = null

    @SerializedName("app_monitor")
    var appMonitor: AppMonitor? = null

    @SerializedName("code_quality_monitor")
    var codeQualityMonitor: CodeQualityMonitor? = null

    @SerializedName("javapile_monitor")
    var javaPileMonitor: JavaPileMonitor? = null

    @SerializedName("binder_monitor")
    var binderMonitor: BinderMonitor? = null

    @SerializedName("anr_monitor")
    var anrMonitor: AnrMonitor? = null

    @SerializedName("fps_monitor")
    var fpsMonitor: FpsMonitor? = null

    @SerializedName("frame_monitor")
    var frameMonitor: FrameMonitor? = null

    @SerializedName("memory_monitor")
    var memoryMonitor: MemoryMonitor? = null



    /**
     *  通用配置
     */
    data class CommonConfig(
        //是否使用自己封装的网络框架
        @SerializedName("use_out_httpclient_tpl")
        var useOutHttpClientTpl: Boolean = false,
        //是否设置okhttp协议为http1.1
        @SerializedName("force_http1_1")
        var forceHttp11: Boolean = false,
        @SerializedName("bgFgReportRate")
        var bgFgReportRate: Int = 100,
        @SerializedName("folding_state_changed_sample_rate")
        var foldingStateChangedSampleRate: Int = 0,
        //TabView黑名单列表
        @SerializedName("tab_view_black_list")
        var tabViewBlackList: List<String> = mutableListOf(),
        //class黑名单列表
        @SerializedName("class_black_list")
        var classBlackList: List<String> = mutableListOf(),
        //页面黑名单列表
        @SerializedName("page_black_list")
        var pageBlackList: List<String> = mutableListOf(),
        //访问过页面集合
        @SerializedName("visited_page_list")
        var visitedPageList: List<String> = mutableListOf(),
        //APM接管的class
        @SerializedName("new_class_list")
        var newClassList: List<String> = listOf(),
        //新接管的class列表放量
        @SerializedName("new_class_sample_rate")
        var newClassSampleRate: Int = 0,
        //是否启用sslpin
        @SerializedName("use_ssl_pin")
        var useSslPin: Boolean = true,
        //ssl列表
        @SerializedName("ssl_pin_list")
        var sslPinList: List<SslPinItem> = listOf()
    ) {

        /**
         * Pairs one host_name with one ssl_pin string, each defaulting to an empty string;
         * CommonConfig collects these in sslPinList, which starts empty while useSslPin starts
         * true.
         */
        data class SslPinItem(
            @SerializedName("host_name")
            var hostName: String = "",
            @SerializedName("ssl_pin")
            var sslPin: String = ""
        )
    }


    /**
     * 启动监控
     */
    data class LaunchMonitor(
        @SerializedName("sample_rate")
        override var sampleRate: Int = 100,
        //采样白名单
        @SerializedName("sample_white_list")
        var sampleWhiteList: List<String> = listOf(),
        //启动过程持续时间
        @SerializedName("launching_duration")
        var launchingDuration: Long = 30 * 1000L
    ) : BaseSampleCcmsConfig()


    /**
     * Launch monitor config: sampling rates, start delay, API 34 launch flags and the
     * activity black and sample white lists.
     */
    data class Launch2Monitor(
        @SerializedName("sample_rate")
        override var sampleRate: Int = 100,
        @SerializedName("sample_white_list")
        var sampleWhiteList: List<String> = listOf(),
        @SerializedName("sample_rate_extra1")
        var sampleRateExtra1: Int = -1,
        @SerializedName("sample_rate_extra2")
        var sampleRateExtra2: Int = 100,
        @SerializedName("sample_rate_livestream")
        var sampleRateLiveStream: Int = 0,
        @SerializedName("sample_rate_debug")
        var sampleRateDebug: Int = 100,
        @SerializedName("delay_time")
        var delayTime: Long = 30_000,
        @SerializedName("enable_sdk_34_launch_type")
        var enableLaunchTypeFor34: Boolean = false,
        @SerializedName("prefetch_message_for_34")
        var prefetchMessageFor34: Boolean = false,
        @SerializedName("activity_black_list")
        var activityBlackList: List<String> = listOf(),
    ) : BaseSampleCcmsConfig()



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


    /**
     * UI smoothness settings. As a data class, its equals compares every constructor property. The
     * hashCode below is written by hand over the same properties, so both must be kept in step
     * when a property is added.
     */
    data class UiMonitor(
        @SerializedName("sample_rate")
        override var sampleRate: Int = 0,
        // fps's threshold, default 60, unit is fps
        @SerializedName("fps_threshold")
        var fpsMinThreshold: Int = 60,
        // how often to collect the fps, default 5000, unit is ms
        @SerializedName("fps_collect_interval")
        var fpsCollectInternal: Long = 5000L,
        // how long is a lag, default 1000, unit is ms
        @SerializedName("lag_threshold")
        var uiLagThreshold: Long = 1000L,
        // how long would it trigger a frame graph collection, default 167, unit is ms
        @SerializedName("trigger_frame_graph_threshold")
        var triggerFrameGraphThreshold: Long = 167L,
        // type of the frame graph, default 0
        @SerializedName("frame_graph_type")
        var frameGraphType: Int = 0,
        @SerializedName("enable_dump_fast_stack")
        var enableDumpFastStack: Boolean = false,
        // pages excluded from scrolling detection
        @SerializedName("no_detect_scrolling_page_list")
        var noDetectScrollingPageList: List<String> = emptyList(),
        // the white list of fps monitor
        @SerializedName("sample_white_list")
        var sampleWhiteList: List<String> = emptyList(),
        // bucket list to collect the fps data
        @SerializedName("bucket_list")
        var bucketList: List<Float> = emptyList(),
        @SerializedName("scenario_sample_rate_list")
        var scenarioSampleRates: List<FpsScenarioRate> = emptyList(),
        @SerializedName("single_scroll_pages")
        var singleScrollPages: List<String> = emptyList(),
        @SerializedName("single_scroll_length")
        var singleScrollLength: Int = 20,
        @SerializedName("single_scroll_string_length")
        var singleScrollStringLength: Int = 10000,
        @SerializedName("single_scroll_sample")
        var singleScrollSample: Int = 100
    ) : BaseSampleCcmsConfig() {

        // Per-scenario override that pairs a scenario name with its own sample rate and allow
        // list. sampleWhiteList is nullable, so an explicit JSON null reaches readers as null
        // rather than as an empty list.
        data class FpsScenarioRate(
            @SerializedName("scenario")
            var scenario: String = "",
            @SerializedName("sample_rate")
            var sampleRate: Int = 0,
            @SerializedName("sample_white_list")
            var sampleWhiteList: List<String>? = emptyList()
        )

        // Folds every property in declaration order with the usual multiply-by-31 scheme, and Int
        // arithmetic wraps on overflow. With all defaults it starts at sampleRate 0, then gives
        // 31*0+60 = 60, then 31*60 + 5000 (the hash of the Long 5000) = 6860, and so on.
        override fun hashCode(): Int {
            var result = sampleRate
            result = 31 * result + fpsMinThreshold
            /**
             * Long.hashCode XORs the high and low 32 bits, so small values such as 5000 hash to
             * themselves.
             */
            result = 31 * result + fpsCollectInternal.hashCode()
            result = 31 * result + uiLagThreshold.hashCode()
            result = 31 * result + triggerFrameGraphThreshold.hashCode()
            result = 31 * result + frameGraphType
            /**
             * Maps the flag to 1 or 0 instead of Boolean.hashCode's values; equal configs still
             * hash equally.
             */
            result = 31 * result + if (enableDumpFastStack) 1 else 0
            /**
             * List hashes depend on element order and contents, so reordering a JSON array changes
             * the result, and an empty list contributes 1.
             */
            result = 31 * result + noDetectScrollingPageList.hashCode()
            result = 31 * result + sampleWhiteList.hashCode()
            result = 31 * result + bucketList.hashCode()
            result = 31 * result + scenarioSampleRates.hashCode()
            result = 31 * result + singleScrollPages.hashCode()
            result = 31 * result + singleScrollLength
            result = 31 * result + singleScrollStringLength
            result = 31 * result + singleScrollSample
            return result
        }
    }


    /**
     * Overrides sampleRate declared in BaseSampleCcmsConfig, so code typed against that base reads
     * this config's "sample_rate". Missing keys keep defaults such as a 1000 ms interval tried 10
     * times.
     */
    data class PageMonitor(
        @SerializedName("sample_rate")
        override var sampleRate: Int = 0,
        @SerializedName("screenshot_time_interval")
        var detectionTimeInterval: Long = 1000L,
        @SerializedName("screenshot_try_count")
        var detectionTryCount: Int = 10,
        @SerializedName("screenshot_rate_threshold")
        var screenshotThreshold: ScreenshotThreshold = ScreenshotThreshold(),

        @SerializedName("image_detection_config")
        var screenshotDetectionConfig: ScreenShotDetectionConfig = ScreenShotDetectionConfig(),
        @SerializedName("page_detection_config")
        var pageIdDetectionConfig: Map<String, ScreenShotDetectionConfig> = HashMap(),

        @SerializedName("page_black_list")
        var page_black_list: List<String> = emptyList(),

        @SerializedName("sample_white_list")
        var sampleWhiteList: List<String> = emptyList(),

        @SerializedName("blank_page_list")
        var blankPageList: List<String> = emptyList(),
        @SerializedName("blank_page_sample_rate")
        var blankPageSampleRate: Int = 0,
        @SerializedName("compress_size")
        var compressSize: Float = 0.5f,
        @SerializedName("compress_quality")
        var compressQuality: Int = 50,

        @SerializedName("screenshot_sample_rate")
        var screenshotSampleRate: Int = 0,

        @SerializedName("page_screenshot")
        var pageScreenshot: List<String> = emptyList(),
        @SerializedName("page_screenshot_sample_rate")
        var pageScreenshotSampleRate: Int = 0,
        @SerializedName("page_screenshot_time_interval")
        var pageScreenshotTimeInterval: Long = 1000L,
        @SerializedName("page_screenshot_try_count")
        var pageScreenshotTryCount: Int = 10
    ) : BaseSampleCcmsConfig() {

        // Pairs one default rate with a list of per-page overrides. Because every parameter has a
        // default, a JSON object that omits "default" still yields 0.8.
        data class ScreenshotThreshold(
            @SerializedName("default")
            var defaultThreshold: Double = 0.8,
            @SerializedName("specific")
            var specific: List<ScreenshotThresholdSpecific> = listOf()
        )

        // One override rate keyed by pageId, which stays null when the JSON leaves it out.
        data class ScreenshotThresholdSpecific(
            @SerializedName("page_id")
            var pageId: String? = null,
            @SerializedName("rate")
            var rate: Double = 0.8
        )


        // Used once as the shared "image_detection_config" and again as the value type of the
        // string-keyed "page_detection_config" map. With the default segment counts of 3 and 3,
        // the image is split into a 3 by 3 grid of 9 cells.
        data class ScreenShotDetectionConfig(
            //默认等差为0
            @SerializedName("deviation")
            var deviation: Int = 0,

            //默认最小为1
            @SerializedName("mini_valid_count")
            var miniValidCount: Int = 1,

            @SerializedName("main_color_ratio")
            // 主色块占比
            var mainColorRatioThreshold: Double = 0.8,

            @SerializedName("width_seg_count")
            var widthSegCount: Int = 3,

            @SerializedName("height_seg_count")
            var heightSegCount: Int = 3,

            )
    }



    /**
     * sampleRate overrides a property of BaseSampleCcmsConfig, so code that works on the base type
     * sees this class's parsed value.
     */
    data class NetworkMonitor(
        @SerializedName("sample_rate")
        override var sampleRate: Int = 0,
        @SerializedName("crucial_sample_rate")
        var crucialSampleRate: Int = 0,
        @SerializedName("sample_white_list")
        var sampleWhiteList: List<String> = emptyList(),
        @SerializedName("url_white_list")
        var urlWhiteList: Map<String, Int> = HashMap()
    ) : BaseSampleCcmsConfig() {
        /**
         * This equals is written out by hand, so the compiler does not generate one for the data
         * class. It compares only the four constructor properties, and nothing held in
         * BaseSampleCcmsConfig. Any new constructor property must be added here and to hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NetworkMonitor) return false

            if (sampleRate != other.sampleRate) return false
            if (crucialSampleRate != other.crucialSampleRate) return false
            if (sampleWhiteList != other.sampleWhiteList) return false
            if (urlWhiteList != other.urlWhiteList) return false

            return true
        }

        /**
         * Combines the same four properties that equals compares, so equal objects give equal
         * hashes. For example, sampleRate 10 and crucialSampleRate 2 give 31*10+2 = 312. An empty
         * list hashes to 1, giving 312*31+1 = 9673. An empty map hashes to 0, giving 9673*31+0 =
         * 299863.
         */
        override fun hashCode(): Int {
            var result = sampleRate
            result = 31 * result + crucialSampleRate
            result = 31 * result + sampleWhiteList.hashCode()
            result = 31 * result + urlWhiteList.hashCode()
            return result
        }
    }


    /**
     * Unlike NetworkMonitor, this class does not override equals or hashCode. The compiler
     * generates them over every constructor property, including the maps and lists. Its defaults
     * are not all zero: several rates start at 100, and the three Long values start at 30000, 2000
     * and 10000, so an empty JSON object does not give an all-zero config.
     */
    data class BugsnagMonitor(
        @SerializedName("java_sample_rate")
        var javaSampleRate: Int = 100,
        @SerializedName("crash_attribute_sample_rate")
        var crashAttributeSampleRate: Int = 100,
        @SerializedName("java_log_sample_rate")
        var javaLogSampleRate: Int = 0,
        @SerializedName("native_sample_rate")
        var nativeSampleRate: Int = 100,
        @SerializedName("native_log_sample_rate")
        var nativeLogSampleRate: Int = 0,
        @SerializedName("anr_sample_rate")
        var anrSampleRate: Int = 0,
        @SerializedName("anr_attribute_sample_rate")
        var anrAttributeSampleRate: Int = 100,
        @SerializedName("anr_log_sample_rate")
        var anrLogSampleRate: Int = 0,
        @SerializedName("anr_version_sample_rate")
        var anrVersionSampleList: Map<Int, Int> = HashMap(),
        @SerializedName("anr_google_call")
        var anrGoogleCall: Boolean = false,
        @SerializedName("rn_sample_rate")
        var rnSampleRate: Int = 0,
        @SerializedName("non_fatal_rate")
        var nonFatalRate: Int = 0,
        @SerializedName("non_fatal_critical_rate")
        var nonFatalCriticalRate: Int = 0,
        @SerializedName("non_fatal_video_thermal_rate")
        var nonFatalVideoThermalRate: Int = 100,
        @SerializedName("non_fatal_video_thermal_attribute_rate")
        var nonFatalVideoThermalAttributeRate: Int = 100,
        @SerializedName("non_fatal_attribute_sample_rate")
        var nonFatalAttributeSampleRate: Int = 100,
        @SerializedName("non_fatal_critical_attribute_sample_rate")
        var nonFatalCriticalAttributeSampleRate: Int = 100,
        @SerializedName("non_fatal_critical_log_rate")
        var nonFatalCriticalLogRate: Int = 0,
        @SerializedName("java_sample_white_list")
        var javaSampleWhiteList: List<String> = emptyList(),
        @SerializedName("native_sample_white_list")
        var nativeSampleWhiteList: List<String> = emptyList(),
        @SerializedName("anr_sample_white_list")
        var anrSampleWhiteList: List<String> = emptyList(),
        @SerializedName("rn_sample_white_list")
        var rnSampleWhiteList: List<String> = emptyList(),
        @SerializedName("non_fatal_sample_white_list")
        var nonFatalSampleWhiteList: List<String> = emptyList(),
        @SerializedName("anr_dump_java_stacktrace_blacklist")
        var anrDumpJavaStacktraceBlackList: List<String> = emptyList(),
        @SerializedName("disable_anr_dump_main_stacktrace")
        var disableAnrDumpMainStackTrace: Boolean = false,
        @SerializedName("get_time_of_error_start")
        var getTimeOfErrorStart: Long = 30000L,
        @SerializedName("main_thread_block_fg_threshold")
        var mainThreadBlockFgThreshold: Long = 2000L,
        @SerializedName("main_thread_block_bg_threshold")
        var mainThreadBlockBgThreshold: Long = 10000L,
        @SerializedName("close_short_message")
        var closeShortMessage: Boolean = false,
        @SerializedName("not_report_unreal_anr")
        var notReportUnrealAnr: Boolean = false,
        @SerializedName("short_message_in_child_thread")
        var shortMessageInChildThread: Boolean = false,
        @SerializedName("repeat_from_my_pid")
        var repeatFromMyPid: Boolean = false,
        @SerializedName("anr_log_duration")
        var anrLogDuration: Long = 30000L,
        @SerializedName("anr_log_tags")
        var anrLogTags: List<String> = emptyList()
    ) : ICcmsConfig {
        /** How long, in ms, an ANR report waits for its upload before the ANR handler goes on. */
        @SerializedName("anr_report_timeout")
        var anrReportTimeout: Long = 5000L    }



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


        /**
         * Unlike the other monitors, defaults sampleRate to 100 rather than 0 when the key is
         * absent.
         */
        data class Event(
            @SerializedName("sample_rate")
            var sampleRate: Int = 100,
            @SerializedName("sample_white_list")
            var sampleWhiteList: List<String> = emptyList()
        )
}


    /**
     * sampleRate overrides the base class property, so code reading it through
     * BaseSampleCcmsConfig gets the value from the sample_rate key.
     */
    data class ImageMonitor(
        @SerializedName("sample_rate")
        override var sampleRate: Int = 0,
        @SerializedName("sample_white_list")
        var sampleWhiteList: List<String> = emptyList()
    ) : BaseSampleCcmsConfig()


    /**
     * crucialSampleRate is read from its own key, separate from sample_rate. urlWhiteList maps
     * each URL string in url_white_list to an integer and defaults to an empty HashMap.
     */
    data class TcpNetworkMonitor(
        @SerializedName("sample_rate")
        override var sampleRate: Int = 0,
        @SerializedName("crucial_sample_rate")
        var crucialSampleRate: Int = 0,
        @SerializedName("sample_white_list")
        var sampleWhiteList: List<String> = emptyList(),
        @SerializedName("url_white_list")
        var urlWhiteList: Map<String, Int> = HashMap<String, Int>()
    ) : BaseSampleCcmsConfig()


    /**
     * Several properties read JSON keys that differ from their names. For example,
     * sequenceScreenShotSampleRate reads screenshot_sample_rate and recoverScenarioSampleRate
     * reads union_launch_sample. A property can therefore be renamed without touching the JSON,
     * but editing a key string makes that value fall back to its default.
     */
    data class LcpMonitor(
        @SerializedName("sample_rate")
        override var sampleRate: Int = 0,
        @SerializedName("banner_toggle")
        var bannerToggle: Boolean = false,
        @SerializedName("diff_percent_width")
        var diffPercentWidth: Double = 0.9,
        @SerializedName("diff_percent_height")
        var diffPercentHeight: Double = 0.9,
        @SerializedName("diff_percent_y")
        var diffPercentY: Double = 0.9,
        @SerializedName("sample_white_list")
        var sampleWhiteList: List<String> = emptyList(),
        @SerializedName("lcp_sequence_sample_rate")
        var sequenceSampleRate: Int = 100,
        @SerializedName("lcp_sequence_time_interval")
        var sequenceTimeInterval: Long = 100,
        @SerializedName("lcp_sequence_collect_interval")
        var sequenceCollectInterval: Long = 5,
        @SerializedName("lcp_sequence_max_count")
        var sequenceMaxCount: Int = 100,
        @SerializedName("lcp_sequence_period_enable")
        var sequencePeriodEnable: Boolean = true,
        @SerializedName("lcp_sequence_period_interval")
        var sequencePeriodInterval: Long = 300,
        @SerializedName("screenshot_sample_rate")
        var sequenceScreenShotSampleRate: Int = 0,
        @SerializedName("screenshot_page_id_white_list")
        var sequenceScreenShotWhiteList: List<String> = emptyList(),
        @SerializedName("remove_image_sdk_restriction")
        var removeImageSdkRestriction: Boolean = true,
        @SerializedName("collect_text_view")
        var collectTextView: Boolean = true,
        @SerializedName("collect_video_view")
        var collectVideoView: Boolean = true,
        @SerializedName("collect_web_view")
        var collectWebView: Boolean = false,
        @SerializedName("blank_screen_time")
        var blankScreenTime: Long = 5000L,
        @SerializedName("not_collect_sequence_repeatedly")
        var notCollectSequenceRepeatedly: Boolean = false,
        @SerializedName("force_collect_last_sequence")
        var forceCollectLastSequence: Boolean = false,
        @SerializedName("accuracy_optimization")
        var accuracyOptimization: Boolean = false,
        @SerializedName("listen_edit_text_changed")
        var listenEditTextChanged: Boolean = false,
        @SerializedName("cal_overlapping_area")
        var calOverlappingArea: Boolean = false,
        @SerializedName("fully_rendered_white_list")
        var fullyRenderedWhiteList: List<String> = emptyList(),
        @SerializedName("fully_rendered_sample_rate")
        var fullyRenderedSampleRate: Int = 0,
        @SerializedName("fully_rendered_overlapping_area")
        var fullyRenderedOverlappingArea: Boolean = false,
        @SerializedName("fully_rendered_config")
        var fullyRenderedConfig: Map<String, Long> = HashMap(),
        @SerializedName("tab_view_black_list")
        var tabViewBlackList: List<String> = ArrayList(),
        @SerializedName("router_info_sample_rate")
        var routerInfoSampleRate: Int = 0,
        @SerializedName("transfer_page_list")
        var transferPageList: List<String> = emptyList(),
        @SerializedName("upload_launch2")
        var uploadLaunch2: Boolean = false,
        @SerializedName("union_launch_sample")
        var recoverScenarioSampleRate: Int = 0,
        @SerializedName("union_launch_sample_toggle")
        var unionLaunchSampleToggle: Boolean = false
    ) : BaseSampleCcmsConfig()



    /**
     * Every constructor parameter has a default, so Kotlin emits a no-arg constructor and Gson
     * keeps these defaults for absent keys. The data class also generates equals, hashCode,
     * toString and copy over all six fields. By default uiLagStackThreshold (900) sits 100 below
     * uiLagThreshold (1000), and changing one alone changes that gap. sampleRate defaults to 0
     * here while attributeSampleRate defaults to 100.
     */
    data class BlockMonitor(
        @SerializedName("sample_rate")
        override var sampleRate: Int = 0,
        @SerializedName("attribute_sample_rate")
        var attributeSampleRate: Int = 100,
        @SerializedName("input_sample_rate")
        var inputSampleRate: Int = 0,
        @SerializedName("lag_threshold")
        var uiLagThreshold: Long = 1000L,
        @SerializedName("lag_stack_threshold")
        var uiLagStackThreshold: Long = 900,
        @SerializedName("sample_white_list")
        var sampleWhiteList: List<String> = emptyList()
    ) : BaseSampleCcmsConfig()


    /**
     * Like BlockMonitor, every parameter has a default, so absent keys keep these values.
     * maxMonitorInterval is TimeUnit.SECONDS.toMillis(30), which yields 30000 milliseconds, and
     * sampleRate defaults to 100 instead of BlockMonitor's 0. The keys onlyTop, forceRemove,
     * addFd, checkTime and adjustTimeout are camelCase on the wire while the rest are snake_case,
     * so the payload must match the annotation string exactly. The defaults keep
     * touchEventInterceptMinInterval (4000) below touchEventInterceptMaxInterval (15000).
     */
    data class LooperMonitor(
        @SerializedName("sample_rate")
        override var sampleRate: Int = 100,

        @SerializedName("message_on")
        var messageOn: Boolean = false,
        @SerializedName("message_sample_rate")
        var messageSampleRate: Int = 0,
        @SerializedName("idle_handler_on")
        var idleHandlerOn: Boolean = false,
        @SerializedName("touch_event_on")
        var touchEventOn: Boolean = true,

        @SerializedName("message_idle_interval")
        var messageIdleInterval: Long = 500,
        @SerializedName("message_lag_interval")
        var messageLagInterval: Long = 500,
        @SerializedName("message_aggregate_threshold")
        var messageAggregateThreshold: Long = 20,
        @SerializedName("max_monitor_length")
        var maxMonitorLength: Long = 300,
        @SerializedName("max_monitor_interval")
        var maxMonitorInterval: Long = TimeUnit.SECONDS.toMillis(30),
        @SerializedName("idle_handler_lag_interval")
        var idleHandlerLagInterval: Long = 500,
        @SerializedName("touch_event_lag_interval")
        var touchEventLagInterval: Long = 500,
        @SerializedName("max_stack_trace_cache_size")
        var maxStackTraceCacheSize: Int = 20,
        @SerializedName("touch_event_intercept_min_interval")
        var touchEventInterceptMinInterval: Long = 4000,
        @SerializedName("touch_event_intercept_max_interval")
        var touchEventInterceptMaxInterval: Long = 15000,
        @SerializedName("touch_event_watch_interval")
        var touchEventWatchInterval: Long = 1000,
        @SerializedName("touch_event_intercept_min_interval_v3")
        var touchEventInterceptMinIntervalV3: Long = 3000,
        @SerializedName("min_check_interval_v3")
        var minCheckIntervalV3: Long = 500,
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
        var forceRemove: Boolean = true,
        @SerializedName("addFd")
        var addFd: Boolean = true,
        @SerializedName("checkTime")
        var checkTime: Boolean = false,
        @SerializedName("adjustTimeout")
        var adjustTimeout: Boolean = false
    ) : BaseSampleCcmsConfig() {
        // Switches of the native touch-event monitor, off unless the section sets them.
        @SerializedName("need_check_nice")
        var needCheckNice: Boolean = false
        @SerializedName("enterfer_scheduler")
        var enterferScheduler: Boolean = false
        @SerializedName("record_shared_off")
        var recordSharedOff: Boolean = false
        @SerializedName("share_sig_block")
        var shareSigBlock: Boolean = false
        @SerializedName("new_record_stack")
        var newRecordStack: Boolean = false
        @SerializedName("lazy_search")
        var lazySearch: Boolean = false
    }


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



    /**
     * rn block monitor.
     */
    data class RNBlockMonitor(
        @SerializedName("sample_rate")
        override var sampleRate: Int = 0,

        @SerializedName("sample_white_list")
        var sampleWhiteList: List<String> = listOf(),
        //for every url, max block report count.
        @SerializedName("max_page_block_count")
        var maxPageBlockCount: Int = 10,
        //time threshold for block, if smaller than this, ignore.
        @SerializedName("block_threshold")
        var blockThreshold: Long = 1000,
        //time interval of block report.
        @SerializedName("block_report_interval")
        var blockReportInterval: Long = 10 * 1000,
        //wait time from last go forward time, if block happened after interval, ignore
        @SerializedName("go_forward_time")
        var goForwardTime: Long = 1000
    ) : BaseSampleCcmsConfig()


    /**
     * [condition] holds when to start the score task:
     * [ScoreTaskCondition.startHour] and [ScoreTaskCondition.endHour] bound the time window,
     * [ScoreTaskCondition.checkTime] whether to check the time window,
     * [ScoreTaskCondition.checkBattery] whether to check the battery,
     * [ScoreTaskCondition.checkScreenOn] whether to check the screen state,
     * [ScoreTaskCondition.checkTemperature] whether to check the temperature
     */
    data class DeviceLabelMonitor(
        @SerializedName("sample_rate")
        var sampleRate: Int = 0,
        /**
         * update interval
         */
        @SerializedName("update_interval")
        var updateInterval: Int = 7,

        @SerializedName("score_task_on")
        var scoreTaskOn: Boolean = false,

        @SerializedName("condition")
        var condition: ScoreTaskCondition = ScoreTaskCondition(),

        @SerializedName("sample_white_list")
        var sampleWhiteList: List<String> = emptyList()
    ) : ICcmsConfig {
        /**
         * The hour window defaults to running from hour 2 to hour 4. The JSON key for checkTime is
         * spelled check_Time, with a capital T. Gson matches names by exact case, so a payload
         * that sends check_time would leave checkTime at its default of true.
         */
        data class ScoreTaskCondition(
            @SerializedName("start_hour")
            var startHour: Int = 2,
            @SerializedName("end_hour")
            var endHour: Int = 4,
            @SerializedName("check_Time")
            var checkTime: Boolean = true,
            @SerializedName("check_battery")
            var checkBattery: Boolean = true,
            @SerializedName("check_screen_on")
            var checkScreenOn: Boolean = true,
            @SerializedName("check_temperature")
            var checkTemperature: Boolean = true
        )
    }


    /**
     * Defaults here differ from RNBlockMonitor: sampleRate and attributeSampleRate start at 100,
     * while both rn_non_fatal rates start at 0. With an empty JSON object this config therefore
     * holds a sampleRate of 100, non-fatal rates of 0, and recordNativeThreads set to false.
     */
    data class RnCrash2Monitor(
        @SerializedName("sample_rate")
        override var sampleRate: Int = 100,

        @SerializedName("attribute_sample_rate")
        var attributeSampleRate: Int = 100,

        @SerializedName("sample_white_list")
        var sampleWhiteList: List<String> = listOf(),

        @SerializedName("record_native_threads")
        var recordNativeThreads: Boolean = false,

        @SerializedName("rn_non_fatal_sample_rate")
        var rnNonFatalSampleRate: Int = 0,

        @SerializedName("rn_non_fatal_attribute_sample_rate")
        var rnNonFatalAttributeSampleRate: Int = 0
    ) : BaseSampleCcmsConfig()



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



    /**
     * JS profiling sampling starts off, since sampleRate and blockSampleRate default to zero;
     * stack length, stack count and interval each default to 50, and interval reads the
     * sampling_interval key.
     */
    data class JSProfileMonitor(
        @SerializedName("sample_rate") override var sampleRate: Int = 0,
        @SerializedName("block_sample_rate") var blockSampleRate: Int = 0,
        @SerializedName("sample_white_list") var sampleWhiteList: List<String> = emptyList(),
        @SerializedName("max_stack_length") var maxStackLength: Int = 50,
        @SerializedName("max_stack_count") var maxStackCount: Long = 50,
        @SerializedName("sampling_interval") var interval: Long = 50,
    ) : BaseSampleCcmsConfig()


    data class DreErrorMonitor(
        @SerializedName("sample_rate") override var sampleRate: Int = 100,
        @SerializedName("attribute_sample_rate") var attributeSampleRate: Int = 100,
        @SerializedName("sample_white_list") var sampleWhiteList: List<String> = emptyList(),
        @SerializedName("record_native_threads") var recordNativeThreads: Boolean = false
    ) : BaseSampleCcmsConfig()


    /**
     * Same fields as DreErrorMonitor; only the default sampleRate differs, 1 here against 100
     * there, while attributeSampleRate stays 100.
     */
    data class DreNonFatalMonitor(
        @SerializedName("sample_rate") override var sampleRate: Int = 1,
        @SerializedName("attribute_sample_rate") var attributeSampleRate: Int = 100,
        @SerializedName("sample_white_list") var sampleWhiteList: List<String> = emptyList(),
        @SerializedName("record_native_threads") var recordNativeThreads: Boolean = false
    ) : BaseSampleCcmsConfig()


    /**
     * Defaults sampleRate to 10, between the error default of 100 and the non-fatal default of 1.
     */
    data class DreCriticalNonFatalMonitor(
        @SerializedName("sample_rate") override var sampleRate: Int = 10,
        @SerializedName("attribute_sample_rate") var attributeSampleRate: Int = 100,
        @SerializedName("sample_white_list") var sampleWhiteList: List<String> = emptyList(),
        @SerializedName("record_native_threads") var recordNativeThreads: Boolean = false
    ) : BaseSampleCcmsConfig()


    /**
     * Carries only a sample rate, defaulting to 100, and a white list, with no attribute rate or
     * native-thread flag.
     */
    data class DenominatorReportMonitor(
        @SerializedName("sample_rate") override var sampleRate: Int = 100,
        @SerializedName("sample_white_list") var sampleWhiteList: List<String> = emptyList()
    ) : BaseSampleCcmsConfig()


    /**
     * Unlike the other two, this type does not extend BaseSampleCcmsConfig. Both poll intervals
     * default to 5 * 60 * 1000 = 300000, which is five minutes if read as milliseconds.
     */
    data class LogReport(
        @SerializedName("sample_rate")
        var sampleRate: Int = 100,
        @SerializedName("pull_track_sample_rate")
        var pullTrackSampleRate: Int = 0,
        @SerializedName("poll_pull_config_interval")
        var pollPullConfigInterval: Long = 5 * 60 * 1000L,
        @SerializedName("poll_retry_log_task_interval")
        var pollRetryLogTaskInterval: Long = 5 * 60 * 1000L,
        @SerializedName("sample_white_list")
        var sampleWhiteList: List<String> = emptyList()
    )


    /**
     * Here sampleRate overrides the BaseSampleCcmsConfig property and defaults to 0, not to
     * LogReport's 100.
     */
    data class LockMonitor(
        @SerializedName("sample_rate")
        override var sampleRate: Int = 0,
        @SerializedName("sample_white_list")
        var sampleWhiteList: List<String> = emptyList(),
        @SerializedName("wait_lock_num")
        var waitLockNum: Int = 1,
        @SerializedName("wait_lock_time")
        var waitLockTime: Long = 20,
        @SerializedName("thread_white_list")
        var threadWhiteList: List<String> = emptyList()
    ) : BaseSampleCcmsConfig()


    /**
     * Every sample-rate field defaults to 0. The screenshot white list maps string keys to Int
     * values and starts as an empty HashMap.
     */
    data class FullLoadMonitor(
        @SerializedName("sample_rate")
        override var sampleRate: Int = 0,
        @SerializedName("sample_rate_with_uuid")
        var sampleRateWithUUID: Int = 0,
        @SerializedName("sample_white_list")
        var sampleWhiteList: List<String> = emptyList(),
        @SerializedName("period_interval")
        var periodInterval: Long = 200L,
        @SerializedName("detection_duration")
        var detectionDuration: Long = 0L,
        @SerializedName("collect_web_view")
        var collectWebView: Boolean = false,
        @SerializedName("cal_overlapping_area")
        var calOverlappingArea: Boolean = false,
        @SerializedName("stages_sample_rate")
        var stagesSampleRate: Int = 0,
        @SerializedName("screenshot_sample_rate")
        var screenShotSampleRate: Int = 0,
        @SerializedName("screenshot_page_id_white_list")
        var screenShotWhiteList: Map<String, Int> = HashMap(),
        @SerializedName("tab_view_black_list")
        var tabViewBlackList: List<String> = ArrayList()
    ) : BaseSampleCcmsConfig()



/**
 * Parsing goes by the SerializedName strings, not the Kotlin names. So a property such as runWhite
 * (key "run_whitelist") can be renamed without effect, while editing a key string stops that value
 * from loading. Here sampleRate defaults to 0, unlike 10000 in FocusWindowMonitor.
 * collectAnrInterval starts at -1 and anrSampleCnt at 10.
 */
data class CpuMonitor(
    @SerializedName("sample_rate")
    override var sampleRate: Int = 0,
    @SerializedName("sample_white_list")
    var sampleWhiteList: List<String> = emptyList(),
    @SerializedName("enable")
    var enable: Boolean = false,
    @SerializedName("collect_anr_interval")
    var collectAnrInterval: Int = -1,
    @SerializedName("threads_for_anr")
    var threadsForAnr: Boolean = false,
    @SerializedName("anr_sample_cnt")
    var anrSampleCnt: Int = 10,
    @SerializedName("report_thread_in_anr")
    var reportThreadInAnr: Boolean = false,
    @SerializedName("run_whitelist")
    var runWhite: List<String> = ArrayList()
) : BaseSampleCcmsConfig()


    /**
     * Focus Window 相关配置
     */
    class FocusWindowMonitor : BaseSampleCcmsConfig() {
        /**
         * Overrides the base property with its own field starting at 0; it is the first value
         * compared in equals and the seed of hashCode below.
         */
        @SerializedName("sample_rate")
        override var sampleRate = 0

        /**
         * Being lateinit, reading this before it is assigned throws
         * UninitializedPropertyAccessException. Because equals, hashCode and toString all read it,
         * and the other lateinit lists and the map below, every one of them must be set before any
         * of those calls, which in practice means the JSON must carry each such key.
         */
        @SerializedName("sample_white_list")
        lateinit var sampleWhiteList: List<String>

        //是否开启了虚拟导航栏
        @SerializedName("virtual_navigation_bar")
        var virtualNavigationBar = false

        /**
         * Count fields like this one are Int and are added straight into hashCode without
         * conversion.
         */
        @SerializedName("bind_service_times")
        var bindServiceTimes = 0

        /**
         * Long fields enter hashCode through Long.hashCode, which xors the high and low 32 bits.
         * For any value from 0 to Int.MAX_VALUE that is the value itself, so 500L adds 500 before
         * the next multiply by 31.
         */
        @SerializedName("timeout_threshold")
        var timeoutThreshold = 0L

        @SerializedName("delay_bind_time")
        var delayBindTime = 0L

        @SerializedName("opt_times")
        var optTimes = 0

        @SerializedName("back_key_times")
        var backKeyTimes = 0

        @SerializedName("input_down_times")
        var inputDownTimes = 0

        @SerializedName("activity_start_times")
        var activityStartTimes = 0

        @SerializedName("activity_resume_duration")
        var activityResumeDuration = 0L

        @SerializedName("activity_pause_duration")
        var activityPauseDuration = 0L

        /**
         * Compared with List equality, which is element by element in order, so lists holding the
         * same entries in a different order make two configs unequal.
         */
        @SerializedName("dark_mode_white_list")
        lateinit var darkModeWhiteList: List<String>

        @SerializedName("default_dark_mode")
        var defaultDarkMode = false

        @SerializedName("pause_after_focus_window")
        var pauseAfterFocusWindow = false

        @SerializedName("low_memory_threshold")
        var lowMemoryThreshold = 0L

        /**
         * Compared by content: two maps with the same key-value pairs are equal whatever order the
         * JSON object listed them in.
         */
        @SerializedName("special_model_map")
        lateinit var specialModelMap: Map<String, String>

        /**
         * Holds Int elements and, like the other lists, is compared and hashed in order, element
         * by element.
         */
        @SerializedName("os_version_white_list")
        lateinit var osVersionWhiteList: List<Int>

        @SerializedName("page_black_list")
        lateinit var pageBlackList: List<String>

        @SerializedName("note_log")
        var noteLog = false

        @SerializedName("support_p")
        var supportP = false

        @SerializedName("fix_non_launch")
        var fixNonLaunch = false

        /**
         * These non-cold values are separate fields from timeoutThreshold and delayBindTime above;
         * each is compared and hashed on its own, so changing one never alters another's
         * contribution.
         */
        @SerializedName("non_cold_timeout_threshold")
        var nonColdTimeoutThreshold = 0L

        @SerializedName("non_cold_delay_bind_time")
        var nonColdDelayBindTime = 0L

        @SerializedName("start_process_threshold")
        var startProcessThreshold = 0L

        @SerializedName("skip_live_streaming")
        var skipLiveStreaming = false

        @SerializedName("skip_special_pause")
        var skipSpecialPause = false

        @SerializedName("skip_redundant_pause")
        var skipRedundantPause = false

        @SerializedName("focus_window_threshold")
        var focusWindowThreshold = 0L

        /**
         * Checks identity first as a shortcut, then compares every body property in declaration
         * order and returns false at the first difference. It uses exactly the fields hashCode
         * uses, which keeps equal instances hashing equally. Lists and the map compare by content,
         * and an unset lateinit field on either side makes the call throw instead of returning
         * false.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // The is check also returns false for null and smart-casts other, so the field reads
            // below need no explicit cast.
            if (other !is FocusWindowMonitor) {
                return false
            }
            if (this.sampleRate != other.sampleRate) {
                return false
            }
            if (this.sampleWhiteList != other.sampleWhiteList) {
                return false
            }
            if (this.virtualNavigationBar != other.virtualNavigationBar) {
                return false
            }
            if (this.bindServiceTimes != other.bindServiceTimes) {
                return false
            }
            if (this.timeoutThreshold != other.timeoutThreshold) {
                return false
            }
            if (this.delayBindTime != other.delayBindTime) {
                return false
            }
            if (this.optTimes != other.optTimes) {
                return false
            }
            if (this.backKeyTimes != other.backKeyTimes) {
                return false
            }
            if (this.inputDownTimes != other.inputDownTimes) {
                return false
            }
            if (this.activityStartTimes != other.activityStartTimes) {
                return false
            }
            if (this.activityResumeDuration != other.activityResumeDuration) {
                return false
            }
            if (this.activityPauseDuration != other.activityPauseDuration) {
                return false
            }
            if (this.darkModeWhiteList != other.darkModeWhiteList) {
                return false
            }
            if (this.defaultDarkMode != other.defaultDarkMode) {
                return false
            }
            if (this.pauseAfterFocusWindow != other.pauseAfterFocusWindow) {
                return false
            }
            if (this.lowMemoryThreshold != other.lowMemoryThreshold) {
                return false
            }
            if (this.specialModelMap != other.specialModelMap) {
                return false
            }
            if (this.osVersionWhiteList != other.osVersionWhiteList) {
                return false
            }
            if (this.pageBlackList != other.pageBlackList) {
                return false
            }
            if (this.noteLog != other.noteLog) {
                return false
            }
            if (this.supportP != other.supportP) {
                return false
            }
            if (this.fixNonLaunch != other.fixNonLaunch) {
                return false
            }
            if (this.nonColdTimeoutThreshold != other.nonColdTimeoutThreshold) {
                return false
            }
            if (this.nonColdDelayBindTime != other.nonColdDelayBindTime) {
                return false
            }
            if (this.startProcessThreshold != other.startProcessThreshold) {
                return false
            }
            if (this.skipLiveStreaming != other.skipLiveStreaming) {
                return false
            }
            if (this.skipSpecialPause != other.skipSpecialPause) {
                return false
            }
            if (this.skipRedundantPause != other.skipRedundantPause) {
                return false
            }
            // The last field returns its comparison result directly, so reaching here means all
            // earlier fields matched.
            return this.focusWindowThreshold == other.focusWindowThreshold
        }

        // Booleans contribute 1 or 0 to the hash
        override fun hashCode(): Int {
            // Folds the fields in the same order equals checks them, multiplying by 31 at each
            // step; Int overflow wraps silently. For example, sampleRate 5 and an empty
            // sampleWhiteList (an empty List hashes to 1) give 31*5+1 = 156, and
            // virtualNavigationBar true then gives 31*156+1 = 4837.
            var result = sampleRate
            result = 31 * result + sampleWhiteList.hashCode()
            result = 31 * result + (if (virtualNavigationBar) 1 else 0)
            result = 31 * result + bindServiceTimes
            result = 31 * result + timeoutThreshold.hashCode()
            result = 31 * result + delayBindTime.hashCode()
            result = 31 * result + optTimes
            result = 31 * result + backKeyTimes
            result = 31 * result + inputDownTimes
            result = 31 * result + activityStartTimes
            result = 31 * result + activityResumeDuration.hashCode()
            result = 31 * result + activityPauseDuration.hashCode()
            result = 31 * result + darkModeWhiteList.hashCode()
            result = 31 * result + (if (defaultDarkMode) 1 else 0)
            result = 31 * result + (if (pauseAfterFocusWindow) 1 else 0)
            result = 31 * result + lowMemoryThreshold.hashCode()
            // Map.hashCode sums the entry hashes, so the result does not depend on iteration
            // order, matching the order-free map comparison in equals.
            result = 31 * result + specialModelMap.hashCode()
            result = 31 * result + osVersionWhiteList.hashCode()
            result = 31 * result + pageBlackList.hashCode()
            result = 31 * result + (if (noteLog) 1 else 0)
            result = 31 * result + (if (supportP) 1 else 0)
            result = 31 * result + (if (fixNonLaunch) 1 else 0)
            result = 31 * result + nonColdTimeoutThreshold.hashCode()
            result = 31 * result + nonColdDelayBindTime.hashCode()
            result = 31 * result + startProcessThreshold.hashCode()
            result = 31 * result + (if (skipLiveStreaming) 1 else 0)
            result = 31 * result + (if (skipSpecialPause) 1 else 0)
            result = 31 * result + (if (skipRedundantPause) 1 else 0)
            result = 31 * result + focusWindowThreshold.hashCode()
            return result
        }

        override fun toString(): String {
            // Prints each field as name=value in declaration order. Like equals and hashCode it
            // reads the lateinit fields, so logging an instance with one of them unset throws.
            return "FocusWindowMonitor(sampleRate=$sampleRate, sampleWhiteList=$sampleWhiteList, virtualNavigationBar=$virtualNavigationBar, bindServiceTimes=$bindServiceTimes, timeoutThreshold=$timeoutThreshold, delayBindTime=$delayBindTime, optTimes=$optTimes, backKeyTimes=$backKeyTimes, inputDownTimes=$inputDownTimes, activityStartTimes=$activityStartTimes, activityResumeDuration=$activityResumeDuration, activityPauseDuration=$activityPauseDuration, darkModeWhiteList=$darkModeWhiteList, defaultDarkMode=$defaultDarkMode, pauseAfterFocusWindow=$pauseAfterFocusWindow, lowMemoryThreshold=$lowMemoryThreshold, specialModelMap=$specialModelMap, osVersionWhiteList=$osVersionWhiteList, pageBlackList=$pageBlackList, noteLog=$noteLog, supportP=$supportP, fixNonLaunch=$fixNonLaunch, nonColdTimeoutThreshold=$nonColdTimeoutThreshold, nonColdDelayBindTime=$nonColdDelayBindTime, startProcessThreshold=$startProcessThreshold, skipLiveStreaming=$skipLiveStreaming, skipSpecialPause=$skipSpecialPause, skipRedundantPause=$skipRedundantPause, focusWindowThreshold=$focusWindowThreshold)"
        }
    }



    class NativeMonitor : BaseSampleCcmsConfig() {
        @SerializedName("sample_white_list")
        var sampleWhiteList: List<String> = listOf()

        /**
         * Overrides the base sampleRate so that it binds to the "sample_rate" key, and it stays 0
         * when that key is absent.
         */
        @SerializedName("sample_rate")
        override var sampleRate: Int = 0

        @SerializedName("init_native_monitor_delay")
        var initNativeMonitorDelay: Long = 30 * 1000L

        @SerializedName("enable_monitor_32")
        var enableMonitor32: Int = 0

        @SerializedName("so_list")
        var soList: List<String> = listOf()

        @SerializedName("metric")
        var metric: NMMetric = NMMetric()

        @SerializedName("log")
        var log: NMLog = NMLog()

        @SerializedName("ceiling")
        var ceiling: NMCeiling = NMCeiling()

        @SerializedName("upload")
        var upload: NMUpload = NMUpload()

        @SerializedName("maps")
        var maps: MAPS = MAPS()

        /**
         * Folds the fields in declaration order, multiplying by 31 before each addition. For
         * example, with sampleRate 0 the second step is sampleWhiteList.hashCode() * 31.
         */
        override fun hashCode(): Int {
            return ((((((((sampleWhiteList.hashCode() * 31 + sampleRate) * 31
                    + initNativeMonitorDelay.hashCode()) * 31 + enableMonitor32) * 31 + soList.hashCode()) * 31
                    + metric.hashCode()) * 31 + log.hashCode()) * 31 + ceiling.hashCode()) * 31 + upload.hashCode()) *
                    31 + maps.hashCode()
        }

        /**
         * Lists every field in declaration order.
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
        @SerializedName("enable_reporting")
        var needReport: Boolean = true,
        @SerializedName("enable_monitor")
        var enable: Boolean = true,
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
    ) : BaseSampleCcmsConfig() {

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



        /**
         * Durations are in milliseconds. The defaults work out to 1,800,000 (30 minutes) of
         * history, 5,000 per sample interval, a 60,000 sliding window and a 3,600,000 (one hour)
         * cool-down. At the default interval, a window therefore spans 12 intervals and the
         * history spans 360.
         */
        data class CpuMonitor(
                @SerializedName("sample_rate")
                var sampleRate: Int = 0,
                // 是否开启设备级别监控
                @SerializedName("enable_device_stat_monitor")
                var enableDeviceStatMonitor: Boolean = true,
                // 保存最近30分钟CPU使用率
                @SerializedName("max_duration_for_history")
                var maxDurationForHistory: Long = 1 * 30 * 60 * 1000L,
                // CPU利用率求值间隔，单位为毫秒（默认为5S）
                @SerializedName("sample_interval")
                var sampleIntervalMs: Long = 5 * 1000L,
                // 单个进程CPU使用率阈值
                @SerializedName("process_threshold")
                var processThresholdPercent: Double = 200.0,
                // 线程dump堆栈最低阈值
                @SerializedName("thread_stack_trace_threshold")
                var threadStackTraceThresholdPercent: Double = 20.0,
                // 线程采样最低阈值
                @SerializedName("thread_stat_threshold")
                var threadStatThresholdPercent: Double = 5.0,
                // 一次最多dump5个线程
                @SerializedName("max_threads_to_stacktrace")
                var maxThreadsToStackTrace: Int = 5,
                // 一次最多记录20个线程的CPU使用率
                @SerializedName("max_threads_to_capture_stat")
                var maxThreadsToCaptureStat: Int = 20,
                //平均CPU使用率阈值
                @SerializedName("process_avg_threshold")
                var processAvgThresholdPercent: Double = 200.0,
                //CPU使用率监控窗口（ms）
                @SerializedName("sliding_window")
                var slidingWindowMs: Long = 60 * 1000L,
                //冷却时间
                @SerializedName("cool_down")
                var coolDown: Long = 60 * 60 * 1000L,
                @SerializedName("dump_all_thread_trace")
                var dumpAllThreadTrace: Boolean = false,
                @SerializedName("stack_trace_config")
                var stackTraceConfig: CpuStackTraceConfig = CpuStackTraceConfig()
        )


        /**
         * Read from the stack_trace_config key under cpu_monitor; every switch defaults to false
         * except enable_native_stacktrace, which defaults to true.
         */
        data class CpuStackTraceConfig(
                @SerializedName("enable_native_stacktrace")
                var needNativeStacktrace: Boolean = true,
                @SerializedName("fast_stack_java")
                var faststackJava: Boolean = false,
                @SerializedName("fast_stack_native")
                var fastsackNative: Boolean = false,
                @SerializedName("fix_thread_suspend_timeout")
                var fixStackTraceTimeout: Boolean = false,
                @SerializedName("fallback_native_stack_trace_for_pure_native")
                var fallbackNativeStackTrace: Boolean = false,
                @SerializedName("fallback_native_stack_trace_for_cross_jni")
                var fallbackNativeStackTraceCrossJni: Boolean = false
        )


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

    // Sections named by the other layouts: each binds its sample rate to "sample_rate", 0 when absent.
    data class AndroidAnr(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
    data class OOMMonitor(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
    data class ExitInfoCollect(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
    data class DropFrameReport(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
    data class DropFrameCollect(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
    data class BlockMonitorConfig(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
    data class CounterMonitor(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
    data class CollectHealthInfo(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
    data class ServerMonitorConfig(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
    data class InstrumentMonitor(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
    data class ActivityMonitor(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
    data class FragmentMonitor(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
    data class MainThreadMonitor(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
    data class FDMonitor(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
    data class LivenessMonitor(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
    data class HeavyMatrixMonitor(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
    data class ResourceMatrixMonitor(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
    data class JankMonitor(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
    data class PerformanceMatrixMonitor(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
    data class SmartAnalysisMonitor(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
    data class ThreadTrafficMonitor(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
    data class AppMonitor(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
    data class CodeQualityMonitor(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
    data class JavaPileMonitor(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
    data class BinderMonitor(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
    data class AnrMonitor(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
    data class FpsMonitor(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
    data class FrameMonitor(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
    data class MemoryMonitor(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
    data class ThreadMonitor(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
    data class HprofUploadMonitor(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
    data class ElementExposureMonitor(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
    data class AppErrorReportMonitor(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
    data class CrashGuardMonitor(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
    data class WebViewMonitor(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
    data class IOSApplicationExitMonitor(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
    data class IOSGameOOMMonitor(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
    data class IOSGameFPSMonitor(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
    data class IOSKillMemMonitor(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
    data class IOSFatalExceptionMonitor(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
    data class IOSJETSAMMonitor(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
    data class LaunchV2(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
    data class PageTabs(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
    data class BlockCanary(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
    data class ApmSize(@SerializedName("sample_rate") override var sampleRate: Int = 0) : BaseSampleCcmsConfig()
}
