/*
 * Holds the remote APM configuration: Gson maps each snake_case JSON key onto one monitor section
 * of CcmsApmConfig. The companion function skips JSON entirely and rebuilds the crash, frame-graph
 * and JS profiling sections from values cached in SharedPreferences. It writes those sections
 * straight into the shared CcmsApmConfig fields. Then, if the cached user id is on a section's
 * white list, it raises that section's sampling rates. The overrides only work because the
 * sections are assigned first and the white-list pass reads them back afterwards.
 */
package com.dalveren.luban.ccms

import android.content.SharedPreferences
import com.google.gson.annotations.SerializedName
import com.dalveren.luban.ccms.CcmsApmConfig.ApplicationExitMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.BlockMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.BugsnagMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.CommonConfig
import com.dalveren.luban.ccms.CcmsApmConfig.CpuMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.CustomDashboardMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.CustomEventMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.DenominatorReportMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.DeviceLabelMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.DreCriticalNonFatalMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.DreErrorMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.DreNonFatalMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.FastProfileMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.FocusWindowMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.FullLoadMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.HermesMemory
import com.dalveren.luban.ccms.CcmsApmConfig.IOMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.ImageMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.JSProfileMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.KoomMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.Launch2Monitor
import com.dalveren.luban.ccms.CcmsApmConfig.LaunchMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.LcpMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.LockMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.LogReport
import com.dalveren.luban.ccms.CcmsApmConfig.LooperMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.MemoryUsageMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.NativeMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.NetworkMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.PageExitMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.PageMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.PowerMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.RNBlockMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.RNLagMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.RnCrash2Monitor
import com.dalveren.luban.ccms.CcmsApmConfig.StorageMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.TcpNetworkMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.UiMonitor
import java.util.concurrent.TimeUnit

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Nullable sections
 * stay null when their key is absent, while storage, UI, page, network, TCP, RN lag, RN block, RN
 * crash2, page exit and power start as freshly built instances. The application exit section binds
 * to the key exactly as spelled in its annotation, so incoming JSON must use that spelling.
 */
data class CcmsDataClass(
    @SerializedName("common_config")
    var commonConfig: CommonConfig? = null,
    @SerializedName("launch_monitor")
    var launchMonitor: LaunchMonitor? = null,
    @SerializedName("launch2_monitor")
    var launch2Monitor: Launch2Monitor? = null,
    @SerializedName("storage_monitor")
    var storageMonitor: StorageMonitor = StorageMonitor(),
    @SerializedName("ui_monitor")
    var uiMonitor: UiMonitor = UiMonitor(),
    @SerializedName("page_monitor")
    var pageMonitor: PageMonitor = PageMonitor(),
    @SerializedName("network_monitor")
    var networkMonitor: NetworkMonitor = NetworkMonitor(),
    @SerializedName("tcp_network_monitor")
    var tcpNetworkMonitor: TcpNetworkMonitor = TcpNetworkMonitor(),
    @SerializedName("bugsnag_monitor")
    var bugsnagMonitor: BugsnagMonitor? = null,
    @SerializedName("custom_event_monitor")
    var customEventMonitor: CustomEventMonitor? = null,
    @SerializedName("custom_dashboard_monitor")
    var customDashboardMonitor: CustomDashboardMonitor? = null,
    @SerializedName("image_monitor")
    var imageMonitor: ImageMonitor? = null,
    @SerializedName("memory_usage_monitor")
    var memoryUsageMonitor: MemoryUsageMonitor? = null,
    @SerializedName("hermes_memory")
    var hermesMemory: HermesMemory? = null,
    @SerializedName("lcp_monitor")
    var lcpMonitor: LcpMonitor? = null,
    @SerializedName("block_monitor")
    var blockMonitor: BlockMonitor? = null,
    @SerializedName("looper_monitor")
    var looperMonitor: LooperMonitor? = null,
    @SerializedName("io_monitor")
    var ioMonitor: IOMonitor? = null,
    @SerializedName("koom_monitor")
    var koomMonitor: KoomMonitor? = null,
    @SerializedName("rnlag_monitor")
    var rnlagMonitor: RNLagMonitor = RNLagMonitor(),
    @SerializedName("rnblock_monitor")
    var rnBlockMonitor: RNBlockMonitor = RNBlockMonitor(),
    @SerializedName("device_label_monitor")
    var deviceLabelMonitor: DeviceLabelMonitor? = null,
    @SerializedName("rn_crash2_monitor")
    var rnCrash2Monitor: RnCrash2Monitor = RnCrash2Monitor(),
    @SerializedName("applicatin_exit_monitor")
    var applicationExitMonitor: ApplicationExitMonitor? = null,
    @SerializedName("page_exit_monitor")
    var pageExitMonitor: PageExitMonitor = PageExitMonitor(),
    @SerializedName("fast_profile_monitor")
    var fastProfileMonitor: FastProfileMonitor? = null,
    @SerializedName("js_profile_monitor")
    var jsProfileMonitor: JSProfileMonitor? = null,
    @SerializedName("dre_error_monitor")
    var dreErrorMonitor: DreErrorMonitor? = null,
    @SerializedName("dre_non_fatal_monitor")
    var dreNonFatalMonitor: DreNonFatalMonitor? = null,
    @SerializedName("dre_critical_non_fatal_monitor")
    var dreCriticalNonFatalMonitor: DreCriticalNonFatalMonitor? = null,
    @SerializedName("denominator_report_monitor")
    var denominatorReportMonitor: DenominatorReportMonitor? = null,
    @SerializedName("log_report")
    var logReport: LogReport? = null,
    @SerializedName("lock_monitor")
    var lockMonitor: LockMonitor? = null,
    @SerializedName("full_load_monitor")
    var fullLoadMonitor: FullLoadMonitor? = null,
    @SerializedName("cpu_monitor")
    var cpuMonitor: CpuMonitor? = null,
    @SerializedName("focus_window_monitor")
    var focusWindowMonitor: FocusWindowMonitor? = null,
    @SerializedName("native_monitor")
    var nativeMonitor: NativeMonitor? = null,
    @SerializedName("power_monitor")
    var powerMonitor: PowerMonitor = PowerMonitor()
){
    // Holds no state; the loader writes its results into CcmsApmConfig rather than into any
    // CcmsDataClass instance.
    companion object {

        // Restores crash, ANR and profiler sampling config from the cached preferences.
        fun loadCrashConfig(sp: SharedPreferences) {
            // A missing key falls back to the defaults shown: 100 for every rate, 2000 ms
            // foreground and 10000 ms background block thresholds, and 30000 ms for log duration
            // and error start time. The string lists are "::"-separated. A missing key yields
            // "".split("::"), which is a one-element list holding an empty string rather than an
            // empty list. The emptyList() fallback applies only when getString returns null.
            CcmsApmConfig.bugsnagMonitor = BugsnagMonitor(
                javaSampleRate = sp.getInt("sp_key_java_sample_rate", 100),
                crashAttributeSampleRate = sp.getInt("sp_key_crash_attribute_sample_rate", 100),
                nativeSampleRate = sp.getInt("sp_key_native_sample_rate", 100),
                anrSampleRate = sp.getInt("sp_key_anr_sample_rate", 100),
                anrAttributeSampleRate = sp.getInt("sp_key_anr_attribute_sample_rate", 100),
                anrVersionSampleRateMap = (sp.getString("sp_key_anr_version_sample_list", "")?.split("::") ?: emptyList()).associate {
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
                anrMainThreadBlockThresholdFg = sp.getLong("sp_key_anr_main_thread_block_fg_threshold", TimeUnit.SECONDS.toMillis(2)),
                anrMainThreadBlockThresholdBg = sp.getLong("sp_key_anr_main_thread_block_bg_threshold", TimeUnit.SECONDS.toMillis(10)),
                anrCloseShortMessage = sp.getBoolean("sp_key_anr_close_short_message", false),
                anrNotReportUnrealAnr = sp.getBoolean("sp_key_anr_not_report_unreal_anr", false),
                anrRepeatFromMyPid = sp.getBoolean("sp_key_anr_repeat_from_my_pid", false),
                anrShortMessageInChildThread = sp.getBoolean("sp_key_anr_short_message_in_child_thread", false),
                anrLogDuration = sp.getLong("sp_key_anr_log_duration", TimeUnit.SECONDS.toMillis(30)),
                anrLogTags = sp.getString("sp_key_anr_log_tags", "")?.split("::") ?: emptyList(),
                javaSampleWhiteList = sp.getString("sp_key_java_sample_white_list", "")?.split("::") ?: emptyList(),
                nativeSampleWhiteList = sp.getString("sp_key_native_sample_white_list", "")?.split("::") ?: emptyList(),
                anrSampleWhiteList = sp.getString("sp_key_anr_sample_white_list", "")?.split("::") ?: emptyList(),
                anrDumpJavaStackTraceBlackList = sp.getString("sp_key_anr_dump_java_stacktrace_black_list", "")?.split("::") ?: emptyList(),
                disableANRDumpMainStackTrace = sp.getBoolean("sp_key_disable_anr_dump_main_stack_trace", false),
                getTimeOfErrorStart = sp.getLong("sp_key_get_time_of_error_start", TimeUnit.SECONDS.toMillis(30)),
            )
            // Every rate, stack count and interval defaults to 0 when its key is missing. The
            // blocking and CPU-info limits default to 60 for counts and 1000 for threshold and
            // duration. The white list uses the same "::" format as the crash lists.
            CcmsApmConfig.fastProfileMonitor = FastProfileMonitor(
                sampleRate = sp.getInt("sp_key_frame_graph_sample_rate", 0),
                anrSampleRate = sp.getInt("sp_key_frame_graph_anr_sample_rate", 0),
                blockSampleRate = sp.getInt("sp_key_frame_graph_block_sample_rate", 0),
                fpsNormalSampleRate = sp.getInt("sp_key_frame_graph_fps_normal_sample_rate", 0),
                fpsScrollSampleRate = sp.getInt("sp_key_frame_graph_fps_scroll_sample_rate", 0),
                sampleWhiteList = sp.getString("sp_key_frame_graph_sample_white_list", "")?.split("::") ?: emptyList(),
                maxStackCount = sp.getLong("sp_key_frame_graph_max_stack_count", 0),
                sampleInterval = sp.getLong("sp_key_frame_graph_sample_interval", 0),
                enableBlockingGC = sp.getBoolean("sp_key_frame_graph_sample_enable_blocking_gc", false),
                blockingMaxCount = sp.getLong("sp_key_frame_graph_sample_blocking_max_count", 60),
                blockingThreshold = sp.getLong("sp_key_frame_graph_sample_blocking_threshold", 1000),
                enableCpuInfo = sp.getBoolean("sp_key_frame_graph_sample_enable_cpu_info", false),
                cpuInfoMaxCount = sp.getLong("sp_key_frame_graph_sample_cpu_max_count", 60),
                cpuInfoThreshold = sp.getLong("sp_key_frame_graph_sample_cpu_threshold", 1000),
                cpuInfoCollectDuration = sp.getLong("sp_key_frame_graph_sample_cpu_duration", 1000),
            )

            // Mirrors the frame-graph section for JS, with every numeric value defaulting to 0. It
            // has no blocking-GC or CPU-info settings.
            CcmsApmConfig.jsProfileMonitor = JSProfileMonitor(
                sampleRate = sp.getInt("sp_key_js_frame_graph_sample_rate", 0),
                blockSampleRate = sp.getInt("sp_key_js_frame_graph_block_sample_rate", 0),
                sampleWhiteList = sp.getString("sp_key_js_frame_graph_sample_white_list", "")?.split("::") ?: emptyList(),
                maxStackLength = sp.getInt("sp_key_js_frame_graph_max_stack_length", 0),
                maxStackCount = sp.getLong("sp_key_js_frame_graph_max_stack_count", 0),
                sampleInterval = sp.getLong("sp_key_js_frame_graph_sample_interval", 0),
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

    }
}
