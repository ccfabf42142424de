/*
 * The named toggles of the LuBan monitors, read from ToggleManager. Each monitor's switch is
 * looked up under the key beside it; isEnabled is the SDK's global switch.
 */
package com.dalveren.luban.toggle

object ToggleConfig {

    const val LCP = "lcp_monitor"
    const val FPS = "fps_monitor"
    const val FPS_BUTTON = "fps_debug_button"
    const val RN_LAG = "rn_lag_monitor"
    const val RN_LAG_DEBUG = "rn_lag_debug"
    const val LOOPER = "looper_monitor"
    const val NON_FATAL = "non_fatal_monitor"
    const val SESSION_SAMPLED = "session_sampled"
    const val REPORT = "native_crash_report"
    const val IO = "io_monitor"
    const val ANR = "anr_monitor"
    const val ANR_DUMP = "anr_dump"
    const val ANR_PARSE_TRACE_IN_NATIVE = "anr_parse_trace_in_native"
    const val ANR_UPDATE_BASE_INFO = "anr_update_base_info"
    const val PAGE_LOADING = "page_loading_monitor"
    const val PAGE_LOADING_DEBUG = "page_loading_debug"
    const val PATH5_SAMPLE = "full_load_path5_sample"
    const val HTTP = "http_monitor"
    const val OKHTTP = "okhttp_monitor"
    const val TCP = "tcp_monitor"
    const val TCP_TASK = "tcp_task"
    const val SYNC_REPORT = "sync_report"
    const val NATIVE_CRASH_TRACE = "native_crash_trace"
    const val MEMORY_USAGE = "memory_usage"
    const val HERMES_MEMORY = "hermes_memory"
    const val LAUNCH2 = "launch2_monitor"
    const val IMAGE = "image_monitor"
    const val STORAGE = "storage_monitor"
    const val DEBUG_WINDOW = "debug_window"
    const val DEBUG_UI = "debug_ui"
    const val CUSTOM_EVENT = "custom_event"
    const val CUSTOM_DASHBOARD = "custom_dashboard"
    const val BLOCK = "block_monitor"
    const val BLOCK_REPORT_INPUT = "block_report_input"
    const val CPU_TRACKER = "cpu_tracker"
    const val COMBO = "combo"
    const val COMBO_WRITE = "combo_write"
    const val COMBO_FREEZE = "combo_freeze"

    private fun on(name: String) = ToggleManager.isOn(name)

    /** All of the host's toggles as last handed to ToggleManager. */
    fun toggleConfig(): ToggleDataClass = ToggleManager.toggles()

    val isEnabled: Boolean get() = ToggleManager.isEnabled()
    val isAnrEnabled: Boolean get() = on(ANR)
    val isAnrDumpEnabled: Boolean get() = on(ANR_DUMP)
    val isHttpEnabled: Boolean get() = on(HTTP)
    val isOkHttpEnabled: Boolean get() = on(OKHTTP)
    val isTcpEnabled: Boolean get() = on(TCP)
    val isTcpTaskEnabled: Boolean get() = on(TCP_TASK)
    val path5SampleEnable: Boolean get() = on(PATH5_SAMPLE)

    fun isLcpEnabled() = on(LCP)
    fun isFpsEnabled() = on(FPS)
    fun isFpsButtonEnabled() = on(FPS_BUTTON)
    fun isRnLagEnabled() = on(RN_LAG)
    fun isRnLagDebugEnabled() = on(RN_LAG_DEBUG)
    fun isLooperMonitorOn() = on(LOOPER)
    fun isNonFatalEnabled() = on(NON_FATAL)
    fun isSessionSampled() = on(SESSION_SAMPLED)
    fun isReportEnabled() = on(REPORT)
    fun isIoMonitorEnabled() = on(IO)
    fun isAnrParseTraceInNative() = on(ANR_PARSE_TRACE_IN_NATIVE)
    fun isAnrUpdateBaseInfo() = on(ANR_UPDATE_BASE_INFO)
    fun pageLoadingEnabled() = on(PAGE_LOADING)
    fun pageLoadingDebugEnabled() = on(PAGE_LOADING_DEBUG)
    fun isSyncReport() = on(SYNC_REPORT)
    fun isNativeCrashTraceOn() = on(NATIVE_CRASH_TRACE)
    fun isMemoryUsageEnabled() = on(MEMORY_USAGE)
    fun isHermesMemoryEnabled() = on(HERMES_MEMORY)
    fun isLaunch2Enabled() = on(LAUNCH2)
    fun isImageMonitorEnabled() = on(IMAGE)
    fun storageToggle() = on(STORAGE)
    fun isDebugWindowEnabled() = on(DEBUG_WINDOW)
    fun isDebugUiEnabled() = on(DEBUG_UI)
    fun isCustomEventEnabled() = on(CUSTOM_EVENT)
    fun isCustomDashboardEnabled() = on(CUSTOM_DASHBOARD)
    fun isBlockMonitorEnabled() = on(BLOCK)
    fun isBlockReportInputEnabled() = on(BLOCK_REPORT_INPUT)
    fun cpuTrackerEnabled() = on(CPU_TRACKER)
    fun comboEnable() = on(COMBO)
    fun comboWriteEnable() = on(COMBO_WRITE)
    fun comboFreezeEnable() = on(COMBO_FREEZE)
}
