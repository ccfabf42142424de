/*
 * Holds one remote configuration payload, with one property per monitoring section, filled by Gson
 * from the JSON keys named in each SerializedName annotation. Gson sets the properties by
 * reflection, so the class needs no constructor arguments and no setter calls. Only commonConfig
 * may be absent; every other section is lateinit and must be present in the payload before
 * anything reads it. The equals and hashCode methods both walk the same property list in the same
 * order, so two instances that carry equal sections compare equal and hash alike.
 */
package com.dalveren.luban.ccms

import com.google.gson.annotations.SerializedName

/**
 * A plain class rather than a data class, so equality and hashing come only from the two
 * hand-written overrides at the end; each new section has to be added to both.
 */
class CcmsDataClass {
    /**
     * This is the only section that is nullable with a null default, so a payload without the
     * common_config key still leaves the object fully readable here.
     */
    @SerializedName("common_config")
    var commonConfig: CcmsApmConfig.CommonConfig? = null

    /**
     * Gson writes the lateinit backing field directly; if the launch_monitor key is missing, the
     * field stays unset and reading it throws UninitializedPropertyAccessException.
     */
    @SerializedName("launch_monitor")
    lateinit var launchMonitor: CcmsApmConfig.LaunchMonitor

    @SerializedName("launch2_monitor")
    lateinit var launch2Monitor: CcmsApmConfig.Launch2Monitor

    @SerializedName("storage_monitor")
    lateinit var storageMonitor: CcmsApmConfig.StorageMonitor

    @SerializedName("ui_monitor")
    lateinit var uiMonitor: CcmsApmConfig.UiMonitor

    @SerializedName("page_monitor")
    lateinit var pageMonitor: CcmsApmConfig.PageMonitor

    @SerializedName("network_monitor")
    lateinit var networkMonitor: CcmsApmConfig.NetworkMonitor

    @SerializedName("tcp_network_monitor")
    lateinit var tcpNetworkMonitor: CcmsApmConfig.TcpNetworkMonitor

    @SerializedName("bugsnag_monitor")
    lateinit var bugsnagMonitor: CcmsApmConfig.BugsnagMonitor

    @SerializedName("custom_event_monitor")
    lateinit var customEventMonitor: CcmsApmConfig.CustomEventMonitor

    @SerializedName("custom_dashboard_monitor")
    lateinit var customDashboardMonitor: CcmsApmConfig.CustomDashboardMonitor

    @SerializedName("image_monitor")
    lateinit var imageMonitor: CcmsApmConfig.ImageMonitor

    @SerializedName("memory_usage_monitor")
    lateinit var memoryUsageMonitor: CcmsApmConfig.MemoryUsageMonitor

    /**
     * The key has no monitor suffix, unlike its neighbours, so the property name and the JSON name
     * differ in shape; the annotation string is what must match the payload.
     */
    @SerializedName("hermes_memory")
    lateinit var hermesMemory: CcmsApmConfig.HermesMemory

    @SerializedName("lcp_monitor")
    lateinit var lcpMonitor: CcmsApmConfig.LcpMonitor

    @SerializedName("block_monitor")
    lateinit var blockMonitor: CcmsApmConfig.BlockMonitor

    @SerializedName("looper_monitor")
    lateinit var looperMonitor: CcmsApmConfig.LooperMonitor

    @SerializedName("io_monitor")
    lateinit var ioMonitor: CcmsApmConfig.IOMonitor

    @SerializedName("koom_monitor")
    lateinit var koomMonitor: CcmsApmConfig.KoomMonitor

    @SerializedName("rnlag_monitor")
    lateinit var rnlagMonitor: CcmsApmConfig.RNLagMonitor

    @SerializedName("rnblock_monitor")
    lateinit var rnBlockMonitor: CcmsApmConfig.RNBlockMonitor

    @SerializedName("device_label_monitor")
    lateinit var deviceLabelMonitor: CcmsApmConfig.DeviceLabelMonitor

    @SerializedName("rn_crash2_monitor")
    lateinit var rnCrash2Monitor: CcmsApmConfig.RnCrash2Monitor

    /**
     * Gson matches the annotation string exactly, so this key has to stay spelled as the incoming
     * JSON spells it even though the property name is spelled differently.
     */
    @SerializedName("applicatin_exit_monitor")
    lateinit var applicationExitMonitor: CcmsApmConfig.ApplicationExitMonitor

    @SerializedName("page_exit_monitor")
    lateinit var pageExitMonitor: CcmsApmConfig.PageExitMonitor

    @SerializedName("fast_profile_monitor")
    lateinit var fastProfileMonitor: CcmsApmConfig.FastProfileMonitor

    @SerializedName("js_profile_monitor")
    lateinit var jsProfileMonitor: CcmsApmConfig.JSProfileMonitor

    @SerializedName("dre_error_monitor")
    lateinit var dreErrorMonitor: CcmsApmConfig.DreErrorMonitor

    @SerializedName("dre_non_fatal_monitor")
    lateinit var dreNonFatalMonitor: CcmsApmConfig.DreNonFatalMonitor

    @SerializedName("dre_critical_non_fatal_monitor")
    lateinit var dreCriticalNonFatalMonitor: CcmsApmConfig.DreCriticalNonFatalMonitor

    @SerializedName("denominator_report_monitor")
    lateinit var denominatorReportMonitor: CcmsApmConfig.DenominatorReportMonitor

    /**
     * Same lateinit rule as the monitor sections: log_report must be in the payload or any read of
     * logReport throws.
     */
    @SerializedName("log_report")
    lateinit var logReport: CcmsApmConfig.LogReport

    @SerializedName("lock_monitor")
    lateinit var lockMonitor: CcmsApmConfig.LockMonitor

    @SerializedName("full_load_monitor")
    lateinit var fullLoadMonitor: CcmsApmConfig.FullLoadMonitor

    @SerializedName("cpu_monitor")
    lateinit var cpuMonitor: CcmsApmConfig.CpuMonitor

    @SerializedName("focus_window_monitor")
    lateinit var focusWindowMonitor: CcmsApmConfig.FocusWindowMonitor

    @SerializedName("native_monitor")
    lateinit var nativeMonitor: CcmsApmConfig.NativeMonitor

    /**
     * Last section, and the last one checked in both equals and hashCode; a new property added
     * below it needs a matching line in each.
     */
    @SerializedName("power_monitor")
    lateinit var powerMonitor: CcmsApmConfig.PowerMonitor

    /**
     * Compares section by section and returns false at the first difference. Each comparison uses
     * that section type's own equals.
     */
    override fun equals(other: Any?): Boolean {
        // Identity shortcut: the same instance is equal without reading any property, so it never
        // touches an unset lateinit field.
        if (this === other) return true
        // Any other type, and null, is rejected here before the cast to CcmsDataClass is relied on
        // below.
        if (other !is CcmsDataClass) return false

        // Kotlin's != on a nullable property is null-aware, so two null commonConfig values count
        // as equal and null against non-null counts as different.
        if (commonConfig != other.commonConfig) return false
        // From here on every read is of a lateinit property; if either object lacks one of these
        // sections, the comparison throws instead of returning false.
        if (launchMonitor != other.launchMonitor) return false
        if (launch2Monitor != other.launch2Monitor) return false
        if (storageMonitor != other.storageMonitor) return false
        if (uiMonitor != other.uiMonitor) return false
        if (pageMonitor != other.pageMonitor) return false
        if (networkMonitor != other.networkMonitor) return false
        if (tcpNetworkMonitor != other.tcpNetworkMonitor) return false
        if (bugsnagMonitor != other.bugsnagMonitor) return false
        if (customEventMonitor != other.customEventMonitor) return false
        if (customDashboardMonitor != other.customDashboardMonitor) return false
        if (imageMonitor != other.imageMonitor) return false
        if (memoryUsageMonitor != other.memoryUsageMonitor) return false
        if (hermesMemory != other.hermesMemory) return false
        if (lcpMonitor != other.lcpMonitor) return false
        if (blockMonitor != other.blockMonitor) return false
        if (looperMonitor != other.looperMonitor) return false
        if (ioMonitor != other.ioMonitor) return false
        if (koomMonitor != other.koomMonitor) return false
        if (rnlagMonitor != other.rnlagMonitor) return false
        if (rnBlockMonitor != other.rnBlockMonitor) return false
        if (deviceLabelMonitor != other.deviceLabelMonitor) return false
        if (rnCrash2Monitor != other.rnCrash2Monitor) return false
        if (applicationExitMonitor != other.applicationExitMonitor) return false
        if (pageExitMonitor != other.pageExitMonitor) return false
        if (fastProfileMonitor != other.fastProfileMonitor) return false
        if (jsProfileMonitor != other.jsProfileMonitor) return false
        if (dreErrorMonitor != other.dreErrorMonitor) return false
        if (dreNonFatalMonitor != other.dreNonFatalMonitor) return false
        if (dreCriticalNonFatalMonitor != other.dreCriticalNonFatalMonitor) return false
        if (denominatorReportMonitor != other.denominatorReportMonitor) return false
        if (logReport != other.logReport) return false
        if (lockMonitor != other.lockMonitor) return false
        if (fullLoadMonitor != other.fullLoadMonitor) return false
        if (cpuMonitor != other.cpuMonitor) return false
        if (focusWindowMonitor != other.focusWindowMonitor) return false
        if (nativeMonitor != other.nativeMonitor) return false
        if (powerMonitor != other.powerMonitor) return false

        // Reached only when all thirty-eight properties matched.
        return true
    }

    /**
     * Folds every section's hash into one Int with the usual multiply-by-31 scheme, visiting
     * properties in the same order as equals so that equal objects give equal hashes.
     */
    override fun hashCode(): Int {
        // A null commonConfig contributes 0 as the seed, matching equals, which treats two nulls
        // as equal.
        var result = commonConfig?.hashCode() ?: 0
        // Worked example with two steps: seed 1 and a next hash of 2 give 31 * 1 + 2 = 33. Int
        // multiplication wraps on overflow, so large intermediate values stay valid hash inputs.
        result = 31 * result + launchMonitor.hashCode()
        result = 31 * result + launch2Monitor.hashCode()
        result = 31 * result + storageMonitor.hashCode()
        result = 31 * result + uiMonitor.hashCode()
        result = 31 * result + pageMonitor.hashCode()
        result = 31 * result + networkMonitor.hashCode()
        result = 31 * result + tcpNetworkMonitor.hashCode()
        result = 31 * result + bugsnagMonitor.hashCode()
        result = 31 * result + customEventMonitor.hashCode()
        result = 31 * result + customDashboardMonitor.hashCode()
        result = 31 * result + imageMonitor.hashCode()
        result = 31 * result + memoryUsageMonitor.hashCode()
        result = 31 * result + hermesMemory.hashCode()
        result = 31 * result + lcpMonitor.hashCode()
        result = 31 * result + blockMonitor.hashCode()
        result = 31 * result + looperMonitor.hashCode()
        result = 31 * result + ioMonitor.hashCode()
        result = 31 * result + koomMonitor.hashCode()
        result = 31 * result + rnlagMonitor.hashCode()
        result = 31 * result + rnBlockMonitor.hashCode()
        result = 31 * result + deviceLabelMonitor.hashCode()
        result = 31 * result + rnCrash2Monitor.hashCode()
        result = 31 * result + applicationExitMonitor.hashCode()
        result = 31 * result + pageExitMonitor.hashCode()
        result = 31 * result + fastProfileMonitor.hashCode()
        result = 31 * result + jsProfileMonitor.hashCode()
        result = 31 * result + dreErrorMonitor.hashCode()
        result = 31 * result + dreNonFatalMonitor.hashCode()
        result = 31 * result + dreCriticalNonFatalMonitor.hashCode()
        result = 31 * result + denominatorReportMonitor.hashCode()
        result = 31 * result + logReport.hashCode()
        result = 31 * result + lockMonitor.hashCode()
        result = 31 * result + fullLoadMonitor.hashCode()
        result = 31 * result + cpuMonitor.hashCode()
        result = 31 * result + focusWindowMonitor.hashCode()
        result = 31 * result + nativeMonitor.hashCode()
        // Like every line above it, this reads a lateinit property, so hashing an object whose
        // payload lacked power_monitor throws.
        result = 31 * result + powerMonitor.hashCode()
        // The result depends on property order; reordering these lines changes every hash but not
        // equality.
        return result
    }
}
