/*
 * Connects the app to the LuBan APM SDK and forwards page, tab, network and launch events to it.
 * attachLuBan builds the SDK config and hands it over through onApplicationAttachBaseContext, and
 * reportAppCreate then starts the main monitor. The config's CCMS and toggle lambdas pick a
 * per-user configuration through isInternalUser. Every entry point returns early for a restricted
 * package, and SDK exceptions are caught and dropped. The launchUploaded flag limits the launch
 * report to one per process.
 */
package com.dalveren.app.apms

import android.annotation.SuppressLint
import android.app.Activity
import android.os.SystemClock
import android.util.Log
import android.view.View
import com.facebook.react.bridge.ReactContext
import com.dalveren.app.apm.network.data.NetworkLog
import com.dalveren.app.application.HttpClientFactory
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.react.lifecycle.IReactLifecycleManager
import com.dalveren.app.react.modules.app.appmanager.AppManagerHelper
import com.dalveren.app.tracking.performance.PerformanceTracker
import com.dalveren.app.ui.setting.ForbiddenZone.network.NetworkLogStore
import com.dalveren.app.util.ProcessHelper
import com.dalveren.log.Logger
import com.dalveren.luban.LuBanMulSDK
import com.dalveren.luban.api.network.okhttp.data.NetInfo
import com.dalveren.luban.ccms.CcmsDataClass
import com.dalveren.luban.common.utils.page.PageTracker
import com.dalveren.luban.common.utils.page.PageTracking
import com.dalveren.luban.provider.AppInfoProvider
import com.dalveren.luban.toggle.ToggleDataClass
import com.dalveren.luban.trackerinternal.apms.ApmsTracker
import com.dalveren.react.sdk.ReactSDK
import com.dalveren.react.sdk.activity.ProxyActivity
import com.dalveren.util.PackageChecker
import kotlin.concurrent.thread
import okhttp3.OkHttpClient

internal object ApmHelper {
    /**
     * Set once markLaunchEndPage reports successfully and never reset, so later calls in the same
     * process skip reporting.
     */
    private var launchUploaded: Boolean = false

    /**
     * Users in this set get ApmCcmsConfig.excludedUserCcms and ApmToggleConfig.excludedUserToggle
     * instead of the defaults.
     */
    private val excludedUserIds = setOf(
        1167799765L, 1323327541L, 353717187L, 516318388L, 537714193L,
        347284185L, 537739543L, 537740032L, 353718743L, 353717860L,
        516318689L, 516320770L,
    )

    /**
     * Every public entry point except markLaunchEndPage's log line checks this first, so a false
     * result turns them into no-ops.
     */
    fun isMonitoringEnabled(): Boolean {
        return !PackageChecker.isRestricted()
    }

    /** CCMS configuration, chosen by whether the current user is in [excludedUserIds]. */
    private fun resolveCcmsData(): CcmsDataClass {
        return if (isInternalUser()) ApmCcmsConfig.excludedUserCcms() else ApmCcmsConfig.defaultCcms()
    }

    /** Toggle configuration, chosen by whether the current user is in [excludedUserIds]. */
    private fun resolveToggleData(): ToggleDataClass {
        return if (isInternalUser()) ApmToggleConfig.excludedUserToggle() else ApmToggleConfig.defaultToggle()
    }

    /**
     * Whether the logged-in user's ID is one of [excludedUserIds].
     *
     * @return `false` when no user ID is available or it is `0`
     */
    private fun isInternalUser(): Boolean {
        // runCatching turns a failure to reach the login store into null, which counts as not
        // internal, just like a missing user.
        val userId = runCatching {
            ShopeeApplication.get().component.loginStore().getUserInfo()?.currentUserId
        }.getOrNull() ?: return false
        if (userId == 0L) return false
        return userId in excludedUserIds
    }

    @SuppressLint("LogNotTimber")
    @JvmStatic
    fun attachLuBan(app: ShopeeApplication) {
        if (!isMonitoringEnabled()) return
        // Only the main process attaches the SDK; the app's other processes return here.
        if (!ProcessHelper.isMainProcess()) return
        val startTs = SystemClock.uptimeMillis()
        val config =
            LuBanMulSDK.Config.Builder()
                .debug(false)
                .appId(279)
                .appKey("YOUR_APM_APP_KEY")
                .connectionLive({ isConnectionLive(app) })
                .appInfo(createAppInfoProvider(app))
                .ccms({ ccmsData() }, { toggle() })
                .setAPMSTracker(
                    ApmsTracker(false),
                )
                .reportType(ApmReportType())
                .build(app)
        Log.i(TAG, "attachBaseContext: config=$config")
        // runCatching discards any SDK exception; the attach cost is recorded only when
        // onApplicationAttachBaseContext returns normally.
        app.runCatching {
            LuBanMulSDK.onApplicationAttachBaseContext(
                this,
                this.baseContext,
                config,
            )
            val costTime = SystemClock.uptimeMillis() - startTs
            PerformanceTracker.getInstance().record("apmAppAttach", costTime)
        }
    }

    /**
     * Wraps resolveCcmsData with a debug log of the chosen configuration; the SDK reaches it
     * through the lambda given in attachLuBan.
     */
    private fun ccmsData(): CcmsDataClass {
        val ccmsData = resolveCcmsData()
        Logger.debug(TAG, "ccmsData: $ccmsData")
        return ccmsData
    }

    private fun toggle(): ToggleDataClass {
        val toggleData = resolveToggleData()
        Logger.debug(TAG, "toggleData: $toggleData")
        return toggleData
    }

    private fun isConnectionLive(app: ShopeeApplication): Boolean {
        return true
    }

    @SuppressLint("LogNotTimber")
    @JvmStatic
    fun reportAppCreate(app: ShopeeApplication) {
        if (!isMonitoringEnabled()) return
        if (!ProcessHelper.isMainProcess()) return
        Log.i(TAG, "onAppCreate")
        try {
            val startTs = SystemClock.uptimeMillis()
            LuBanMulSDK.startMainMonitor(app)
            // onApplicationCreate runs on a new background thread, so the recorded apmAppCreate
            // cost covers only startMainMonitor and starting that thread.
            thread {
                LuBanMulSDK.onApplicationCreate(app)
            }
            val costTime = SystemClock.uptimeMillis() - startTs
            PerformanceTracker.getInstance().record("apmAppCreate", costTime)
        } catch (e: Throwable) {
        }
    }

    @JvmStatic
    fun reportTabHide(
        view: View,
        pageTracking: PageTracking,
    ) {
        if (!isMonitoringEnabled()) return
        Logger.info(TAG, "onTabHide: view=${pageTracking.pageTrackingInfo.getPageId()}")
        try {
            // The view and tracking object go to the SDK unchanged; only the page ID is logged
            // above.
            LuBanMulSDK.activity().onTabHide(view, pageTracking)
        } catch (e: Throwable) {
        }
    }

    @JvmStatic
    fun reportTabShow(
        view: View,
        pageTracking: PageTracking,
    ) {
        if (!isMonitoringEnabled()) return
        Logger.info(TAG, "onTabShow: view=${pageTracking.pageTrackingInfo.getPageId()}")
        try {
            LuBanMulSDK.activity().onTabShow(view, pageTracking)
        } catch (e: Throwable) {
        }
    }

    @JvmStatic
    fun reportNetInfo(netInfo: NetInfo) {
        // Kept for the network log screen whether or not the APM SDK reports it.
        NetworkLogStore.add(NetworkLog(netInfo))
        if (!isMonitoringEnabled()) return
        try {
            // Any SDK failure while reporting the HTTP data is ignored.
            LuBanMulSDK.network().reportHttpData(netInfo)
        } catch (e: Throwable) {
        }
    }

    /**
     * Manually changes the current page ID tracked for the given activity.
     */
    @JvmStatic
    fun resetCurPageId(
        newPageId: String,
        activity: Activity,
    ) {
        if (!isMonitoringEnabled()) return
        Logger.info(TAG, "resetCurPageId: newPageId=$newPageId, activity=${activity.hashCode()}")
        try {
            // The activity is identified to PageTracker by its hashCode, the same value logged
            // above.
            PageTracker.getInstance().updatePageId(
                newPageId,
                activity.hashCode(),
                true,
            )
        } catch (e: Throwable) {
        }
    }

    @JvmStatic
    fun markLaunchEndPage(
        activity: Activity,
        bizId: String,
    ) {
        Logger.info(TAG, "markLaunchEndPage, bizId=$bizId")
        // The launch toggle is always read from the default configuration, whatever the user; a
        // failed check or an earlier successful report ends the call.
        if (!isMonitoringEnabled() || !ApmToggleConfig.defaultToggle().isLaunchEnabled() || launchUploaded) {
            return
        }

        val isColdLaunch = PerformanceTracker.getInstance().isColdLaunch()

        // A cold launch returns without setting launchUploaded, so a later non-cold call can still
        // report.
        if (isColdLaunch) {
            return
        }
        try {
            LuBanMulSDK.launch().setLaunch2Page(bizId)
            LuBanMulSDK.launch().addLaunch2Endpoint(bizId, SystemClock.uptimeMillis())
            LuBanMulSDK.launch().reportNow(activity, 100)
            // Set only after all three SDK calls succeed, so an exception leaves it false and a
            // later call retries the whole sequence.
            launchUploaded = true
            Logger.info(TAG, "markLaunchEndPage, bizId=$bizId, uploaded")
        } catch (e: Throwable) {
            return
        }
    }

    private fun createAppInfoProvider(app: ShopeeApplication): AppInfoProvider {
        return object : AppInfoProvider {
            override fun getDeviceId(): String {
                Logger.info(TAG, "getDeviceId")
                // Any failure to read the device ID yields an empty string.
                return runCatching { AppManagerHelper.getDeviceId() }.getOrDefault("")
            }

            override fun getUserId(): String {
                Logger.info(TAG, "getUserId")
                // When any part of the chain is null, toString gives the text "null" instead of an
                // empty string.
                return app.component?.loginStore()?.getUserInfo()?.currentUserId.toString()
            }

            override fun getDeviceFingerprint(): String {
                Logger.info(TAG, "getDeviceFingerprint")
                return runCatching { AppManagerHelper.getDeviceFingerPrint() }.getOrDefault("")
            }

            override fun getReactContext(activity: Activity): ReactContext? {
                Logger.info(TAG, "getReactContext")
                if (activity is ProxyActivity &&
                    activity.pluginActivity is IReactLifecycleManager
                ) {
                    // Only a ProxyActivity hosting an IReactLifecycleManager plugin yields a React
                    // context; every other activity gets null.
                    return (activity.pluginActivity as IReactLifecycleManager).reactContext
                }
                return null
            }

            override fun getHttpClient(): () -> OkHttpClient {
                Logger.info(TAG, "getHttpClient")
                // Returns a factory, so each call of the lambda builds a new OkHttpClient from
                // HttpClientFactory's builder.
                return { HttpClientFactory.newBuilder().build() }
            }

            override fun getBundleVersion(): String {
                Logger.info(TAG, "getBundleVersion")
                return runCatching { AppManagerHelper.getFoodRnVersion() }.getOrDefault("")
            }

            override fun getBundleCount(): Int {
                // Zero when ReactSDK returns no app records.
                return ReactSDK.INSTANCE.getAppRecords()?.size ?: 0
            }
        }
    }

    private const val TAG = "ApmHelper"
}
