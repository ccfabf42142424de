/*
 * Entry point of the LuBan monitoring SDK for the host application. The host builds a Config
 * and hands it over in attachBaseContext; startMainMonitor loads the cached monitor configs on
 * the main thread, and onApplicationCreate parses the current CCMS config and toggles, tells the
 * host's AppInfoProvider and then installs the modules that SpearCollector deployed at attach (where the
 * test module, if deployed, is set up). Both steps tell the launch monitor (Launch2ModuleApi) where the
 * application's attach and onCreate start and end. activity(), launch() and network() give the
 * API facades.
 */
package com.dalveren.luban

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.os.SystemClock
import androidx.annotation.Keep
import com.dalveren.luban.api.ActivityApi
import com.dalveren.luban.api.LaunchApi
import com.dalveren.luban.api.NetworkApi
import com.dalveren.luban.api.test.TestModuleApi
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.ccms.CcmsApmConfigManager
import com.dalveren.luban.ccms.CcmsDataClass
import com.dalveren.luban.common.spear.SpearCollector
import com.dalveren.luban.common.spear.SpearRegistry
import com.dalveren.luban.common.utils.context.AppContextHolder
import com.dalveren.luban.common.utils.launch.LaunchTimeProvider
import com.dalveren.luban.common.utils.page.ActivityStack
import com.dalveren.luban.common.utils.page.PageTracker
import com.dalveren.luban.module.manager.ModuleManager
import com.dalveren.luban.provider.AppInfoProvider
import com.dalveren.luban.provider.AppInfoProviderExtra
import com.dalveren.luban.provider.AptLogProvider
import com.dalveren.luban.provider.ReportTypeProvider
import com.dalveren.luban.toggle.ToggleDataClass
import com.dalveren.luban.toggle.ToggleManager
import com.dalveren.luban.trackerinternal.apms.ApmsTracker
import com.tencent.mmkv.MMKV

@Keep
object LuBanMulSDK {

    private const val TAG = "LuBanMulSDK"

    class Config private constructor(
        val debug: Boolean,
        val appId: Int,
        val appKey: String,
        val connectionLive: () -> Boolean,
        val appInfoProvider: AppInfoProvider?,
        val ccms: (() -> CcmsDataClass)?,
        val toggle: (() -> ToggleDataClass)?,
        val apmsTracker: ApmsTracker?,
        val reportTypeProvider: ReportTypeProvider?,
        val application: Application,
    ) {
        val appInfoProviderExtra: AppInfoProviderExtra? = null
        val aptLogProvider: AptLogProvider? = null

        override fun toString(): String {
            return "Config(debug=$debug, appId=$appId, appInfoProvider=$appInfoProvider, " +
                "apmsTracker=$apmsTracker, reportTypeProvider=$reportTypeProvider)"
        }

        class Builder {
            private var debug = false
            private var appId = 0
            private var appKey = ""
            private var connectionLive: () -> Boolean = { true }
            private var appInfoProvider: AppInfoProvider? = null
            private var ccms: (() -> CcmsDataClass)? = null
            private var toggle: (() -> ToggleDataClass)? = null
            private var apmsTracker: ApmsTracker? = null
            private var reportTypeProvider: ReportTypeProvider? = null

            fun debug(debug: Boolean) = apply { this.debug = debug }
            fun appId(appId: Int) = apply { this.appId = appId }
            fun appKey(appKey: String) = apply { this.appKey = appKey }
            fun connectionLive(connectionLive: () -> Boolean) = apply { this.connectionLive = connectionLive }
            fun appInfo(provider: AppInfoProvider) = apply { this.appInfoProvider = provider }
            fun ccms(ccms: () -> CcmsDataClass, toggle: () -> ToggleDataClass) = apply {
                this.ccms = ccms
                this.toggle = toggle
            }
            fun setAPMSTracker(tracker: ApmsTracker) = apply { this.apmsTracker = tracker }
            fun reportType(provider: ReportTypeProvider) = apply { this.reportTypeProvider = provider }

            fun build(application: Application): Config = Config(
                debug, appId, appKey, connectionLive, appInfoProvider, ccms, toggle,
                apmsTracker, reportTypeProvider, application,
            )
        }
    }

    private val activityApi by lazy { ActivityApi() }
    private val launchApi by lazy { LaunchApi() }
    private val networkApi by lazy { NetworkApi() }

    @JvmStatic
    fun onApplicationAttachBaseContext(app: Application, base: Context, config: Config) {
        val attachStart = SystemClock.uptimeMillis()
        AppContextHolder.init(base, config.debug, false)
        LaunchTimeProvider.attachInfo(base)
        app.registerActivityLifecycleCallbacks(ActivityStack)
        PageTracker.startTracking()
        LLog.init(null, !config.debug)
        LuBanSDK.sDebug = config.debug
        LuBanSDK.config = config
        SpearCollector.deploy()
        // The test module, where deployed, sets itself up (its commands answer in debug or test mode only).
        (SpearRegistry.factories()[TestModuleApi::class.java]?.invoke() as? TestModuleApi)?.init()
        LLog.i(TAG, "attached, appId=${config.appId}")
        // The launch monitor learns of the attach: process start (uptime; the Application class
        // load before Android N), the attach start, and the Application class load.
        val classLoaded = LuBanApplication.getClassLoadedTime()
        val processStart = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Process.getStartUptimeMillis() else classLoaded
        runCatching {
            val launch2 = launchApi.api()
            launch2.onAppAttachStart(base, processStart, attachStart, classLoaded)
            launch2.onAppAttachEnd(base)
        }.exceptionOrNull()?.printStackTrace()
    }

    @JvmStatic
    fun startMainMonitor(app: Application) {
        val (loaded, error) = CcmsApmConfigManager.loadCcmsInMain()
        if (!loaded) {
            LLog.w(TAG, "cached ccms not loaded: ${error?.message}")
        }
    }

    @JvmStatic
    fun onApplicationCreate(app: Application) {
        val config = LuBanSDK.config ?: return
        runCatching { launchApi.api().onAppOnCreateStart(app) }.exceptionOrNull()?.printStackTrace()
        val provider = config.appInfoProvider
        val userId = provider?.getUserId() ?: ""
        val mmkv = runCatching {
            MMKV.initialize(app)
            MMKV.defaultMMKV()
        }.getOrNull()
        config.ccms?.let { generate ->
            CcmsApmConfigManager.loadAllCcmsConfig(app, generate, userId, true, mmkv)
            provider?.onCmsConfiguration(generate())
        }
        config.toggle?.let {
            val toggles = it()
            ToggleManager.update(toggles)
            provider?.onToggleConfiguration(toggles)
        }
        ModuleManager.installRegistered()
        LaunchTimeProvider.registerForNetworkChanges()
        runCatching { launchApi.api().onAppOnCreateEnd(app) }.exceptionOrNull()?.printStackTrace()
    }

    @JvmStatic
    fun activity(): ActivityApi = activityApi

    @JvmStatic
    fun launch(): LaunchApi = launchApi

    @JvmStatic
    fun network(): NetworkApi = networkApi
}
