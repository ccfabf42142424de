/*
 * Holds one set of APM monitor configurations: the common config (which may be null), nineteen
 * monitor objects that must be non-null, and eighteen more monitors that are nullable and default
 * to null. Every secondary constructor forwards its arguments by position to the primary
 * constructor, so every instance is built by the primary one. The generated equals, hashCode,
 * toString, copy and componentN functions therefore cover all thirty-eight properties, whichever
 * constructor was used. All properties are var, so callers can fill in or replace a monitor after
 * construction, and the change shows up in equality and copies.
 */
package com.dalveren.luban.ccms

/**
 * The secondary constructors take a growing list of monitor configurations and pass them on to
 * the primary constructor, leaving the remaining monitors at their default values.
 */

data class CcmsDataClass(
    var config: CcmsApmConfig.CommonConfig?,
    var launchMonitor: CcmsApmConfig.LaunchMonitor,
    var launch2Monitor: CcmsApmConfig.Launch2Monitor,
    var storageMonitor: CcmsApmConfig.StorageMonitor,
    var uiMonitor: CcmsApmConfig.UiMonitor,
    var pageMonitor: CcmsApmConfig.PageMonitor,
    var networkMonitor: CcmsApmConfig.NetworkMonitor,
    var tcpNetworkMonitor: CcmsApmConfig.TcpNetworkMonitor,
    var bugsnagMonitor: CcmsApmConfig.BugsnagMonitor,
    var customEventMonitor: CcmsApmConfig.CustomEventMonitor,
    var customDashboardMonitor: CcmsApmConfig.CustomDashboardMonitor,
    var imageMonitor: CcmsApmConfig.ImageMonitor,
    var memoryUsageMonitor: CcmsApmConfig.MemoryUsageMonitor,
    var hermesMemory: CcmsApmConfig.HermesMemory,
    var lcpMonitor: CcmsApmConfig.LcpMonitor,
    var blockMonitor: CcmsApmConfig.BlockMonitor,
    var looperMonitor: CcmsApmConfig.LooperMonitor,
    var ioMonitor: CcmsApmConfig.IOMonitor,
    var koomMonitor: CcmsApmConfig.KoomMonitor,
    var rNLagMonitor: CcmsApmConfig.RNLagMonitor,
    var rNBlockMonitor: CcmsApmConfig.RNBlockMonitor? = null,
    var deviceLabelMonitor: CcmsApmConfig.DeviceLabelMonitor? = null,
    var rnCrash2Monitor: CcmsApmConfig.RnCrash2Monitor? = null,
    var applicationExitMonitor: CcmsApmConfig.ApplicationExitMonitor? = null,
    var pageExitMonitor: CcmsApmConfig.PageExitMonitor? = null,
    var fdMonitor: CcmsApmConfig.FdMonitor? = null,
    var threadMonitor: CcmsApmConfig.ThreadMonitor? = null,
    var hprofUploadMonitor: CcmsApmConfig.HprofUploadMonitor? = null,
    var externalElementExposureMonitor: CcmsApmConfig.ElementExposureMonitor? = null,
    var appErrorReportMonitor: CcmsApmConfig.AppErrorReportMonitor? = null,
    var crashGuardMonitor: CcmsApmConfig.CrashGuardMonitor? = null,
    var webViewMonitor: CcmsApmConfig.WebViewMonitor? = null,
    var iosApplicationExitMonitor: CcmsApmConfig.IOSApplicationExitMonitor? = null,
    var iosGameOOMMonitor: CcmsApmConfig.IOSGameOOMMonitor? = null,
    var iosGameFPSMonitor: CcmsApmConfig.IOSGameFPSMonitor? = null,
    var iosKillMemMonitor: CcmsApmConfig.IOSKillMemMonitor? = null,
    var iosFatalExceptionMonitor: CcmsApmConfig.IOSFatalExceptionMonitor? = null,
    var iosJETSAMMonitor: CcmsApmConfig.IOSJETSAMMonitor? = null
){
    // Shortest overload, taking exactly the twenty parameters the primary constructor requires;
    // all eighteen nullable monitors, from rNBlockMonitor to iosJETSAMMonitor, stay null. When
    // Kotlin code passes these twenty arguments by position, overload resolution prefers this
    // constructor over the primary, because a candidate that needs no default values wins. With
    // named arguments, the last parameter must be spelled rnlagMonitor to match this overload; the
    // primary spells it rNLagMonitor. Arguments are forwarded strictly by position, so the order
    // here must keep matching the primary list.
    constructor(config: CcmsApmConfig.CommonConfig?, launchMonitor: CcmsApmConfig.LaunchMonitor, launch2Monitor: CcmsApmConfig.Launch2Monitor, storageMonitor: CcmsApmConfig.StorageMonitor, uiMonitor: CcmsApmConfig.UiMonitor, pageMonitor: CcmsApmConfig.PageMonitor, networkMonitor: CcmsApmConfig.NetworkMonitor, tcpNetworkMonitor: CcmsApmConfig.TcpNetworkMonitor, bugsnagMonitor: CcmsApmConfig.BugsnagMonitor, customEventMonitor: CcmsApmConfig.CustomEventMonitor, customDashboardMonitor: CcmsApmConfig.CustomDashboardMonitor, imageMonitor: CcmsApmConfig.ImageMonitor, memoryUsageMonitor: CcmsApmConfig.MemoryUsageMonitor, hermesMemory: CcmsApmConfig.HermesMemory, lcpMonitor: CcmsApmConfig.LcpMonitor, blockMonitor: CcmsApmConfig.BlockMonitor, looperMonitor: CcmsApmConfig.LooperMonitor, ioMonitor: CcmsApmConfig.IOMonitor, koomMonitor: CcmsApmConfig.KoomMonitor, rnlagMonitor: CcmsApmConfig.RNLagMonitor) : this(
        config,
        launchMonitor,
        launch2Monitor,
        storageMonitor,
        uiMonitor, pageMonitor,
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
        null)
    // Adds rnBlockMonitor as the twenty-first argument, which fills rNBlockMonitor and leaves the
    // remaining seventeen monitors, deviceLabelMonitor through iosJETSAMMonitor, null. The
    // parameter is declared non-null, so a Kotlin caller that wants rNBlockMonitor to be null must
    // use the shorter overload or the primary constructor instead. A Java caller that passes 21
    // arguments resolves to this constructor. There is no @JvmOverloads, so Java sees only these
    // explicit overloads and the full thirty-eight-parameter primary signature.
    constructor(config: CcmsApmConfig.CommonConfig?, launchMonitor: CcmsApmConfig.LaunchMonitor, launch2Monitor: CcmsApmConfig.Launch2Monitor, storageMonitor: CcmsApmConfig.StorageMonitor, uiMonitor: CcmsApmConfig.UiMonitor, pageMonitor: CcmsApmConfig.PageMonitor, networkMonitor: CcmsApmConfig.NetworkMonitor, tcpNetworkMonitor: CcmsApmConfig.TcpNetworkMonitor, bugsnagMonitor: CcmsApmConfig.BugsnagMonitor, customEventMonitor: CcmsApmConfig.CustomEventMonitor, customDashboardMonitor: CcmsApmConfig.CustomDashboardMonitor, imageMonitor: CcmsApmConfig.ImageMonitor, memoryUsageMonitor: CcmsApmConfig.MemoryUsageMonitor, hermesMemory: CcmsApmConfig.HermesMemory, lcpMonitor: CcmsApmConfig.LcpMonitor, blockMonitor: CcmsApmConfig.BlockMonitor, looperMonitor: CcmsApmConfig.LooperMonitor, ioMonitor: CcmsApmConfig.IOMonitor, koomMonitor: CcmsApmConfig.KoomMonitor, rnlagMonitor: CcmsApmConfig.RNLagMonitor, rnBlockMonitor: CcmsApmConfig.RNBlockMonitor) : this(
        config,
        launchMonitor,
        launch2Monitor,
        storageMonitor,
        uiMonitor,
        pageMonitor,
        networkMonitor, tcpNetworkMonitor,
        bugsnagMonitor,
        customEventMonitor,
        customDashboardMonitor,
        imageMonitor,
        memoryUsageMonitor,
        hermesMemory,
        lcpMonitor,
        blockMonitor,
        looperMonitor,
        ioMonitor, koomMonitor, rnlagMonitor, rnBlockMonitor, null)
    // Takes twenty-two arguments, filling rNBlockMonitor and deviceLabelMonitor as non-null
    // values; the sixteen properties from rnCrash2Monitor to iosJETSAMMonitor keep their null
    // default. For example, a caller passing a DeviceLabelMonitor here gets an instance whose
    // fdMonitor, threadMonitor and all iOS monitors are null. Any code reading them must handle
    // that.
    constructor(config: CcmsApmConfig.CommonConfig?, launchMonitor: CcmsApmConfig.LaunchMonitor, launch2Monitor: CcmsApmConfig.Launch2Monitor, storageMonitor: CcmsApmConfig.StorageMonitor, uiMonitor: CcmsApmConfig.UiMonitor, pageMonitor: CcmsApmConfig.PageMonitor, networkMonitor: CcmsApmConfig.NetworkMonitor, tcpNetworkMonitor: CcmsApmConfig.TcpNetworkMonitor, bugsnagMonitor: CcmsApmConfig.BugsnagMonitor, customEventMonitor: CcmsApmConfig.CustomEventMonitor, customDashboardMonitor: CcmsApmConfig.CustomDashboardMonitor, imageMonitor: CcmsApmConfig.ImageMonitor, memoryUsageMonitor: CcmsApmConfig.MemoryUsageMonitor, hermesMemory: CcmsApmConfig.HermesMemory, lcpMonitor: CcmsApmConfig.LcpMonitor, blockMonitor: CcmsApmConfig.BlockMonitor, looperMonitor: CcmsApmConfig.LooperMonitor, ioMonitor: CcmsApmConfig.IOMonitor, koomMonitor: CcmsApmConfig.KoomMonitor, rnlagMonitor: CcmsApmConfig.RNLagMonitor, rnBlockMonitor: CcmsApmConfig.RNBlockMonitor, deviceLabelMonitor: CcmsApmConfig.DeviceLabelMonitor) : this(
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
        ioMonitor, koomMonitor, rnlagMonitor, rnBlockMonitor, deviceLabelMonitor, null)

    // Twenty-three arguments: rnCrash2Monitor is added in the twenty-third position, matching the
    // primary order where it follows deviceLabelMonitor. Fifteen monitors, from
    // applicationExitMonitor onward, stay null. Swapping two arguments of different types would
    // fail to compile. Keeping positions in step with the primary still matters, though, because
    // Kotlin names do not affect positional forwarding.
    constructor(config: CcmsApmConfig.CommonConfig?, launchMonitor: CcmsApmConfig.LaunchMonitor, launch2Monitor: CcmsApmConfig.Launch2Monitor, storageMonitor: CcmsApmConfig.StorageMonitor, uiMonitor: CcmsApmConfig.UiMonitor, pageMonitor: CcmsApmConfig.PageMonitor, networkMonitor: CcmsApmConfig.NetworkMonitor, tcpNetworkMonitor: CcmsApmConfig.TcpNetworkMonitor, bugsnagMonitor: CcmsApmConfig.BugsnagMonitor, customEventMonitor: CcmsApmConfig.CustomEventMonitor, customDashboardMonitor: CcmsApmConfig.CustomDashboardMonitor, imageMonitor: CcmsApmConfig.ImageMonitor, memoryUsageMonitor: CcmsApmConfig.MemoryUsageMonitor, hermesMemory: CcmsApmConfig.HermesMemory, lcpMonitor: CcmsApmConfig.LcpMonitor, blockMonitor: CcmsApmConfig.BlockMonitor, looperMonitor: CcmsApmConfig.LooperMonitor, ioMonitor: CcmsApmConfig.IOMonitor, koomMonitor: CcmsApmConfig.KoomMonitor, rnlagMonitor: CcmsApmConfig.RNLagMonitor, rnBlockMonitor: CcmsApmConfig.RNBlockMonitor, deviceLabelMonitor: CcmsApmConfig.DeviceLabelMonitor, rnCrash2Monitor: CcmsApmConfig.RnCrash2Monitor) : this(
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
        ioMonitor, koomMonitor, rnlagMonitor, rnBlockMonitor, deviceLabelMonitor,
        rnCrash2Monitor, null)

    // Twenty-four arguments, ending with applicationExitMonitor. The fourteen nullable monitors
    // after it, pageExitMonitor through iosJETSAMMonitor, are left null. Each overload repeats the
    // full prefix of the previous one instead of delegating to it. Reordering or inserting a
    // primary parameter therefore means updating every one of these forwarding lists.
    constructor(config: CcmsApmConfig.CommonConfig?, launchMonitor: CcmsApmConfig.LaunchMonitor, launch2Monitor: CcmsApmConfig.Launch2Monitor, storageMonitor: CcmsApmConfig.StorageMonitor, uiMonitor: CcmsApmConfig.UiMonitor, pageMonitor: CcmsApmConfig.PageMonitor, networkMonitor: CcmsApmConfig.NetworkMonitor, tcpNetworkMonitor: CcmsApmConfig.TcpNetworkMonitor, bugsnagMonitor: CcmsApmConfig.BugsnagMonitor, customEventMonitor: CcmsApmConfig.CustomEventMonitor, customDashboardMonitor: CcmsApmConfig.CustomDashboardMonitor, imageMonitor: CcmsApmConfig.ImageMonitor, memoryUsageMonitor: CcmsApmConfig.MemoryUsageMonitor, hermesMemory: CcmsApmConfig.HermesMemory, lcpMonitor: CcmsApmConfig.LcpMonitor, blockMonitor: CcmsApmConfig.BlockMonitor, looperMonitor: CcmsApmConfig.LooperMonitor, ioMonitor: CcmsApmConfig.IOMonitor, koomMonitor: CcmsApmConfig.KoomMonitor, rnlagMonitor: CcmsApmConfig.RNLagMonitor, rnBlockMonitor: CcmsApmConfig.RNBlockMonitor, deviceLabelMonitor: CcmsApmConfig.DeviceLabelMonitor, rnCrash2Monitor: CcmsApmConfig.RnCrash2Monitor, applicationExitMonitor: CcmsApmConfig.ApplicationExitMonitor) : this(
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
        ioMonitor, koomMonitor, rnlagMonitor, rnBlockMonitor, deviceLabelMonitor,
        rnCrash2Monitor,
        applicationExitMonitor, null)

    // Longest overload, taking twenty-five arguments through pageExitMonitor. The thirteen later
    // monitors stay null and can only be set through the primary constructor, copy, or direct
    // assignment to their var properties: fdMonitor, threadMonitor, hprofUploadMonitor,
    // externalElementExposureMonitor, appErrorReportMonitor, crashGuardMonitor, webViewMonitor and
    // the six iOS monitors. For example, copy(fdMonitor = x) keeps the other thirty-seven values
    // and sets only that one.
    constructor(config: CcmsApmConfig.CommonConfig?, launchMonitor: CcmsApmConfig.LaunchMonitor, launch2Monitor: CcmsApmConfig.Launch2Monitor, storageMonitor: CcmsApmConfig.StorageMonitor, uiMonitor: CcmsApmConfig.UiMonitor, pageMonitor: CcmsApmConfig.PageMonitor, networkMonitor: CcmsApmConfig.NetworkMonitor, tcpNetworkMonitor: CcmsApmConfig.TcpNetworkMonitor, bugsnagMonitor: CcmsApmConfig.BugsnagMonitor, customEventMonitor: CcmsApmConfig.CustomEventMonitor, customDashboardMonitor: CcmsApmConfig.CustomDashboardMonitor, imageMonitor: CcmsApmConfig.ImageMonitor, memoryUsageMonitor: CcmsApmConfig.MemoryUsageMonitor, hermesMemory: CcmsApmConfig.HermesMemory, lcpMonitor: CcmsApmConfig.LcpMonitor, blockMonitor: CcmsApmConfig.BlockMonitor, looperMonitor: CcmsApmConfig.LooperMonitor, ioMonitor: CcmsApmConfig.IOMonitor, koomMonitor: CcmsApmConfig.KoomMonitor, rnlagMonitor: CcmsApmConfig.RNLagMonitor, rnBlockMonitor: CcmsApmConfig.RNBlockMonitor, deviceLabelMonitor: CcmsApmConfig.DeviceLabelMonitor, rnCrash2Monitor: CcmsApmConfig.RnCrash2Monitor, applicationExitMonitor: CcmsApmConfig.ApplicationExitMonitor, pageExitMonitor: CcmsApmConfig.PageExitMonitor) : this(
        config,
        launchMonitor, launch2Monitor, storageMonitor, uiMonitor, pageMonitor, networkMonitor, tcpNetworkMonitor, bugsnagMonitor, customEventMonitor, customDashboardMonitor,
        imageMonitor, memoryUsageMonitor, hermesMemory, lcpMonitor, blockMonitor, looperMonitor, ioMonitor, koomMonitor, rnlagMonitor, rnBlockMonitor, deviceLabelMonitor, rnCrash2Monitor, applicationExitMonitor, pageExitMonitor, null)

}
