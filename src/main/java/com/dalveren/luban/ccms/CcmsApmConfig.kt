/*
 * Holds one shared set of monitoring configuration sections, each a nullable property whose JSON
 * key is fixed by Gson's SerializedName annotation. Every section starts as null and stays null
 * until something assigns it, so code that reads a section must handle it being absent.
 */
package com.dalveren.luban.ccms

import com.google.gson.annotations.SerializedName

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

    @SerializedName("rnlag_monitor")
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
}
