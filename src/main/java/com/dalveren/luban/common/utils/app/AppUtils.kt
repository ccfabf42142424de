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

        fun sessionId(): String = sessionId

        fun versionName(): String? = appVersion

        fun appStateInfo(): AppInfoProviderExtra? = getAppStateInfo()

        /** The system's memory and this process's Java heap, in KB. */
        fun memoryInfo(): Map<String, Any> {
            val runtime = Runtime.getRuntime()
            val info = mutableMapOf<String, Any>(
                "javaHeapUsed" to (runtime.totalMemory() - runtime.freeMemory()) / 1024,
                "javaHeapMax" to runtime.maxMemory() / 1024,
            )
            val am = ContextState.context?.getSystemService(android.content.Context.ACTIVITY_SERVICE) as? android.app.ActivityManager
            am?.let { m -> runCatching { android.app.ActivityManager.MemoryInfo().also { m.getMemoryInfo(it) } }.getOrNull() }?.let {
                info["totalMem"] = it.totalMem / 1024
                info["availMem"] = it.availMem / 1024
                info["lowMemory"] = it.lowMemory
            }
            return info
        }

        /** Size and free space of the data partition, in MB. */
        fun diskInfo(): Map<String, Any> = runCatching {
            val stat = android.os.StatFs(android.os.Environment.getDataDirectory().path)
            mapOf<String, Any>("total" to stat.totalBytes / (1024 * 1024), "available" to stat.availableBytes / (1024 * 1024))
        }.getOrDefault(emptyMap())

        /** The app's version code, or -1 when it cannot be read. */
        @Suppress("DEPRECATION")
        fun buildNumber(): Long = runCatching {
            val context = ContextState.context!!
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
        }.getOrDefault(-1L)

        /** This process's name, from /proc/self/cmdline. */
        fun processName(): String? = runCatching {
            java.io.File("/proc/self/cmdline").readText().trim { it <= ' ' }.ifEmpty { null }
        }.getOrNull()
    }
}
