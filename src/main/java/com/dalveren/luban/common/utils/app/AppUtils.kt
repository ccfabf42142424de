/*
 * App and user facts for the SDK's reports, read from the host's providers in the LuBan config
 * (AppInfoProvider, AppInfoProviderExtra) and from the package itself. Before the SDK is attached
 * the provider values fall back to the defaults of AppInfoProvider.
 */
package com.dalveren.luban.common.utils.app

import android.os.Build
import android.os.Process
import android.os.SystemClock
import com.dalveren.luban.LuBanSDK
import com.dalveren.luban.ccms.BuildConfig
import com.dalveren.luban.common.session.SessionManager
import com.dalveren.luban.common.utils.context.ContextState
import com.dalveren.luban.inner.DeviceInfo
import com.dalveren.luban.provider.AppInfoProviderExtra
import com.dalveren.luban.trackerinternal.apms.ApmsTracker

object AppUtils {

    private val provider get() = LuBanSDK.config?.appInfoProvider

    val appId: Int
        get() = LuBanSDK.config?.appId ?: 0

    val deAppId: Int
        get() = appId

    val sessionId: String
        get() = SessionManager.getSessionId()

    val deSessionId: String
        get() = getAppStateInfo()?.getDeSessionId() ?: ""

    val deviceId: String
        get() = provider?.getDeviceId() ?: DeviceInfo.instance.getDeviceId()

    val deviceFingerPrint: String
        get() = provider?.getDeviceFingerprint() ?: DeviceInfo.instance.getDeviceFingerprint()

    val userId: String
        get() = provider?.getUserId() ?: ""

    val rnBundleCount: Int
        get() = provider?.getBundleCount() ?: -1

    val rnBundleVersion: String
        get() = provider?.getBundleVersion() ?: ""

    val nativeHomepageBundleVersion: String
        get() = getAppStateInfo()?.getNativeHomepageBundleVersion() ?: ""

    val renderEngineType: Int
        get() = (getAppStateInfo()?.getRenderEngineType() ?: AppInfoProviderExtra.RenderEngineType.DEFAULT).value

    val bundleId: String?
        get() = ContextState.context?.packageName

    val appVersion: String?
        get() = runCatching {
            val context = ContextState.context ?: return null
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }.getOrNull()

    val apmSdkVersion: String
        get() = BuildConfig.POD_VERSION

    /** The host's APMS tracker from the LuBan config; null before the SDK is attached. */
    fun getTracker(): ApmsTracker? = LuBanSDK.config?.apmsTracker

    fun getAppStateInfo(): AppInfoProviderExtra? = LuBanSDK.config?.appInfoProviderExtra

    fun getCurrentAppVersion(): String = appVersion ?: ""

    object AppTracker {

        /** Before Android N the process start is taken as the time this class was loaded. */
        private val loadedAt = SystemClock.elapsedRealtime()

        /** Milliseconds since this process started. */
        fun getProcessDuration(): Long {
            val start = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Process.getStartElapsedRealtime() else loadedAt
            return SystemClock.elapsedRealtime() - start
        }
    }
}
