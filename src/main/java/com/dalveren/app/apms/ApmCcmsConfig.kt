/*
 * The CCMS configuration that ApmHelper hands to the LuBan SDK: every monitor section at its
 * built-in defaults. Users excluded from monitoring get the same sections with every sample rate
 * set to 0.
 */
package com.dalveren.app.apms

import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.ccms.CcmsDataClass
import com.dalveren.luban.ccms.ISampleCcmsConfig

internal object ApmCcmsConfig {

    fun defaultCcms(): CcmsDataClass = build(sampled = true)

    fun excludedUserCcms(): CcmsDataClass = build(sampled = false)

    private fun build(sampled: Boolean): CcmsDataClass {
        // A section with its own sample rate is switched off for excluded users.
        fun <T> T.s(): T = apply { if (!sampled) (this as? ISampleCcmsConfig)?.sampleRate = 0 }
        return CcmsDataClass(
            CcmsApmConfig.CommonConfig(),
            CcmsApmConfig.LaunchMonitor().s(),
            CcmsApmConfig.Launch2Monitor().s(),
            CcmsApmConfig.StorageMonitor().s(),
            CcmsApmConfig.UiMonitor().s(),
            CcmsApmConfig.PageMonitor().s(),
            CcmsApmConfig.NetworkMonitor().s(),
            CcmsApmConfig.TcpNetworkMonitor().s(),
            CcmsApmConfig.BugsnagMonitor().s(),
            CcmsApmConfig.CustomEventMonitor().s(),
            CcmsApmConfig.CustomDashboardMonitor().s(),
            CcmsApmConfig.ImageMonitor().s(),
            CcmsApmConfig.MemoryUsageMonitor().s(),
            CcmsApmConfig.HermesMemory().s(),
            CcmsApmConfig.LcpMonitor().s(),
            CcmsApmConfig.BlockMonitor().s(),
            CcmsApmConfig.LooperMonitor().s(),
            CcmsApmConfig.IOMonitor().s(),
            CcmsApmConfig.KoomMonitor().s(),
            CcmsApmConfig.RNLagMonitor().s(),
            CcmsApmConfig.RNBlockMonitor().s(),
            CcmsApmConfig.DeviceLabelMonitor().s(),
            CcmsApmConfig.RnCrash2Monitor().s(),
            CcmsApmConfig.ApplicationExitMonitor().s(),
            CcmsApmConfig.PageExitMonitor().s(),
            CcmsApmConfig.FastProfileMonitor().s(),
            CcmsApmConfig.JSProfileMonitor().s(),
            CcmsApmConfig.DreErrorMonitor().s(),
            CcmsApmConfig.DreNonFatalMonitor().s(),
            CcmsApmConfig.DreCriticalNonFatalMonitor().s(),
            CcmsApmConfig.DenominatorReportMonitor().s(),
            CcmsApmConfig.LogReport().s(),
            CcmsApmConfig.LockMonitor().s(),
            CcmsApmConfig.FullLoadMonitor().s(),
            CcmsApmConfig.CpuMonitor().s(),
            CcmsApmConfig.FocusWindowMonitor().apply {
                sampleWhiteList = emptyList(); darkModeWhiteList = emptyList(); specialModelMap = emptyMap()
                osVersionWhiteList = emptyList(); pageBlackList = emptyList()
            }.s(),
            CcmsApmConfig.NativeMonitor().apply {
                sampleWhiteList = emptyList(); soList = emptyList(); metric = CcmsApmConfig.NativeMonitor.NMMetric()
                log = CcmsApmConfig.NativeMonitor.NMLog(); ceiling = CcmsApmConfig.NativeMonitor.NMCeiling()
                upload = CcmsApmConfig.NativeMonitor.NMUpload(); maps = CcmsApmConfig.NativeMonitor.MAPS()
            }.s(),
            CcmsApmConfig.PowerMonitor().s(),
        )
    }
}
