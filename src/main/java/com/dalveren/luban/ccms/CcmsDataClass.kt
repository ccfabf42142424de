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

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.annotations.SerializedName
import com.tencent.mmkv.MMKV
import java.util.concurrent.TimeUnit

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
    // Sections of the other config layouts (and the host's extra config), null unless the JSON
    // carries them under these names.
    var fdMonitor: CcmsApmConfig.FDMonitor? = null
    var threadMonitor: CcmsApmConfig.ThreadMonitor? = null
    var hprofUploadMonitor: CcmsApmConfig.HprofUploadMonitor? = null
    var externalElementExposureMonitor: CcmsApmConfig.ElementExposureMonitor? = null
    var appErrorReportMonitor: CcmsApmConfig.AppErrorReportMonitor? = null
    var crashGuardMonitor: CcmsApmConfig.CrashGuardMonitor? = null
    var webViewMonitor: CcmsApmConfig.WebViewMonitor? = null
    var iosApplicationExitMonitor: CcmsApmConfig.IOSApplicationExitMonitor? = null
    var iosGameOOMMonitor: CcmsApmConfig.IOSGameOOMMonitor? = null
    var iosGameFPSMonitor: CcmsApmConfig.IOSGameFPSMonitor? = null
    var iosKillMemMonitor: CcmsApmConfig.IOSKillMemMonitor? = null
    var iosFatalExceptionMonitor: CcmsApmConfig.IOSFatalExceptionMonitor? = null
    var iosJETSAMMonitor: CcmsApmConfig.IOSJETSAMMonitor? = null
    var launchV2: CcmsApmConfig.LaunchV2? = null
    var pageTabs: CcmsApmConfig.PageTabs? = null
    var blockCanary: CcmsApmConfig.BlockCanary? = null
    var apmSize: CcmsApmConfig.ApmSize? = null
    var extraConfig: Any? = null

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
        CcmsApmConfig.jsProfileMonitor = jsProfileMonitor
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
        CcmsApmConfig.fdMonitor = fdMonitor
        // This runs after every assignment so that the helper reads the newly assigned sections.
        // Calling it before the copies would compute sample rates from the previous configuration.
        // It receives the CcmsApmConfig object itself rather than this instance, and userId is
        // passed through unchanged.
        CcmsSampleRateHelper.resetCcmsSampleRate(userId, CcmsApmConfig)
    }

    /**
     * Writes every setting through one SharedPreferences editor. The core-ktx edit helper finishes
     * with apply() unless commit is requested, so the values are visible in memory at once and
     * reach disk in the background. Key names and put types must stay in step with
     * saveMmkvCrashConfig, since both stores are meant to carry the same layout.
     */
    fun saveCrashConfig(sp: SharedPreferences, userId: String) {
        // The whole block runs against one editor that is applied only after the block returns, so
        // an exception thrown from any property access or join inside it leaves none of these
        // values stored.
        sp.edit {
            putInt("sp_key_java_sample_rate", bugsnagMonitor.javaSampleRate)
            putInt("sp_key_native_sample_rate", bugsnagMonitor.nativeSampleRate)
            putString("sp_key_user_id", userId)
            // A list is flattened to one string, so ["main", "bg"] is stored as "main::bg". A
            // reader must split on "::" to rebuild it.
            putString("sp_key_java_sample_white_list", bugsnagMonitor.javaSampleWhiteList.joinToString("::"))
            putString("sp_key_native_sample_white_list", bugsnagMonitor.nativeSampleWhiteList.joinToString("::"))
            putInt("sp_key_anr_sample_rate", bugsnagMonitor.anrSampleRate)
            // Stored with putLong, so a reader must use getLong. SharedPreferences throws
            // ClassCastException when a key is read back as a different type than it was written,
            // and the same holds for every Int, Long and Boolean key here.
            putLong("sp_key_get_time_of_error_start", bugsnagMonitor.getTimeOfErrorStart)
            putBoolean("sp_key_disable_anr_dump_main_stack_trace", bugsnagMonitor.disableAnrDumpMainStackTrace)
            putBoolean("sp_key_anr_google_call", bugsnagMonitor.anrGoogleCall)
            putString(
                "sp_key_anr_sample_white_list",
                bugsnagMonitor.anrSampleWhiteList.joinToString("::")
            )
            putString(
                "sp_key_anr_dump_java_stacktrace_black_list",
                bugsnagMonitor.anrDumpJavaStacktraceBlackList.joinToString("::")
            )
            // each entry is stored as "version=rate"
            putString(
                "sp_key_anr_version_sample_list",
                bugsnagMonitor.anrVersionSampleList.flatMap {
                    // flatMap with a one-item list per entry gives the same result as map. A map
                    // of {"1.0": 10, "1.1": 50} becomes "1.0=10::1.1=50", in the map's own
                    // iteration order.
                    listOf("${it.key}=${it.value}")
                }.joinToString("::")
            )
            putInt("sp_key_anr_attribute_sample_rate", bugsnagMonitor.anrAttributeSampleRate)
            putInt("sp_key_crash_attribute_sample_rate", bugsnagMonitor.crashAttributeSampleRate)
            // The foreground and background thresholds go to separate Long keys, so a reader can
            // pick one per app state without parsing.
            putLong("sp_key_anr_main_thread_block_fg_threshold", bugsnagMonitor.mainThreadBlockFgThreshold)
            putLong("sp_key_anr_main_thread_block_bg_threshold", bugsnagMonitor.mainThreadBlockBgThreshold)
            putBoolean("sp_key_anr_close_short_message", bugsnagMonitor.closeShortMessage)
            putBoolean("sp_key_anr_not_report_unreal_anr", bugsnagMonitor.notReportUnrealAnr)
            putBoolean("sp_key_anr_repeat_from_my_pid", bugsnagMonitor.repeatFromMyPid)
            putBoolean("sp_key_anr_short_message_in_child_thread", bugsnagMonitor.shortMessageInChildThread)
            putLong("sp_key_anr_log_duration", bugsnagMonitor.anrLogDuration)
            putString("sp_key_anr_log_tags", bugsnagMonitor.anrLogTags.joinToString("::"))

            // Keys with the plain frame_graph prefix carry fastProfileMonitor values, and the
            // js_frame_graph keys further down carry jsProfileMonitor, so the two sections never
            // share a key.
            putInt("sp_key_frame_graph_sample_rate", fastProfileMonitor.sampleRate)
            putInt("sp_key_frame_graph_anr_sample_rate", fastProfileMonitor.anrSampleRate)
            putInt("sp_key_frame_graph_block_sample_rate", fastProfileMonitor.blockSampleRate)
            putInt("sp_key_frame_graph_fps_normal_sample_rate", fastProfileMonitor.fpsNormalSampleRate)
            putInt("sp_key_frame_graph_fps_scroll_sample_rate", fastProfileMonitor.fpsScrollSampleRate)
            putString("sp_key_frame_graph_sample_white_list", fastProfileMonitor.sampleWhiteList.joinToString("::"))
            putLong("sp_key_frame_graph_max_stack_count", fastProfileMonitor.maxStackCount)
            putLong("sp_key_frame_graph_sample_interval", fastProfileMonitor.interval)


            // Each flag is written even when false, so a true left by an earlier save is
            // overwritten rather than kept next to its new Long limits.
            putBoolean("sp_key_frame_graph_sample_enable_blocking_gc", fastProfileMonitor.enableBlockingGc)
            putLong("sp_key_frame_graph_sample_blocking_max_count", fastProfileMonitor.blockingMaxCount)
            putLong("sp_key_frame_graph_sample_blocking_threshold", fastProfileMonitor.blockingThreshold)

            putBoolean("sp_key_frame_graph_sample_enable_cpu_info", fastProfileMonitor.enableCpuInfo)
            putLong("sp_key_frame_graph_sample_cpu_max_count", fastProfileMonitor.cpuMaxCount)
            putLong("sp_key_frame_graph_sample_cpu_threshold", fastProfileMonitor.cpuThreshold)
            putLong("sp_key_frame_graph_sample_cpu_duration", fastProfileMonitor.cpuDuration)

            // The JS section mixes types: maxStackLength is an Int while maxStackCount and
            // interval are Longs, and a reader must match each one.
            putInt("sp_key_js_frame_graph_sample_rate", jsProfileMonitor.sampleRate)
            putInt("sp_key_js_frame_graph_block_sample_rate", jsProfileMonitor.blockSampleRate)
            putString("sp_key_js_frame_graph_sample_white_list", jsProfileMonitor.sampleWhiteList.joinToString("::"))
            putInt("sp_key_js_frame_graph_max_stack_length", jsProfileMonitor.maxStackLength)
            putLong("sp_key_js_frame_graph_max_stack_count", jsProfileMonitor.maxStackCount)
            putLong("sp_key_js_frame_graph_sample_interval", jsProfileMonitor.interval)
        }
    }

    /**
     * Mirrors saveCrashConfig key for key into MMKV. Every put uses a safe call, and Kotlin skips
     * evaluating a safe call's arguments when the receiver is null. A null mmkv therefore makes
     * the whole method do nothing, not even building the joined strings. There is no batch: each
     * put is its own write, so an exception part way through leaves the earlier keys already
     * stored.
     */
    fun saveMmkvCrashConfig(userId: String, mmkv: MMKV?) {
        // Put types here match the SharedPreferences path key for key, an Int for each sample
        // rate, so the two stores hold the same type under each name.
        mmkv?.putInt("sp_key_java_sample_rate", bugsnagMonitor.javaSampleRate)
        mmkv?.putInt("sp_key_native_sample_rate", bugsnagMonitor.nativeSampleRate)
        mmkv?.putString("sp_key_user_id", userId)
        mmkv?.putString("sp_key_java_sample_white_list", bugsnagMonitor.javaSampleWhiteList.joinToString("::"))
        mmkv?.putString("sp_key_native_sample_white_list", bugsnagMonitor.nativeSampleWhiteList.joinToString("::"))
        mmkv?.putInt("sp_key_anr_sample_rate", bugsnagMonitor.anrSampleRate)
        mmkv?.putLong("sp_key_get_time_of_error_start", bugsnagMonitor.getTimeOfErrorStart)
        mmkv?.putBoolean("sp_key_disable_anr_dump_main_stack_trace", bugsnagMonitor.disableAnrDumpMainStackTrace)
        mmkv?.putBoolean("sp_key_anr_google_call", bugsnagMonitor.anrGoogleCall)
        mmkv?.putString(
            "sp_key_anr_sample_white_list",
            bugsnagMonitor.anrSampleWhiteList.joinToString("::")
        )
        mmkv?.putString(
            "sp_key_anr_dump_java_stacktrace_black_list",
            bugsnagMonitor.anrDumpJavaStacktraceBlackList.joinToString("::")
        )
        // each entry is stored as "version=rate"
        mmkv?.putString(
            "sp_key_anr_version_sample_list",
            bugsnagMonitor.anrVersionSampleList.flatMap {
                // Same "key=value" and "::" encoding as the SharedPreferences path. Change both
                // together, or readers of the two stores will parse different text.
                listOf("${it.key}=${it.value}")
            }.joinToString("::")
        )
        mmkv?.putInt("sp_key_anr_attribute_sample_rate", bugsnagMonitor.anrAttributeSampleRate)
        mmkv?.putInt("sp_key_crash_attribute_sample_rate", bugsnagMonitor.crashAttributeSampleRate)
        mmkv?.putLong("sp_key_anr_main_thread_block_fg_threshold", bugsnagMonitor.mainThreadBlockFgThreshold)
        mmkv?.putLong("sp_key_anr_main_thread_block_bg_threshold", bugsnagMonitor.mainThreadBlockBgThreshold)
        mmkv?.putBoolean("sp_key_anr_close_short_message", bugsnagMonitor.closeShortMessage)
        mmkv?.putBoolean("sp_key_anr_not_report_unreal_anr", bugsnagMonitor.notReportUnrealAnr)
        mmkv?.putBoolean("sp_key_anr_repeat_from_my_pid", bugsnagMonitor.repeatFromMyPid)
        mmkv?.putBoolean("sp_key_anr_short_message_in_child_thread", bugsnagMonitor.shortMessageInChildThread)
        mmkv?.putLong("sp_key_anr_log_duration", bugsnagMonitor.anrLogDuration)
        // The log tags use the same "::" join as the other lists. An empty tag list is still
        // written, replacing any earlier value.
        mmkv?.putString("sp_key_anr_log_tags", bugsnagMonitor.anrLogTags.joinToString("::"))

        mmkv?.putInt("sp_key_frame_graph_sample_rate", fastProfileMonitor.sampleRate)
        mmkv?.putInt("sp_key_frame_graph_anr_sample_rate", fastProfileMonitor.anrSampleRate)
        mmkv?.putInt("sp_key_frame_graph_block_sample_rate", fastProfileMonitor.blockSampleRate)
        mmkv?.putInt("sp_key_frame_graph_fps_normal_sample_rate", fastProfileMonitor.fpsNormalSampleRate)
        mmkv?.putInt("sp_key_frame_graph_fps_scroll_sample_rate", fastProfileMonitor.fpsScrollSampleRate)
        mmkv?.putString("sp_key_frame_graph_sample_white_list", fastProfileMonitor.sampleWhiteList.joinToString("::"))
        mmkv?.putLong("sp_key_frame_graph_max_stack_count", fastProfileMonitor.maxStackCount)
        mmkv?.putLong("sp_key_frame_graph_sample_interval", fastProfileMonitor.interval)

        // As on the SharedPreferences path, the blocking and CPU flags are always written, so
        // false replaces an older true.
        mmkv?.putBoolean("sp_key_frame_graph_sample_enable_blocking_gc", fastProfileMonitor.enableBlockingGc)
        mmkv?.putLong("sp_key_frame_graph_sample_blocking_max_count", fastProfileMonitor.blockingMaxCount)
        mmkv?.putLong("sp_key_frame_graph_sample_blocking_threshold", fastProfileMonitor.blockingThreshold)

        mmkv?.putBoolean("sp_key_frame_graph_sample_enable_cpu_info", fastProfileMonitor.enableCpuInfo)
        mmkv?.putLong("sp_key_frame_graph_sample_cpu_max_count", fastProfileMonitor.cpuMaxCount)
        mmkv?.putLong("sp_key_frame_graph_sample_cpu_threshold", fastProfileMonitor.cpuThreshold)
        mmkv?.putLong("sp_key_frame_graph_sample_cpu_duration", fastProfileMonitor.cpuDuration)

        mmkv?.putInt("sp_key_js_frame_graph_sample_rate", jsProfileMonitor.sampleRate)
        mmkv?.putInt("sp_key_js_frame_graph_block_sample_rate", jsProfileMonitor.blockSampleRate)
        mmkv?.putString("sp_key_js_frame_graph_sample_white_list", jsProfileMonitor.sampleWhiteList.joinToString("::"))
        // maxStackLength stays an Int here, like its SharedPreferences counterpart, while the
        // stack count and interval that follow stay Longs.
        mmkv?.putInt("sp_key_js_frame_graph_max_stack_length", jsProfileMonitor.maxStackLength)
        mmkv?.putLong("sp_key_js_frame_graph_max_stack_count", jsProfileMonitor.maxStackCount)
        mmkv?.putLong("sp_key_js_frame_graph_sample_interval", jsProfileMonitor.interval)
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

        // Restores crash, ANR and profiler sampling config from the cached preferences.
        fun loadCrashConfig(sp: SharedPreferences) {
            // A missing key falls back to the defaults shown: 100 for every rate, 2000 ms
            // foreground and 10000 ms background block thresholds, and 30000 ms for log duration
            // and error start time. The string lists are "::"-separated. A missing key yields
            // "".split("::"), which is a one-element list holding an empty string rather than an
            // empty list. The emptyList() fallback applies only when getString returns null.
            CcmsApmConfig.bugsnagMonitor = CcmsApmConfig.BugsnagMonitor(
                javaSampleRate = sp.getInt("sp_key_java_sample_rate", 100),
                crashAttributeSampleRate = sp.getInt("sp_key_crash_attribute_sample_rate", 100),
                nativeSampleRate = sp.getInt("sp_key_native_sample_rate", 100),
                anrSampleRate = sp.getInt("sp_key_anr_sample_rate", 100),
                anrAttributeSampleRate = sp.getInt("sp_key_anr_attribute_sample_rate", 100),
                anrVersionSampleList = (sp.getString("sp_key_anr_version_sample_list", "")?.split("::") ?: emptyList()).associate {
                    // Each "::"-separated entry must be "version=rate", so "120=50::121=10"
                    // becomes {120=50, 121=10}. Later duplicates overwrite earlier ones under
                    // associate. Any entry that throws becomes -1 to 0, such as "abc=1", "5" with
                    // no "=", or the empty string from a missing key. All such entries therefore
                    // collapse into one -1 key.
                    try {
                        // With extra "=" signs, only the first two parts are read, so "1=2=3"
                        // gives 1 to 2. Fewer than two parts throws an index error, which the
                        // catch below turns into the -1 entry.
                        val toDouble = it.split("=")
                        toDouble[0].toInt() to toDouble[1].toInt()
                    } catch (e: Throwable) {
                        -1 to 0
                    }
                },
                anrGoogleCall = sp.getBoolean("sp_key_anr_google_call", false),
                mainThreadBlockFgThreshold = sp.getLong("sp_key_anr_main_thread_block_fg_threshold", TimeUnit.SECONDS.toMillis(2)),
                mainThreadBlockBgThreshold = sp.getLong("sp_key_anr_main_thread_block_bg_threshold", TimeUnit.SECONDS.toMillis(10)),
                closeShortMessage = sp.getBoolean("sp_key_anr_close_short_message", false),
                notReportUnrealAnr = sp.getBoolean("sp_key_anr_not_report_unreal_anr", false),
                repeatFromMyPid = sp.getBoolean("sp_key_anr_repeat_from_my_pid", false),
                shortMessageInChildThread = sp.getBoolean("sp_key_anr_short_message_in_child_thread", false),
                anrLogDuration = sp.getLong("sp_key_anr_log_duration", TimeUnit.SECONDS.toMillis(30)),
                anrLogTags = sp.getString("sp_key_anr_log_tags", "")?.split("::") ?: emptyList(),
                javaSampleWhiteList = sp.getString("sp_key_java_sample_white_list", "")?.split("::") ?: emptyList(),
                nativeSampleWhiteList = sp.getString("sp_key_native_sample_white_list", "")?.split("::") ?: emptyList(),
                anrSampleWhiteList = sp.getString("sp_key_anr_sample_white_list", "")?.split("::") ?: emptyList(),
                anrDumpJavaStacktraceBlackList = sp.getString("sp_key_anr_dump_java_stacktrace_black_list", "")?.split("::") ?: emptyList(),
                disableAnrDumpMainStackTrace = sp.getBoolean("sp_key_disable_anr_dump_main_stack_trace", false),
                getTimeOfErrorStart = sp.getLong("sp_key_get_time_of_error_start", TimeUnit.SECONDS.toMillis(30)),
            )
            // Every rate, stack count and interval defaults to 0 when its key is missing. The
            // blocking and CPU-info limits default to 60 for counts and 1000 for threshold and
            // duration. The white list uses the same "::" format as the crash lists.
            CcmsApmConfig.fastProfileMonitor = CcmsApmConfig.FastProfileMonitor(
                sampleRate = sp.getInt("sp_key_frame_graph_sample_rate", 0),
                anrSampleRate = sp.getInt("sp_key_frame_graph_anr_sample_rate", 0),
                blockSampleRate = sp.getInt("sp_key_frame_graph_block_sample_rate", 0),
                fpsNormalSampleRate = sp.getInt("sp_key_frame_graph_fps_normal_sample_rate", 0),
                fpsScrollSampleRate = sp.getInt("sp_key_frame_graph_fps_scroll_sample_rate", 0),
                sampleWhiteList = sp.getString("sp_key_frame_graph_sample_white_list", "")?.split("::") ?: emptyList(),
                maxStackCount = sp.getLong("sp_key_frame_graph_max_stack_count", 0),
                interval = sp.getLong("sp_key_frame_graph_sample_interval", 0),
                enableBlockingGc = sp.getBoolean("sp_key_frame_graph_sample_enable_blocking_gc", false),
                blockingMaxCount = sp.getLong("sp_key_frame_graph_sample_blocking_max_count", 60),
                blockingThreshold = sp.getLong("sp_key_frame_graph_sample_blocking_threshold", 1000),
                enableCpuInfo = sp.getBoolean("sp_key_frame_graph_sample_enable_cpu_info", false),
                cpuMaxCount = sp.getLong("sp_key_frame_graph_sample_cpu_max_count", 60),
                cpuThreshold = sp.getLong("sp_key_frame_graph_sample_cpu_threshold", 1000),
                cpuDuration = sp.getLong("sp_key_frame_graph_sample_cpu_duration", 1000),
            )

            // Mirrors the frame-graph section for JS, with every numeric value defaulting to 0. It
            // has no blocking-GC or CPU-info settings.
            CcmsApmConfig.jsProfileMonitor = CcmsApmConfig.JSProfileMonitor(
                sampleRate = sp.getInt("sp_key_js_frame_graph_sample_rate", 0),
                blockSampleRate = sp.getInt("sp_key_js_frame_graph_block_sample_rate", 0),
                sampleWhiteList = sp.getString("sp_key_js_frame_graph_sample_white_list", "")?.split("::") ?: emptyList(),
                maxStackLength = sp.getInt("sp_key_js_frame_graph_max_stack_length", 0),
                maxStackCount = sp.getLong("sp_key_js_frame_graph_max_stack_count", 0),
                interval = sp.getLong("sp_key_js_frame_graph_sample_interval", 0),
            )

            // WhiteList
            val userId = sp.getString("sp_key_user_id", "")
            // A null or empty cached user id skips every override below, leaving the rates exactly
            // as read from preferences.
            if (!userId.isNullOrEmpty()) {
                // Matching is an exact string comparison against the list entries. A missing
                // white-list key leaves the list as [""], which can never match because the empty
                // id was already excluded above.
                CcmsApmConfig.bugsnagMonitor?.javaSampleWhiteList?.let {
                    if (it.contains(userId)) {
                        // Replaces the cached rate with 100, the same value used when the rate key
                        // is absent. For example, a stored rate of 5 with user id "42" listed in
                        // the Java white list ends up as 100.
                        CcmsApmConfig.bugsnagMonitor?.javaSampleRate = 100
                    }
                }
                // Native crash sampling is raised independently of the Java list, so a user may be
                // white-listed for one and not the other.
                CcmsApmConfig.bugsnagMonitor?.nativeSampleWhiteList?.let {
                    if (it.contains(userId)) {
                        CcmsApmConfig.bugsnagMonitor?.nativeSampleRate = 100
                    }
                }
                // The ANR white list only lifts anrSampleRate. The per-version map and the
                // attribute sample rates keep their cached values.
                CcmsApmConfig.bugsnagMonitor?.anrSampleWhiteList?.let {
                    if (it.contains(userId)) {
                        CcmsApmConfig.bugsnagMonitor?.anrSampleRate = 100
                    }
                }
                // One white list governs all the frame-graph overrides. A match rewrites three
                // rates together and leaves the FPS normal and scroll rates unchanged.
                CcmsApmConfig.fastProfileMonitor?.sampleWhiteList?.let {
                    if (it.contains(userId)) {
                        // sampleRate is set to 10000 while the ANR and block rates below are set
                        // to 1000. These values replace whatever was cached, even a higher stored
                        // value.
                        CcmsApmConfig.fastProfileMonitor?.sampleRate = 10000
                        CcmsApmConfig.fastProfileMonitor?.anrSampleRate = 1000
                        CcmsApmConfig.fastProfileMonitor?.blockSampleRate = 1000
                    }
                }

                // The JS profiler is checked last and uses its own white list, separate from the
                // frame-graph one.
                CcmsApmConfig.jsProfileMonitor?.sampleWhiteList?.let {
                    if (it.contains(userId)) {
                        // Sets sampleRate to 10000 and blockSampleRate to 1000, matching the
                        // frame-graph override. maxStackLength, maxStackCount and sampleInterval
                        // keep their cached values.
                        CcmsApmConfig.jsProfileMonitor?.sampleRate = 10000
                        CcmsApmConfig.jsProfileMonitor?.blockSampleRate = 1000
                    }
                }
            }
        }

        // 崩溃的CCMS的MMKV集合
        fun MMKV?.loadMmkvCrashConfig() {
            CcmsApmConfig.bugsnagMonitor = CcmsApmConfig.BugsnagMonitor().apply {
                // The same literal appears as o's second argument and after ?:, so the
                // null-receiver path and a null result both yield that literal.
                this.javaSampleRate = this@loadMmkvCrashConfig?.decodeInt("sp_key_java_sample_rate", 100) ?: 100
                this.nativeSampleRate = this@loadMmkvCrashConfig?.decodeInt("sp_key_native_sample_rate", 100) ?: 100

                // Lists are stored as one string joined by "::", so "a::b" gives [a, b]. An empty
                // stored string gives [""] rather than an empty list.
                this.javaSampleWhiteList = this@loadMmkvCrashConfig?.decodeString("sp_key_java_sample_white_list", "")?.split(
                    "::"
                ) ?: emptyList()
                this.nativeSampleWhiteList = this@loadMmkvCrashConfig?.decodeString("sp_key_native_sample_white_list", "")?.split(
                    "::"
                ) ?: emptyList()

                // anr
                this.anrSampleRate = this@loadMmkvCrashConfig?.decodeInt("sp_key_anr_sample_rate", 100) ?: 100
                this.anrGoogleCall = this@loadMmkvCrashConfig?.decodeBool("sp_key_anr_google_call", false) ?: false
                this.anrSampleWhiteList = this@loadMmkvCrashConfig?.decodeString("sp_key_anr_sample_white_list", "")?.split(
                    "::"
                ) ?: emptyList()
                // This list, like anrLogTags, is only loaded here; the user-id pass below does not
                // consult it.
                this.anrDumpJavaStacktraceBlackList = this@loadMmkvCrashConfig?.decodeString("sp_key_anr_dump_java_stacktrace_black_list", "")?.split(
                    "::"
                ) ?: emptyList()
                // entries are "version=rate"; a malformed entry becomes -1 to 0
                this.anrVersionSampleList = this@loadMmkvCrashConfig?.decodeString("sp_key_anr_version_sample_list", "")?.split(
                    "::"
                )?.associate {
                    // Extra parts are ignored, so "3=50=7" gives 3 to 50.
                    val split = it.split("=")
                    // runCatching covers both a missing "=" (index out of bounds) and a
                    // non-numeric part. All bad entries share key -1, and associate keeps the last
                    // value per key. So "1=50::x::1=20" yields {1=20, -1=0}, and an empty stored
                    // string yields {-1=0}.
                    runCatching { split[0].toInt() to split[1].toInt() }.getOrElse { -1 to 0 }
                } ?: LinkedHashMap()
                this.crashAttributeSampleRate = this@loadMmkvCrashConfig?.decodeInt("sp_key_crash_attribute_sample_rate", 100) ?: 100
                this.anrAttributeSampleRate = this@loadMmkvCrashConfig?.decodeInt("sp_key_anr_attribute_sample_rate", 100) ?: 100
                this.disableAnrDumpMainStackTrace = this@loadMmkvCrashConfig?.decodeBool("sp_key_disable_anr_dump_main_stack_trace", false) ?: false
                this.getTimeOfErrorStart = this@loadMmkvCrashConfig?.decodeLong("sp_key_get_time_of_error_start", 30000L) ?: 30000L
                this.mainThreadBlockFgThreshold = this@loadMmkvCrashConfig?.decodeLong("sp_key_anr_main_thread_block_fg_threshold", 2000L) ?: 2000L
                this.mainThreadBlockBgThreshold = this@loadMmkvCrashConfig?.decodeLong("sp_key_anr_main_thread_block_bg_threshold", 10000L) ?: 10000L
                this.closeShortMessage = this@loadMmkvCrashConfig?.decodeBool("sp_key_anr_close_short_message", false) ?: false
                this.notReportUnrealAnr = this@loadMmkvCrashConfig?.decodeBool("sp_key_anr_not_report_unreal_anr", false) ?: false
                this.shortMessageInChildThread = this@loadMmkvCrashConfig?.decodeBool("sp_key_anr_short_message_in_child_thread", false) ?: false
                this.repeatFromMyPid = this@loadMmkvCrashConfig?.decodeBool("sp_key_anr_repeat_from_my_pid", false) ?: false
                // 30L * 1000L is 30000, the same default as getTimeOfErrorStart.
                this.anrLogDuration = this@loadMmkvCrashConfig?.decodeLong("sp_key_anr_log_duration", 30L * 1000L) ?: (30L * 1000L)
                this.anrLogTags = this@loadMmkvCrashConfig?.decodeString("sp_key_anr_log_tags", "")?.split(
                    "::"
                ) ?: emptyList()
            }

            // metis fast profile android
            CcmsApmConfig.fastProfileMonitor = CcmsApmConfig.FastProfileMonitor().apply {
                // Unlike the crash and ANR rates, which default to 100, every fast-profile and
                // JS-profile rate defaults to 0. They stay 0 unless a value is stored or the
                // user-id override below applies.
                this.sampleRate = this@loadMmkvCrashConfig?.decodeInt("sp_key_frame_graph_sample_rate", 0) ?: 0
                this.anrSampleRate = this@loadMmkvCrashConfig?.decodeInt("sp_key_frame_graph_anr_sample_rate", 0) ?: 0
                this.blockSampleRate = this@loadMmkvCrashConfig?.decodeInt("sp_key_frame_graph_block_sample_rate", 0) ?: 0
                this.fpsNormalSampleRate = this@loadMmkvCrashConfig?.decodeInt("sp_key_frame_graph_fps_normal_sample_rate", 0) ?: 0
                this.fpsScrollSampleRate = this@loadMmkvCrashConfig?.decodeInt("sp_key_frame_graph_fps_scroll_sample_rate", 0) ?: 0

                this.sampleWhiteList = this@loadMmkvCrashConfig?.decodeString("sp_key_frame_graph_sample_white_list", "")?.split("::") ?: emptyList()
                this.maxStackCount = this@loadMmkvCrashConfig?.decodeLong("sp_key_frame_graph_max_stack_count", 0L) ?: 0L
                this.interval = this@loadMmkvCrashConfig?.decodeLong("sp_key_frame_graph_sample_interval", 0L) ?: 0L

                this.enableBlockingGc = this@loadMmkvCrashConfig?.decodeBool("sp_key_frame_graph_sample_enable_blocking_gc", false) ?: false
                this.blockingMaxCount = this@loadMmkvCrashConfig?.decodeLong("sp_key_frame_graph_sample_blocking_max_count", 60L) ?: 60L
                this.blockingThreshold = this@loadMmkvCrashConfig?.decodeLong("sp_key_frame_graph_sample_blocking_threshold", 1000L) ?: 1000L

                this.enableCpuInfo = this@loadMmkvCrashConfig?.decodeBool("sp_key_frame_graph_sample_enable_cpu_info", false) ?: false
                this.cpuThreshold = this@loadMmkvCrashConfig?.decodeLong("sp_key_frame_graph_sample_cpu_threshold", 1000L) ?: 1000L
                this.cpuMaxCount = this@loadMmkvCrashConfig?.decodeLong("sp_key_frame_graph_sample_cpu_max_count", 60L) ?: 60L
                this.cpuDuration = this@loadMmkvCrashConfig?.decodeLong("sp_key_frame_graph_sample_cpu_duration", 1000L) ?: 1000L
            }

            // metis js profile
            CcmsApmConfig.jsProfileMonitor = CcmsApmConfig.JSProfileMonitor().apply {
                this.sampleRate = this@loadMmkvCrashConfig?.decodeInt("sp_key_js_frame_graph_sample_rate", 0) ?: 0
                this.blockSampleRate = this@loadMmkvCrashConfig?.decodeInt("sp_key_js_frame_graph_block_sample_rate", 0) ?: 0
                this.sampleWhiteList = this@loadMmkvCrashConfig?.decodeString("sp_key_js_frame_graph_sample_white_list", "")?.split("::") ?: emptyList()
                this.maxStackLength = this@loadMmkvCrashConfig?.decodeInt("sp_key_js_frame_graph_max_stack_length", 0) ?: 0
                this.maxStackCount = this@loadMmkvCrashConfig?.decodeLong("sp_key_js_frame_graph_max_stack_count", 0L) ?: 0L
                this.interval = this@loadMmkvCrashConfig?.decodeLong("sp_key_js_frame_graph_sample_interval", 0L) ?: 0L
            }

            // The user id only feeds the override pass, so it is read after the configs are built;
            // a null MMKV or an empty id skips the whole pass.
            val userId = this@loadMmkvCrashConfig?.decodeString("sp_key_user_id", "")
            // Comparing with == true turns a null id into false. The isNotEmpty check also keeps
            // an empty id from matching the [""] list that an empty stored list produces.
            if (userId?.isNotEmpty() == true) {
                // java / native / anr
                CcmsApmConfig.bugsnagMonitor?.apply {
                    // Each list sets only its own rate. A user in the java list but not the native
                    // list gets javaSampleRate 100, while nativeSampleRate keeps its loaded value.
                    if (this.javaSampleWhiteList?.contains(userId) == true) {
                        this.javaSampleRate = 100
                    }
                    if (this.nativeSampleWhiteList?.contains(userId) == true) {
                        this.nativeSampleRate = 100
                    }
                    if (this.anrSampleWhiteList?.contains(userId) == true) {
                        this.anrSampleRate = 100
                    }
                }

                // metis fast profile android
                CcmsApmConfig.fastProfileMonitor?.apply {
                    if (this.sampleWhiteList?.contains(userId) == true) {
                        // One shared list drives all three overrides here: sampleRate becomes
                        // 10000, and the ANR and block rates become 1000. fpsNormalSampleRate and
                        // fpsScrollSampleRate keep their loaded values.
                        this.sampleRate = 10000
                        this.anrSampleRate = 1000
                        this.blockSampleRate = 1000
                    }
                }

                // metis js profile
                CcmsApmConfig.jsProfileMonitor?.apply {
                    if (this.sampleWhiteList?.contains(userId) == true) {
                        // maxStackLength, maxStackCount and sampleInterval are left as loaded;
                        // only the two rates change for a listed user.
                        this.sampleRate = 10000
                        this.blockSampleRate = 1000
                    }
                }
            }
        }
    }
}
