/*
 * The ANR task. When it runs it applies the bugsnag monitor config to AnrCommon, becomes the task
 * AnrCommon hands dumped traces to, starts its handler thread, loads the "anr" native library and
 * installs the native ANR monitor, keeps the base-info file up to date, uploads what earlier runs
 * left and reads the native event files of other processes. reportAnr writes one ANR as a portal
 * event (the main thread's frames, the logcat, whether the ANR came from this process and whether
 * the main thread was blocked) into the module's cache folder and uploads it, waiting for the
 * result.
 */
package com.dalveren.luban.module.anr.business

import android.os.HandlerThread
import android.util.Base64
import com.dalveren.luban.api.anr.AnrModuleApi
import com.dalveren.luban.base.basic.BasicInitializer
import com.dalveren.luban.base.filecache.extension.FileCacheUtils
import com.dalveren.luban.base.filecache.extension.createFile
import com.dalveren.luban.base.gson.GsonHelper
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.constant.EventType
import com.dalveren.luban.common.model.portal.PortalInfo
import com.dalveren.luban.common.reporter.ReportScene
import com.dalveren.luban.common.reporter.Reporter
import com.dalveren.luban.common.spear.SpearRegistry
import com.dalveren.luban.common.utils.app.AppUtils
import com.dalveren.luban.common.utils.context.ContextState
import com.dalveren.luban.common.utils.device.DeviceInfo
import com.dalveren.luban.common.utils.portal.PortalUtils
import com.dalveren.luban.module.task.BaseTask
import com.dalveren.luban.module.task.TaskProperty
import com.dalveren.luban.threads.CoroutineDispatchers
import com.dalveren.luban.toggle.ToggleConfig
import java.io.File
import java.util.UUID
import kotlin.concurrent.withLock

internal class AnrTask(property: TaskProperty) : BaseTask(property) {

    private var thread: HandlerThread? = null

    /** The thread reports may be moved to (shortMessageInChildThread); null before run(). */
    fun handlerThread(): HandlerThread? = thread

    override fun run() {
        LLog.d(TAG, "AnrTask run: $property")
        (property.config as? CcmsApmConfig.BugsnagMonitor)?.let { applyConfig(it) }
        thread = HandlerThread("luban-anr").also { it.start() }
        AnrCommon.setAnrTask(this)
        installMonitor()
        AnrCommon.registerBaseInfoChangeObserver()
        val api = api() ?: return
        CoroutineDispatchers.launch(CoroutineDispatchers.ioDispatcher) { api.reportExistsData(ReportScene.HISTORY.value) }
        AnrCommon.tryReportNativeEvent()
    }

    private fun applyConfig(config: CcmsApmConfig.BugsnagMonitor) {
        AnrCommon.disableAnrDumpMainStackTrace = config.disableAnrDumpMainStackTrace
        AnrCommon.versionSampleList = config.anrVersionSampleList
        AnrCommon.getTimeOfErrorStart = config.getTimeOfErrorStart
        AnrCommon.mainThreadBlockFgThreshold = config.mainThreadBlockFgThreshold
        AnrCommon.mainThreadBlockBgThreshold = config.mainThreadBlockBgThreshold
        AnrCommon.closeShortMessage = config.closeShortMessage
        AnrCommon.notReportUnrealAnr = config.notReportUnrealAnr
        AnrCommon.shortMessageInChildThread = config.shortMessageInChildThread
        AnrCommon.repeatFromMyPid = config.repeatFromMyPid
        AnrCommon.anrGoogleCall = config.anrGoogleCall
        AnrCommon.logDuration = config.anrLogDuration
        if (config.anrLogTags.isNotEmpty()) {
            AnrCommon.logSpecialTag = HashSet(config.anrLogTags)
        }
        AnrCommon.isAttributeSampled = Reporter.isSampled(config.anrAttributeSampleRate)
    }

    /**
     * monitorType tells the native side what to do with a dumped trace: MONITOR_TYPE_NATIVE_PARSE
     * (the parse-in-native toggle) parses it there and leaves event files, MONITOR_TYPE_JAVA hands
     * it to AnrCommon.onAnrDumpTrace.
     */
    private fun installMonitor() {
        if (!loadAnrSo()) {
            return
        }
        val parseInNative = ToggleConfig.isAnrParseTraceInNative()
        val installed = runCatching {
            AnrCommon.installAnrMonitor(
                monitorType = if (parseInNative) MONITOR_TYPE_NATIVE_PARSE else MONITOR_TYPE_JAVA,
                appId = AppUtils.appId.toString(),
                buildVersion = AppUtils.AppTracker.buildNumber().toString(),
                enableJvmAnrCheck = true,
                enableNativeAnrCheck = parseInNative,
                enableTraceReport = ToggleConfig.isAnrDumpEnabled,
                enableJvmStacktrace = !AnrCommon.disableAnrDumpMainStackTrace,
                sensitiveInfoShad = !ContextState.debuggable,
                buildId = "",
                abi = ContextState.context?.applicationInfo?.nativeLibraryDir?.let { File(it).name } ?: DeviceInfo.abi(),
                deviceId = DeviceInfo.deviceId(),
                isDumpStackMain = AnrCommon.canDumpMainStackTrace(),
                canDumpAttribute = AnrCommon.isAttributeSampled,
                canDumpAnrGoogle = AnrCommon.anrGoogleCall
            )
        }.onFailure { LLog.e(TAG, it, "installAnrMonitor failed") }.getOrDefault(false)
        LLog.d(TAG, "installAnrMonitor: $installed")
    }

    /** True when the library is loaded now or was earlier; a failed load is tried again next time. */
    private fun loadAnrSo(): Boolean {
        if (soLoaded) {
            return true
        }
        return try {
            BasicInitializer.loadLibrary(ContextState.context, SO_NAME)
            soLoaded = true
            true
        } catch (t: Throwable) {
            LLog.e(TAG, t, "load anr so failed!")
            false
        }
    }

    /**
     * Returns whether the upload finished in time. An empty stackTrace falls back to the main
     * thread's frames from AnrCommon.dumpMainStackTrace; an empty eventId gets a new uuid.
     */
    fun reportAnr(
        stackTrace: List<PortalInfo.StacktraceElement>,
        logcat: String,
        type: String,
        fullTrace: Boolean,
        eventId: String
    ): Boolean {
        val api = api() ?: return false
        val uuid = eventId.ifEmpty { UUID.randomUUID().toString() }
        val frames = stackTrace.ifEmpty { mainThreadFrames() }
        val event = PortalInfo.Event().also { event ->
            event.context = PortalUtils.context()
            event.isSampled = if (AnrCommon.isAttributeSampled) 1 else 0
            event.severity = "error"
            event.severityReason = PortalUtils.severityReason("anrError", type)
            event.unhandled = true
            event.exceptions = listOf(PortalInfo.ExceptionInfo().also {
                it.errorClass = "ANR"
                it.message = type
                it.type = "android"
                it.stacktrace = frames
            })
            event.threads = listOf(PortalInfo.ThreadInfo().also {
                it.name = "main"
                it.type = "android"
                it.stacktrace = frames
                it.errorReportingThread = true
            })
            if (logcat.isNotEmpty()) {
                event.logCatFileInBase64 = Base64.encodeToString(logcat.toByteArray(), Base64.NO_WRAP)
            }
            event.projectPackages = PortalUtils.projectPackages()
            event.user = PortalUtils.user()
            event.metaData = PortalUtils.metaData()
            event.breadcrumbs = PortalUtils.breadcrumbs()
            event.app = PortalUtils.app()
            event.device = PortalUtils.device()
            event.session = PortalUtils.session()
            event.commonInfo = PortalUtils.commonInfo()
            event.eventType = EventType.ANR.eventTypeName
            event.eventUuid = uuid
            event.fromMyPid = AnrCommon.fromMyPid
            event.isMainThreadBlocked = AnrCommon.isMainThreadBlocked.value
            event.extra = PortalUtils.extra().also {
                it.anrTime = AnrCommon.lastAnrCurrentTime
                it.anrReportByJava = true
                it.extraInfo.isAnr = true
                it.extraData["full_trace"] = fullTrace.toString()
            }
        }
        val json = GsonHelper.toJson(PortalInfo().also {
            it.apiKey = PortalUtils.apiKey()
            it.payloadVersion = PortalUtils.payloadVersion()
            it.events = listOf(event)
            it.anrInfo = listOf(PortalInfo.AnrInfo().also { anr ->
                anr.fromMyPid = AnrCommon.fromMyPid
                anr.mainThreadBlocked = AnrCommon.isMainThreadBlocked.value
            })
        })
        val file = api.fileLock().withLock {
            api.cacheDir().createFile(extension = "json")?.also { out -> FileCacheUtils.writeToFile(out) { it.append(json) } }
        }
        if (file == null) {
            LLog.w(TAG, "anr not written")
            return false
        }
        return api.reportAnrData(file, ReportScene.RUNTIME.value, uuid)
    }

    private fun mainThreadFrames(): List<PortalInfo.StacktraceElement> {
        val packages = PortalUtils.projectPackages()
        return AnrCommon.mainThreadStackTrace?.map { element ->
            PortalInfo.StacktraceElement().also {
                it.method = "${element.className}.${element.methodName}"
                it.file = element.fileName
                it.lineNumber = element.lineNumber
                it.type = "android"
                it.inProject = packages.any { p -> element.className.startsWith(p) }
            }
        } ?: emptyList()
    }

    private fun api(): AnrModuleApi? =
        SpearRegistry.providers()[AnrModuleApi::class.java]?.invoke() as? AnrModuleApi

    private companion object {
        const val TAG = "ANR_Task"
        const val SO_NAME = "anr"
        const val MONITOR_TYPE_JAVA = 0
        const val MONITOR_TYPE_NATIVE_PARSE = 1

        /** Shared by every task in the process, so the library is loaded at most once after a success. */
        var soLoaded = false
    }
}
