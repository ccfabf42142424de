/*
 * Groups one settings object per monitor type from CcmsApmConfig into a single immutable value, so
 * the whole set can be built, compared and copied as one unit. Each field starts from that type's
 * own default instance, so callers pass only what differs.
 */
package com.dalveren.luban.ccms

import com.dalveren.luban.ccms.CcmsApmConfig.BlockMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.BugsnagMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.CommonConfig
import com.dalveren.luban.ccms.CcmsApmConfig.CustomDashboardMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.CustomEventMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.HermesMemory
import com.dalveren.luban.ccms.CcmsApmConfig.IOMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.ImageMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.KoomMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.Launch2Monitor
import com.dalveren.luban.ccms.CcmsApmConfig.LaunchMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.LcpMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.LooperMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.MemoryUsageMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.NetworkMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.PageMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.StorageMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.TcpNetworkMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.UiMonitor

data class CcmsDataClass @JvmOverloads constructor(
    val config: CommonConfig? = CommonConfig(),
    val launchMonitor: LaunchMonitor = LaunchMonitor(),
    val launch2Monitor: Launch2Monitor = Launch2Monitor(),
    val storageMonitor: StorageMonitor = StorageMonitor(),
    val uiMonitor: UiMonitor = UiMonitor(),
    val pageMonitor: PageMonitor = PageMonitor(),
    val networkMonitor: NetworkMonitor = NetworkMonitor(),
    val tcpNetworkMonitor: TcpNetworkMonitor = TcpNetworkMonitor(),
    val bugsnagMonitor: BugsnagMonitor = BugsnagMonitor(),
    val customEventMonitor: CustomEventMonitor = CustomEventMonitor(),
    val customDashboardMonitor: CustomDashboardMonitor = CustomDashboardMonitor(),
    val imageMonitor: ImageMonitor = ImageMonitor(),

    val memoryUsageMonitor: MemoryUsageMonitor = MemoryUsageMonitor(),

    val hermesMemory: HermesMemory = HermesMemory(),

    val lcpMonitor: LcpMonitor = LcpMonitor(),

    val blockMonitor: BlockMonitor = BlockMonitor(),

    val looperMonitor: LooperMonitor = LooperMonitor(),

    val ioMonitor: IOMonitor = IOMonitor(),

    val koomMonitor: KoomMonitor = KoomMonitor()
)
