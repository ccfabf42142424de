/*
 * Holds one parsed APM configuration and publishes it to the shared CcmsApmConfig object. Gson
 * fills the constructor properties from a JSON document, matching each section by the key in its
 * SerializedName annotation. Calling parse(userId) then copies every section into CcmsApmConfig
 * and asks CcmsSampleRateHelper to recompute sample rates from that updated object. The instance
 * must be fully deserialized before parse runs. Each parse call overwrites the sections that
 * CcmsApmConfig held before, so the last parsed config wins. The companion object keeps private
 * key strings for persisted sampling settings, grouped into frame graph, Java and ANR, native, and
 * JS frame graph entries.
 */
package com.dalveren.luban.ccms

import com.google.gson.annotations.SerializedName

/**
 * Every property is a private var, so the parsed sections leave an instance only through parse.
 * Because this is a data class, equals, hashCode and toString still cover all of these private
 * constructor properties. commonConfig is the only section declared nullable, and a null value
 * there is copied as-is into CcmsApmConfig.commonConfig. Gson matches the JSON key written in each
 * SerializedName annotation, not the Kotlin property name. A JSON key spelled differently from
 * that string is therefore not bound to the property.
 */
data class CcmsDataClass(
    @SerializedName("common_config")
    private var commonConfig: CcmsApmConfig.CommonConfig?,
    @SerializedName("launch_monitor")
    private var launchMonitor: CcmsApmConfig.LaunchMonitor,
    @SerializedName("launch2_monitor")
    private var launch2Monitor: CcmsApmConfig.Launch2Monitor,
    @SerializedName("storage_monitor")
    private var storageMonitor: CcmsApmConfig.StorageMonitor,
    @SerializedName("ui_monitor")
    private var uiMonitor: CcmsApmConfig.UiMonitor,
    @SerializedName("page_monitor")
    private var pageMonitor: CcmsApmConfig.PageMonitor,
    @SerializedName("network_monitor")
    private var networkMonitor: CcmsApmConfig.NetworkMonitor,
    @SerializedName("tcp_network_monitor")
    private var tcpNetworkMonitor: CcmsApmConfig.TcpNetworkMonitor,
    @SerializedName("bugsnag_monitor")
    private var bugsnagMonitor: CcmsApmConfig.BugsnagMonitor,
    @SerializedName("custom_event_monitor")
    private var customEventMonitor: CcmsApmConfig.CustomEventMonitor,
    @SerializedName("custom_dashboard_monitor")
    private var customDashboardMonitor: CcmsApmConfig.CustomDashboardMonitor,
    @SerializedName("image_monitor")
    private var imageMonitor: CcmsApmConfig.ImageMonitor,
    @SerializedName("memory_usage_monitor")
    private var memoryUsageMonitor: CcmsApmConfig.MemoryUsageMonitor,
    @SerializedName("hermes_memory")
    private var hermesMemory: CcmsApmConfig.HermesMemory,
    @SerializedName("lcp_monitor")
    private var lcpMonitor: CcmsApmConfig.LcpMonitor,
    @SerializedName("block_monitor")
    private var blockMonitor: CcmsApmConfig.BlockMonitor,
    @SerializedName("looper_monitor")
    private var looperMonitor: CcmsApmConfig.LooperMonitor,
    @SerializedName("io_monitor")
    private var ioMonitor: CcmsApmConfig.IOMonitor,
    @SerializedName("koom_monitor")
    private var koomMonitor: CcmsApmConfig.KoomMonitor,
    @SerializedName("rnlag_monitor")
    private var rnlagMonitor: CcmsApmConfig.RNLagMonitor,
    @SerializedName("rnblock_monitor")
    private var rnBlockMonitor: CcmsApmConfig.RNBlockMonitor,
    @SerializedName("device_label_monitor")
    private var deviceLabelMonitor: CcmsApmConfig.DeviceLabelMonitor,
    @SerializedName("rn_crash2_monitor")
    private var rnCrash2Monitor: CcmsApmConfig.RnCrash2Monitor,
    @SerializedName("applicatin_exit_monitor")
    private var applicationExitMonitor: CcmsApmConfig.ApplicationExitMonitor,
    @SerializedName("page_exit_monitor")
    private var pageExitMonitor: CcmsApmConfig.PageExitMonitor,
    @SerializedName("fast_profile_monitor")
    private var fastProfileMonitor: CcmsApmConfig.FastProfileMonitor,
    @SerializedName("js_profile_monitor")
    private var jsProfileMonitor: CcmsApmConfig.JSProfileMonitor,
    @SerializedName("dre_error_monitor")
    private var dreErrorMonitor: CcmsApmConfig.DreErrorMonitor,
    @SerializedName("dre_non_fatal_monitor")
    private var dreNonFatalMonitor: CcmsApmConfig.DreNonFatalMonitor,
    @SerializedName("dre_critical_non_fatal_monitor")
    private var dreCriticalNonFatalMonitor: CcmsApmConfig.DreCriticalNonFatalMonitor,
    @SerializedName("denominator_report_monitor")
    private var denominatorReportMonitor: CcmsApmConfig.DenominatorReportMonitor,
    @SerializedName("log_report")
    private var logReport: CcmsApmConfig.LogReport,
    @SerializedName("lock_monitor")
    private var lockMonitor: CcmsApmConfig.LockMonitor,
    @SerializedName("full_load_monitor")
    private var fullLoadMonitor: CcmsApmConfig.FullLoadMonitor,
    @SerializedName("cpu_monitor")
    private var cpuMonitor: CcmsApmConfig.CpuMonitor,
    @SerializedName("focus_window_monitor")
    private var focusWindowMonitor: CcmsApmConfig.FocusWindowMonitor,
    @SerializedName("native_monitor")
    private var nativeMonitor: CcmsApmConfig.NativeMonitor,
    @SerializedName("power_monitor")
    private var powerMonitor: CcmsApmConfig.PowerMonitor
) {
    // Copies the parsed monitor configs into the shared CcmsApmConfig, then resets the sample rates for the user.
    fun parse(userId: String) {
        // Each line assigns a reference rather than merging fields, so afterwards CcmsApmConfig
        // points at the same section objects this instance holds. A section from an earlier parse
        // is replaced wholesale, not combined with the new one.
        CcmsApmConfig.commonConfig = commonConfig
        CcmsApmConfig.launchMonitor = launchMonitor
        CcmsApmConfig.launch2Monitor = launch2Monitor
        CcmsApmConfig.storageMonitor = storageMonitor
        CcmsApmConfig.uiMonitor = uiMonitor
        CcmsApmConfig.pageMonitor = pageMonitor
        CcmsApmConfig.networkMonitor = networkMonitor
        CcmsApmConfig.tcpNetworkMonitor = tcpNetworkMonitor
        CcmsApmConfig.bugsnagMonitor = bugsnagMonitor
        CcmsApmConfig.customEventMonitor = customEventMonitor
        CcmsApmConfig.customDashboardMonitor = customDashboardMonitor
        CcmsApmConfig.imageMonitor = imageMonitor
        CcmsApmConfig.memoryUsageMonitor = memoryUsageMonitor
        CcmsApmConfig.hermesMemory = hermesMemory
        CcmsApmConfig.lcpMonitor = lcpMonitor
        CcmsApmConfig.blockMonitor = blockMonitor
        CcmsApmConfig.looperMonitor = looperMonitor
        CcmsApmConfig.ioMonitor = ioMonitor
        CcmsApmConfig.koomMonitor = koomMonitor
        CcmsApmConfig.rnlagMonitor = rnlagMonitor
        CcmsApmConfig.rnBlockMonitor = rnBlockMonitor
        CcmsApmConfig.deviceLabelMonitor = deviceLabelMonitor
        CcmsApmConfig.rnCrash2Monitor = rnCrash2Monitor
        CcmsApmConfig.applicationExitMonitor = applicationExitMonitor
        CcmsApmConfig.pageExitMonitor = pageExitMonitor
        CcmsApmConfig.fastProfileMonitor = fastProfileMonitor
        CcmsApmConfig.dreErrorMonitor = dreErrorMonitor
        CcmsApmConfig.dreNonFatalMonitor = dreNonFatalMonitor
        CcmsApmConfig.dreCriticalNonFatalMonitor = dreCriticalNonFatalMonitor
        CcmsApmConfig.denominatorReportMonitor = denominatorReportMonitor
        CcmsApmConfig.logReport = logReport
        CcmsApmConfig.lockMonitor = lockMonitor
        CcmsApmConfig.fullLoadMonitor = fullLoadMonitor
        CcmsApmConfig.cpuMonitor = cpuMonitor
        CcmsApmConfig.focusWindowMonitor = focusWindowMonitor
        CcmsApmConfig.nativeMonitor = nativeMonitor
        CcmsApmConfig.powerMonitor = powerMonitor
        // This runs after every assignment so that the helper reads the newly assigned sections.
        // Calling it before the copies would compute sample rates from the previous configuration.
        // It receives the CcmsApmConfig object itself rather than this instance, and userId is
        // passed through unchanged.
        CcmsSampleRateHelper.resetCcmsSampleRate(userId, CcmsApmConfig)
    }

    // Every constant here is private, so these strings can be read only from within this class.
    // Each key string is the lower-case form of its constant name. The string, not the Kotlin
    // name, is what identifies a stored entry, so renaming a constant is harmless but editing its
    // string changes the key.
    companion object {
        private const val SP_KEY_USER_ID = "sp_key_user_id"
        /**
         * Frame graph settings, covering several sample rates (overall, FPS while scrolling, FPS
         * normal, block and ANR). The group also holds CPU info toggles with threshold, duration
         * and max count, blocking threshold, max count and GC toggle, plus the sampling interval,
         * max stack count and a white list.
         */
        private const val SP_KEY_FRAME_GRAPH_SAMPLE_RATE = "sp_key_frame_graph_sample_rate"
        private const val SP_KEY_FRAME_GRAPH_FPS_SCROLL_SAMPLE_RATE = "sp_key_frame_graph_fps_scroll_sample_rate"
        private const val SP_KEY_FRAME_GRAPH_FPS_NORMAL_SAMPLE_RATE = "sp_key_frame_graph_fps_normal_sample_rate"
        private const val SP_KEY_FRAME_GRAPH_BLOCK_SAMPLE_RATE = "sp_key_frame_graph_block_sample_rate"
        private const val SP_KEY_FRAME_GRAPH_ANR_SAMPLE_RATE = "sp_key_frame_graph_anr_sample_rate"
        private const val SP_KEY_FRAME_GRAPH_SAMPLE_ENABLE_CPU_INFO = "sp_key_frame_graph_sample_enable_cpu_info"
        private const val SP_KEY_FRAME_GRAPH_SAMPLE_CPU_THRESHOLD = "sp_key_frame_graph_sample_cpu_threshold"
        private const val SP_KEY_FRAME_GRAPH_SAMPLE_CPU_DURATION = "sp_key_frame_graph_sample_cpu_duration"
        private const val SP_KEY_FRAME_GRAPH_SAMPLE_CPU_MAX_COUNT = "sp_key_frame_graph_sample_cpu_max_count"
        private const val SP_KEY_FRAME_GRAPH_SAMPLE_BLOCKING_THRESHOLD = "sp_key_frame_graph_sample_blocking_threshold"
        private const val SP_KEY_FRAME_GRAPH_SAMPLE_BLOCKING_MAX_COUNT = "sp_key_frame_graph_sample_blocking_max_count"
        private const val SP_KEY_FRAME_GRAPH_SAMPLE_ENABLE_BLOCKING_GC = "sp_key_frame_graph_sample_enable_blocking_gc"
        private const val SP_KEY_FRAME_GRAPH_SAMPLE_INTERVAL = "sp_key_frame_graph_sample_interval"
        private const val SP_KEY_FRAME_GRAPH_MAX_STACK_COUNT = "sp_key_frame_graph_max_stack_count"
        private const val SP_KEY_FRAME_GRAPH_SAMPLE_WHITE_LIST = "sp_key_frame_graph_sample_white_list"

        /**
         * Java and ANR settings, covering sample rates, log tags and duration, and main-thread
         * block thresholds split into fg and bg. The group also holds crash and ANR attribute
         * rates, a version sample list, black and white lists, and several on/off switches.
         */
        private const val SP_KEY_JAVA_SAMPLE_RATE = "sp_key_java_sample_rate"
        private const val SP_KEY_ANR_SAMPLE_RATE = "sp_key_anr_sample_rate"
        private const val SP_KEY_ANR_LOG_TAGS = "sp_key_anr_log_tags"
        private const val SP_KEY_ANR_LOG_DURATION = "sp_key_anr_log_duration"
        private const val SP_KEY_ANR_SHORT_MESSAGE_IN_CHILD_THREAD = "sp_key_anr_short_message_in_child_thread"
        /**
         * The constant name contains NOR while its string contains not. Stored entries are looked
         * up only by the string, "sp_key_anr_not_report_unreal_anr".
         */
        private const val SP_KEY_ANR_NOR_REPORT_UNREAL_ANR = "sp_key_anr_not_report_unreal_anr"
        private const val SP_KEY_ANR_REPEAT_FROM_MY_PID = "sp_key_anr_repeat_from_my_pid"
        private const val SP_KEY_ANR_DUMP_JAVA_STACKTRACE_BLACK_LIST = "sp_key_anr_dump_java_stacktrace_black_list"
        private const val SP_KEY_ANR_MAIN_THREAD_BLOCK_FG_THRESHOLD = "sp_key_anr_main_thread_block_fg_threshold"
        private const val SP_KEY_ANR_MAIN_THREAD_BLOCK_BG_THRESHOLD = "sp_key_anr_main_thread_block_bg_threshold"
        private const val SP_KEY_CRASH_ATTRIBUTE_SAMPLE_RATE = "sp_key_crash_attribute_sample_rate"
        private const val SP_KEY_ANR_ATTRIBUTE_SAMPLE_RATE = "sp_key_anr_attribute_sample_rate"
        private const val SP_KEY_ANR_VERSION_SAMPLE_LIST = "sp_key_anr_version_sample_list"
        private const val SP_KEY_FAST_STACK_TEST_SAMPLE_RATE = "sp_key_fast_stack_test_sample_rate"
        private const val SP_KEY_GET_TIME_OF_ERROR_START = "sp_key_get_time_of_error_start"
        private const val SP_KEY_DISABLE_ANR_DUMP_MAIN_STACK_TRACE = "sp_key_disable_anr_dump_main_stack_trace"
        private const val SP_KEY_ANR_SAMPLE_WHITE_LIST = "sp_key_anr_sample_white_list"
        private const val SP_KEY_JAVA_SAMPLE_WHITE_LIST = "sp_key_java_sample_white_list"
        private const val SP_KEY_ANR_CLOSE_SHORT_MESSAGE = "sp_key_anr_close_short_message"
        private const val SP_KEY_ANR_GOOGLE_CALL = "sp_key_anr_google_call"

        /**
         * Native settings need only a sample rate and a white list, unlike the larger frame graph
         * and ANR groups.
         */
        private const val SP_KEY_NATIVE_SAMPLE_RATE = "sp_key_native_sample_rate"
        private const val SP_KEY_NATIVE_SAMPLE_WHITE_LIST = "sp_key_native_sample_white_list"
        /**
         * KEY_VALUE_SEPARATOR is the one-character string "=", and SEPARATOR is the two-character
         * string "::".
         */
        private const val KEY_VALUE_SEPARATOR = "="
        private const val SEPARATOR = "::"

        /**
         * JS frame graph settings mirror part of the frame graph group: sample rate, interval,
         * block sample rate, max stack count and white list. They add a max stack length, which
         * the non-JS group does not have.
         */
        private const val SP_KEY_JS_FRAME_GRAPH_SAMPLE_RATE = "sp_key_js_frame_graph_sample_rate"
        private const val SP_KEY_JS_FRAME_GRAPH_SAMPLE_INTERVAL = "sp_key_js_frame_graph_sample_interval"
        private const val SP_KEY_JS_FRAME_GRAPH_BLOCK_SAMPLE_RATE = "sp_key_js_frame_graph_block_sample_rate"
        private const val SP_KEY_JS_FRAME_GRAPH_MAX_STACK_COUNT = "sp_key_js_frame_graph_max_stack_count"
        private const val SP_KEY_JS_FRAME_GRAPH_MAX_STACK_LENGTH = "sp_key_js_frame_graph_max_stack_length"
        private const val SP_KEY_JS_FRAME_GRAPH_SAMPLE_WHITE_LIST = "sp_key_js_frame_graph_sample_white_list"
    }
}
