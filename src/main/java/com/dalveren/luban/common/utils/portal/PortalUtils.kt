/*
 * Reads fields out of a portal event's JSON text, and builds the parts of a portal event from the
 * SDK's state at the moment of the call: the current page as context, the user, app, device and
 * session, the session start and the recent page visits as breadcrumbs, the app and device
 * metadata and the extra info.
 */
package com.dalveren.luban.common.utils.portal

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.os.Message
import android.os.MessageQueue
import android.os.StatFs
import android.os.SystemClock
import com.dalveren.luban.LuBanSDK
import com.dalveren.luban.base.gson.GsonHelper
import com.dalveren.luban.common.foreground.ForegroundState
import com.dalveren.luban.common.model.common.CommonInfo
import com.dalveren.luban.common.model.portal.PortalInfo
import com.dalveren.luban.common.utils.app.AppUtils
import com.dalveren.luban.common.utils.breadcrumbs.BreadCrumbUtils
import com.dalveren.luban.common.utils.context.ContextState
import com.dalveren.luban.common.utils.extra.ExtraTracker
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
    fun breadcrumbs(): List<PortalInfo.Breadcrumb> = sessionBreadcrumbs() +
        PageTracker.getInstance().getRecentPageTraces().split(",").filter { it.isNotEmpty() }.map { trace ->
            PortalInfo.Breadcrumb().also {
                it.name = trace
                it.type = "navigation"
            }
        }

    /** The session-start crumb once BreadCrumbUtils has started the session, else none. */
    private fun sessionBreadcrumbs(): List<PortalInfo.Breadcrumb> {
        val start = BreadCrumbUtils.sessionStartMillis
        if (start < 0) return emptyList()
        return listOf(PortalInfo.Breadcrumb().also {
            it.timestamp = isoTime(start)
            it.name = "Session started"
            it.type = "state"
            it.timeMillis = start
        })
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

    /**
     * Whether the main thread is stuck: the oldest message waiting in its queue is due longer ago
     * than the threshold (fgThreshold in the foreground, bgThreshold in the background). False
     * when the queue is empty; null when the queue cannot be read.
     */
    fun checkMainThreadBlocked(fgThreshold: Long, bgThreshold: Long): Boolean? = runCatching {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return null
        val queue = Looper.getMainLooper().queue
        val field = MessageQueue::class.java.getDeclaredField("mMessages").apply { isAccessible = true }
        val head = synchronized(queue) { field.get(queue) as? Message } ?: return false
        val waited = SystemClock.uptimeMillis() - head.`when`
        waited > if (ForegroundState.isForeground) fgThreshold else bgThreshold
    }.getOrNull()

    /**
     * The parts of a portal event the app knows ahead of an ANR (api key, page, user, app, device,
     * metadata, session and common info), as JSON, for the native handler to fill its report with.
     */
    fun portalValue(): String = GsonHelper.toJson(PortalInfo().also { info ->
        info.apiKey = apiKey()
        info.payloadVersion = payloadVersion()
        info.events = listOf(PortalInfo.Event().also {
            it.context = context()
            it.projectPackages = projectPackages()
            it.user = user()
            it.metaData = metaData()
            it.app = app()
            it.device = device()
            it.session = session()
            it.commonInfo = commonInfo()
        })
    })

    /** Battery level in percent and whether it is charging, from the sticky battery broadcast. */
    fun batteryInfo(): Map<String, Any> {
        val intent = runCatching {
            ContextState.context?.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        }.getOrNull() ?: return emptyMap()
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        return mapOf(
            "level" to if (level >= 0 && scale > 0) level * 100 / scale else -1,
            "charging" to (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL),
        )
    }

    /** The process's CPU use in percent of one core, from the CPU tracker (started on first call). */
    fun cpuInfo(): Float {
        ExtraTracker.startTracker()
        return ExtraTracker.cpuUsage
    }

    fun extra(): PortalInfo.Extra = PortalInfo.Extra().also {
        it.extraInfo.pageId = PageTracker.getCurrentPage().pageId
        it.maxMemory = (Runtime.getRuntime().maxMemory() / 1024 / 1024).toInt()
        it.cpuCores = Runtime.getRuntime().availableProcessors()
    }
}
