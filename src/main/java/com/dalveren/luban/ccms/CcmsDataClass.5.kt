/*
 * Bundles one nullable common config and twenty-nine non-null per-monitor configs into a single
 * mutable value, so each monitor's settings can be read as a typed property. Only the primary
 * constructor stores anything. Every secondary constructor forwards straight to it, passing its
 * own arguments in the same positions and a DEFAULT_ constant for each trailing field it does not
 * take. As a data class, its equals, hashCode, toString, copy and componentN functions come from
 * all thirty primary properties, so defaulted fields take part too. Every property is a var, so
 * any holder can swap a monitor's config later.
 */
package com.dalveren.luban.ccms

import com.dalveren.luban.ccms.CcmsApmConfig.ApplicationExitMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.BlockMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.BugsnagMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.CommonConfig
import com.dalveren.luban.ccms.CcmsApmConfig.CustomDashboardMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.CustomEventMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.DeviceLabelMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.DreCriticalNonFatalMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.DreErrorMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.DreNonFatalMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.FastProfileMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.HermesMemory
import com.dalveren.luban.ccms.CcmsApmConfig.IOMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.ImageMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.JSProfileMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.KoomMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.LcpMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.Launch2Monitor
import com.dalveren.luban.ccms.CcmsApmConfig.LaunchMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.LooperMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.MemoryUsageMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.NetworkMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.PageExitMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.PageMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.RNBlockMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.RNLagMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.RnCrash2Monitor
import com.dalveren.luban.ccms.CcmsApmConfig.StorageMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.TcpNetworkMonitor
import com.dalveren.luban.ccms.CcmsApmConfig.UiMonitor

/**
 * Holds the APM monitor configs. The secondary constructors take the configs up to a given
 * monitor and fill the remaining ones with their defaults.
 */
data class CcmsDataClass(
    var config: CommonConfig?,
    var launchMonitor: LaunchMonitor,
    var launch2Monitor: Launch2Monitor,
    var storageMonitor: StorageMonitor,
    var uiMonitor: UiMonitor,
    var pageMonitor: PageMonitor,
    var networkMonitor: NetworkMonitor,
    var tcpNetworkMonitor: TcpNetworkMonitor,
    var bugsnagMonitor: BugsnagMonitor,
    var customEventMonitor: CustomEventMonitor,
    var customDashboardMonitor: CustomDashboardMonitor,
    var imageMonitor: ImageMonitor,
    var memoryUsageMonitor: MemoryUsageMonitor,
    var hermesMemory: HermesMemory,
    var lcpMonitor: LcpMonitor,
    var blockMonitor: BlockMonitor,
    var looperMonitor: LooperMonitor,
    var ioMonitor: IOMonitor,
    var koomMonitor: KoomMonitor,
    var rnlagMonitor: RNLagMonitor,
    var rnBlockMonitor: RNBlockMonitor,
    var deviceLabelMonitor: DeviceLabelMonitor,
    var rnCrash2Monitor: RnCrash2Monitor,
    var applicationExitMonitor: ApplicationExitMonitor,
    var pageExitMonitor: PageExitMonitor,
    var fastProfileMonitor: FastProfileMonitor,
    var jsProfileMonitor: JSProfileMonitor,
    var dreErrorMonitor: DreErrorMonitor,
    var dreNonFatalMonitor: DreNonFatalMonitor,
    var dreCriticalNonFatalMonitor: DreCriticalNonFatalMonitor,
) {
    /**
     * Takes twenty-six arguments: the config plus the twenty-five monitors through
     * fastProfileMonitor. It fills jsProfileMonitor, dreErrorMonitor, dreNonFatalMonitor and
     * dreCriticalNonFatalMonitor from their DEFAULT_ constants. Kotlin tells the overloads apart
     * only by argument count: 26, 27, 28 and 29 for the secondaries and 30 for the primary. A
     * positional call with twenty-six arguments resolves here. Every parameter has its own type,
     * so swapping two positions fails to compile rather than putting a config into the wrong
     * field.
     */
    constructor(
        config: CommonConfig?,
        launchMonitor: LaunchMonitor,
        launch2Monitor: Launch2Monitor,
        storageMonitor: StorageMonitor,
        uiMonitor: UiMonitor,
        pageMonitor: PageMonitor,
        networkMonitor: NetworkMonitor,
        tcpNetworkMonitor: TcpNetworkMonitor,
        bugsnagMonitor: BugsnagMonitor,
        customEventMonitor: CustomEventMonitor,
        customDashboardMonitor: CustomDashboardMonitor,
        imageMonitor: ImageMonitor,
        memoryUsageMonitor: MemoryUsageMonitor,
        hermesMemory: HermesMemory,
        lcpMonitor: LcpMonitor,
        blockMonitor: BlockMonitor,
        looperMonitor: LooperMonitor,
        ioMonitor: IOMonitor,
        koomMonitor: KoomMonitor,
        rnlagMonitor: RNLagMonitor,
        rnBlockMonitor: RNBlockMonitor,
        deviceLabelMonitor: DeviceLabelMonitor,
        rnCrash2Monitor: RnCrash2Monitor,
        applicationExitMonitor: ApplicationExitMonitor,
        pageExitMonitor: PageExitMonitor,
        fastProfileMonitor: FastProfileMonitor
    ) : this(config,
        launchMonitor,
        launch2Monitor,
        storageMonitor,
        uiMonitor,
        pageMonitor,
        networkMonitor,
        tcpNetworkMonitor,
        bugsnagMonitor,
        customEventMonitor,
        customDashboardMonitor,
        imageMonitor,
        memoryUsageMonitor,
        hermesMemory,
        lcpMonitor,
        blockMonitor,
        looperMonitor,
        ioMonitor,
        koomMonitor,
        rnlagMonitor,
        rnBlockMonitor,
        deviceLabelMonitor,
        rnCrash2Monitor,
        applicationExitMonitor,
        pageExitMonitor,
        fastProfileMonitor,
        DEFAULT_JS_PROFILE_MONITOR,
        DEFAULT_DRE_ERROR_MONITOR,
        DEFAULT_DRE_NON_FATAL_MONITOR,
        DEFAULT_DRE_CRITICAL_NON_FATAL_MONITOR,)

    /**
     * Takes twenty-seven arguments, adding jsProfileMonitor after fastProfileMonitor, and defaults
     * only the three Dre monitors. It delegates to the primary directly rather than chaining
     * through the twenty-six-argument constructor, so editing the defaults in one secondary
     * constructor leaves the others unchanged. Equality only sees stored values, not the
     * constructor used. An instance built here therefore equals one built by the primary with the
     * same twenty-seven arguments followed by the same three DEFAULT_ values.
     */
    constructor(
        config: CommonConfig?,
        launchMonitor: LaunchMonitor,
        launch2Monitor: Launch2Monitor,
        storageMonitor: StorageMonitor,
        uiMonitor: UiMonitor,
        pageMonitor: PageMonitor,
        networkMonitor: NetworkMonitor,
        tcpNetworkMonitor: TcpNetworkMonitor,
        bugsnagMonitor: BugsnagMonitor,
        customEventMonitor: CustomEventMonitor,
        customDashboardMonitor: CustomDashboardMonitor,
        imageMonitor: ImageMonitor,
        memoryUsageMonitor: MemoryUsageMonitor,
        hermesMemory: HermesMemory,
        lcpMonitor: LcpMonitor,
        blockMonitor: BlockMonitor,
        looperMonitor: LooperMonitor,
        ioMonitor: IOMonitor,
        koomMonitor: KoomMonitor,
        rnlagMonitor: RNLagMonitor,
        rnBlockMonitor: RNBlockMonitor,
        deviceLabelMonitor: DeviceLabelMonitor,
        rnCrash2Monitor: RnCrash2Monitor,
        applicationExitMonitor: ApplicationExitMonitor,
        pageExitMonitor: PageExitMonitor,
        fastProfileMonitor: FastProfileMonitor,
        jsProfileMonitor: JSProfileMonitor,
    ) : this(
        config,
        launchMonitor,
        launch2Monitor,
        storageMonitor,
        uiMonitor,
        pageMonitor,
        networkMonitor,
        tcpNetworkMonitor,
        bugsnagMonitor,
        customEventMonitor,
        customDashboardMonitor,
        imageMonitor,
        memoryUsageMonitor,
        hermesMemory,
        lcpMonitor,
        blockMonitor,
        looperMonitor,
        ioMonitor,
        koomMonitor,
        rnlagMonitor,
        rnBlockMonitor,
        deviceLabelMonitor,
        rnCrash2Monitor,
        applicationExitMonitor,
        pageExitMonitor,
        fastProfileMonitor,
        jsProfileMonitor,
        DEFAULT_DRE_ERROR_MONITOR,
        DEFAULT_DRE_NON_FATAL_MONITOR,
        DEFAULT_DRE_CRITICAL_NON_FATAL_MONITOR,
    )

    /**
     * Takes twenty-eight arguments, ending with dreErrorMonitor, and defaults dreNonFatalMonitor
     * and dreCriticalNonFatalMonitor. Appending a new monitor to the primary constructor changes
     * its count from 30 to 31, which breaks every existing thirty-argument call. To keep those
     * calls compiling, add a secondary constructor that takes the current thirty parameters. Also
     * add one more DEFAULT_ argument at the end of every secondary constructor's delegation list,
     * including this one.
     */
    constructor(
        config: CommonConfig?,
        launchMonitor: LaunchMonitor,
        launch2Monitor: Launch2Monitor,
        storageMonitor: StorageMonitor,
        uiMonitor: UiMonitor,
        pageMonitor: PageMonitor,
        networkMonitor: NetworkMonitor,
        tcpNetworkMonitor: TcpNetworkMonitor,
        bugsnagMonitor: BugsnagMonitor,
        customEventMonitor: CustomEventMonitor,
        customDashboardMonitor: CustomDashboardMonitor,
        imageMonitor: ImageMonitor,
        memoryUsageMonitor: MemoryUsageMonitor,
        hermesMemory: HermesMemory,
        lcpMonitor: LcpMonitor,
        blockMonitor: BlockMonitor,
        looperMonitor: LooperMonitor,
        ioMonitor: IOMonitor,
        koomMonitor: KoomMonitor,
        rnlagMonitor: RNLagMonitor,
        rnBlockMonitor: RNBlockMonitor,
        deviceLabelMonitor: DeviceLabelMonitor,
        rnCrash2Monitor: RnCrash2Monitor,
        applicationExitMonitor: ApplicationExitMonitor,
        pageExitMonitor: PageExitMonitor,
        fastProfileMonitor: FastProfileMonitor,
        jsProfileMonitor: JSProfileMonitor,
        dreErrorMonitor: DreErrorMonitor,
    ) : this(
        config,
        launchMonitor,
        launch2Monitor,
        storageMonitor,
        uiMonitor,
        pageMonitor,
        networkMonitor,
        tcpNetworkMonitor,
        bugsnagMonitor,
        customEventMonitor,
        customDashboardMonitor,
        imageMonitor,
        memoryUsageMonitor,
        hermesMemory,
        lcpMonitor,
        blockMonitor,
        looperMonitor,
        ioMonitor,
        koomMonitor,
        rnlagMonitor,
        rnBlockMonitor,
        deviceLabelMonitor,
        rnCrash2Monitor,
        applicationExitMonitor,
        pageExitMonitor,
        fastProfileMonitor,
        jsProfileMonitor,
        dreErrorMonitor,
        DEFAULT_DRE_NON_FATAL_MONITOR,
        DEFAULT_DRE_CRITICAL_NON_FATAL_MONITOR,
    )

    /**
     * Takes twenty-nine arguments, every field except dreCriticalNonFatalMonitor, which is always
     * taken from DEFAULT_DRE_CRITICAL_NON_FATAL_MONITOR here. To supply a custom critical
     * non-fatal config, call the primary constructor with all thirty arguments. Alternatively,
     * call copy(dreCriticalNonFatalMonitor = ...) on an instance built here, because copy takes
     * each primary property as a named parameter defaulting to its current value. Since the field
     * is a var, it can also simply be assigned after construction.
     */
    constructor(
        config: CommonConfig?,
        launchMonitor: LaunchMonitor,
        launch2Monitor: Launch2Monitor,
        storageMonitor: StorageMonitor,
        uiMonitor: UiMonitor,
        pageMonitor: PageMonitor,
        networkMonitor: NetworkMonitor,
        tcpNetworkMonitor: TcpNetworkMonitor,
        bugsnagMonitor: BugsnagMonitor,
        customEventMonitor: CustomEventMonitor,
        customDashboardMonitor: CustomDashboardMonitor,
        imageMonitor: ImageMonitor,
        memoryUsageMonitor: MemoryUsageMonitor,
        hermesMemory: HermesMemory,
        lcpMonitor: LcpMonitor,
        blockMonitor: BlockMonitor,
        looperMonitor: LooperMonitor,
        ioMonitor: IOMonitor,
        koomMonitor: KoomMonitor,
        rnlagMonitor: RNLagMonitor,
        rnBlockMonitor: RNBlockMonitor,
        deviceLabelMonitor: DeviceLabelMonitor,
        rnCrash2Monitor: RnCrash2Monitor,
        applicationExitMonitor: ApplicationExitMonitor,
        pageExitMonitor: PageExitMonitor,
        fastProfileMonitor: FastProfileMonitor,
        jsProfileMonitor: JSProfileMonitor,
        dreErrorMonitor: DreErrorMonitor,
        dreNonFatalMonitor: DreNonFatalMonitor,
    ) : this(
        config,
        launchMonitor,
        launch2Monitor,
        storageMonitor,
        uiMonitor,
        pageMonitor,
        networkMonitor,
        tcpNetworkMonitor,
        bugsnagMonitor,
        customEventMonitor,
        customDashboardMonitor,
        imageMonitor,
        memoryUsageMonitor,
        hermesMemory,
        lcpMonitor,
        blockMonitor,
        looperMonitor,
        ioMonitor,
        koomMonitor,
        rnlagMonitor,
        rnBlockMonitor,
        deviceLabelMonitor,
        rnCrash2Monitor,
        applicationExitMonitor,
        pageExitMonitor,
        fastProfileMonitor,
        jsProfileMonitor,
        dreErrorMonitor,
        dreNonFatalMonitor,
        DEFAULT_DRE_CRITICAL_NON_FATAL_MONITOR,
    )

}
