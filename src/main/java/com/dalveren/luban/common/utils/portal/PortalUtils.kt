/*
 * Reads fields out of a portal event's JSON text, and builds the parts of a portal event from the
 * SDK's state at the moment of the call: the current page as context, the user, app, device and
 * session, the recent page visits as breadcrumbs, the app and device metadata and the extra info.
 */
package com.dalveren.luban.common.utils.portal

import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Environment
import android.os.StatFs
import com.dalveren.luban.LuBanSDK
import com.dalveren.luban.base.gson.GsonHelper
import com.dalveren.luban.common.model.common.CommonInfo
import com.dalveren.luban.common.model.portal.PortalInfo
import com.dalveren.luban.common.utils.app.AppUtils
import com.dalveren.luban.common.utils.context.ContextState
import com.dalveren.luban.common.utils.page.ActivityStack
import com.dalveren.luban.common.utils.page.PageTracker
import com.dalveren.luban.toggle.ToggleConfig
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object PortalUtils {

    /** The first event's eventUuid, or null when the text does not parse or holds none. */
    fun parseEventId(portalInfo: String): String? =
        GsonHelper.fromJson(portalInfo, PortalInfo::class.java)?.events?.firstOrNull()?.eventUuid

    private const val PAYLOAD_VERSION = "4.0"

    private fun isoTime(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(millis))

    fun apiKey(): String = LuBanSDK.config?.appKey ?: ""

    fun payloadVersion(): String = PAYLOAD_VERSION

    fun context(): String = PageTracker.getCurrentPage().pageId

    /** 1 when this session is sampled by the session toggle, else 0. */
    fun sampled(): Int = if (ToggleConfig.isSessionSampled()) 1 else 0

    fun severityReason(type: String, signalType: String?): PortalInfo.SeverityReason =
        PortalInfo.SeverityReason().also {
            it.type = type
            if (signalType != null) it.attributes.signalType = signalType
        }

    /** One exception named after the message (a path, for example) with the given native frames. */
    fun stacktrace(message: String?, nativeStackTrace: List<PortalInfo.StacktraceElement>?): List<PortalInfo.ExceptionInfo> =
        listOf(PortalInfo.ExceptionInfo().also {
            it.errorClass = message
            it.message = message
            it.type = "c"
            it.stacktrace = nativeStackTrace
        })

    fun projectPackages(): List<String> = listOfNotNull(ContextState.context?.packageName)

    fun user(): PortalInfo.User = PortalInfo.User().also { it.userId = AppUtils.userId }

    private fun memoryInfo(context: Context): ActivityManager.MemoryInfo? = runCatching {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        ActivityManager.MemoryInfo().also { manager.getMemoryInfo(it) }
    }.getOrNull()

    fun metaData(): PortalInfo.MetaData = PortalInfo.MetaData().also { meta ->
        val context = ContextState.context
        meta.app = PortalInfo.AppMetaData().also {
            val runtime = Runtime.getRuntime()
            it.memoryUsage = runtime.totalMemory() - runtime.freeMemory()
            it.activeScreen = PageTracker.getCurrentPage().pageId
            it.name = context?.packageName
            it.lowMemory = context?.let { c -> memoryInfo(c)?.lowMemory }
        }
        meta.device = PortalInfo.DeviceMetaData().also {
            val metrics = context?.resources?.displayMetrics
            it.brand = Build.BRAND
            it.screenDensity = metrics?.density?.toDouble()
            it.dpi = metrics?.densityDpi?.toDouble()
            it.screenResolution = metrics?.let { m -> "${m.heightPixels}x${m.widthPixels}" }
        }
    }

    /** The recent page visits, oldest first, as navigation breadcrumbs. */
    fun breadcrumbs(): List<PortalInfo.Breadcrumb> =
        PageTracker.getInstance().getRecentPageTraces().split(",").filter { it.isNotEmpty() }.map { trace ->
            PortalInfo.Breadcrumb().also {
                it.name = trace
                it.type = "navigation"
            }
        }

    fun app(): PortalInfo.AppInfo = PortalInfo.AppInfo().also {
        val context = ContextState.context
        it.inForeground = ActivityStack.getTopActivityRef()?.get()?.hasWindowFocus() == true
        it.binaryArch = Build.SUPPORTED_ABIS.firstOrNull() ?: ""
        it.appId = context?.packageName ?: ""
        it.releaseStage = if (ContextState.isDebug) "development" else "production"
        it.appType = "android"
        it.version = AppUtils.getCurrentAppVersion()
        runCatching {
            @Suppress("DEPRECATION")
            it.versionCode = context!!.packageManager.getPackageInfo(context.packageName, 0).versionCode
        }
        it.duration = AppUtils.AppTracker.getProcessDuration()
    }

    fun device(): PortalInfo.DeviceInfo = PortalInfo.DeviceInfo().also {
        val context = ContextState.context
        val now = System.currentTimeMillis()
        it.cpuAbi = ArrayList(Build.SUPPORTED_ABIS.toList())
        it.deviceId = AppUtils.deviceId
        it.locale = Locale.getDefault().toString()
        it.manufacturer = Build.MANUFACTURER
        it.model = Build.MODEL
        it.osName = "android"
        it.osVersion = Build.VERSION.RELEASE
        it.runtimeVersions.androidApiLevel = Build.VERSION.SDK_INT
        it.runtimeVersions.osBuild = Build.DISPLAY
        it.freeDisk = runCatching { StatFs(Environment.getDataDirectory().path).availableBytes }.getOrDefault(-1L)
        context?.let { c -> memoryInfo(c) }?.let { mem ->
            it.totalMemory = mem.totalMem
            it.freeMemory = mem.availMem
        }
        it.orientation = when (context?.resources?.configuration?.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> "landscape"
            Configuration.ORIENTATION_PORTRAIT -> "portrait"
            else -> ""
        }
        it.time = isoTime(now)
        it.timestamp = now
    }

    fun session(): PortalInfo.Session = PortalInfo.Session().also { it.sessionId = AppUtils.sessionId }

    fun commonInfo(): CommonInfo = CommonInfo()

    fun extra(): PortalInfo.Extra = PortalInfo.Extra().also {
        it.extraInfo.pageId = PageTracker.getCurrentPage().pageId
        it.maxMemory = (Runtime.getRuntime().maxMemory() / 1024 / 1024).toInt()
        it.cpuCores = Runtime.getRuntime().availableProcessors()
    }
}
