/*
 * Records Java crashes in the portal module framework, as the native and RN crash modules do.
 * install puts an uncaught exception handler in front of the one already set (in place of an
 * earlier install's), and every exception is still handed on to that one. The handler writes the
 * crash as an unhandled portal event (the crashed thread marked) into the "java_crash" cache folder
 * and uploads it at once, waiting at most TIMEOUT_MILLIS since the process is about to end; a
 * record that is not delivered stays and the JAVA_CRASH task uploads it at a later start.
 * Protected exceptions (caught ones that NonFatalRecorderApi hands over) are written and uploaded
 * the same way, as handled events.
 */
package com.dalveren.luban.module.javacrash.business

import androidx.annotation.MainThread
import com.dalveren.luban.api.javacrash.JavaCrashModuleApi
import com.dalveren.luban.base.filecache.extension.FileCacheUtils
import com.dalveren.luban.base.filecache.service.FileCacheDir
import com.dalveren.luban.base.filecache.service.FileCacheService
import com.dalveren.luban.base.filecache.strategy.CacheStrategy
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.constant.EventType
import com.dalveren.luban.common.model.ReportInfo
import com.dalveren.luban.common.reporter.Reporter
import com.dalveren.luban.common.utils.portal.PortalReporter
import com.dalveren.luban.module.javacrash.data.JavaCrashInfo
import com.dalveren.luban.module.portal.PortalModule
import com.dalveren.luban.module.task.BaseTask
import com.dalveren.luban.module.task.TaskFactory
import com.dalveren.luban.module.task.TaskProperty
import com.dalveren.luban.report.reporter_http.HttpReporterFactory
import com.dalveren.luban.report.reporter_log.LogReporter
import com.dalveren.luban.report.reporter_log.LogReporterParam
import com.dalveren.luban.threads.CoroutineDispatchers
import com.dalveren.luban.toggle.ToggleConfig
import java.io.File
import java.util.concurrent.locks.Lock
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

class JavaCrashModule : PortalModule(), JavaCrashModuleApi {

    companion object {
        private const val TAG = "JAVA_CRASH_Module"
        private const val FILE_DIR = "java_crash"
        private const val TIMEOUT_MILLIS = 5000L
    }

    /** Sampled once at install; until then every crash is collected. */
    private var shouldCollectData = true
    private var attributeSampled = true

    @MainThread
    override fun install() {
        // A monitor config without a Java rate collects every crash (the config's own default).
        shouldCollectData = Reporter.isSampled(CcmsApmConfig.bugsnagMonitor?.javaSampleRate ?: 100)
        attributeSampled = Reporter.isSampled(CcmsApmConfig.bugsnagMonitor?.crashAttributeSampleRate ?: 100)
        // The cache folder is made now, so that a crash only writes its record.
        getFileMgr()
        // A module installed again (a new start in the same process) replaces the earlier one.
        val current = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(if (current is CrashHandler) current.previous else current))
    }

    private inner class CrashHandler(val previous: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(thread: Thread, e: Throwable) {
            try {
                onCrash(thread, e)
            } catch (t: Throwable) {
                LLog.logThrowable(TAG, t)
            }
            previous?.uncaughtException(thread, e)
        }
    }

    private fun onCrash(thread: Thread, e: Throwable) {
        if (!shouldCollectData) {
            return
        }
        // Written and uploaded on the crashing thread, before the process ends.
        PortalReporter.reportThrowable(
            e,
            EventType.JAVA_CRASH,
            getFileLock(),
            getFileMgr(),
            { file -> reportSync(file.parentFile!!, file.name) },
            null,
            null,
            attributeSampled,
            stackInfos = mapOf(thread to e.stackTrace),
            crashedThread = thread,
            reportInMainThread = true,
            unhandled = true,
        )
    }

    override fun fileCacheDir(): FileCacheDir = FileCacheService.getDir(
        FILE_DIR,
        true,
        strategy = CacheStrategy.defaultStrategy()
    ).also {
        FileCacheUtils.ensureDirExists(it.toFile())
    }

    override fun cacheDir(): FileCacheDir = getFileMgr()

    override fun fileLock(): Lock = getFileLock()

    override fun reporter(): Reporter = HttpReporterFactory.reporter

    override fun canReport(): Boolean = ToggleConfig.isReportEnabled()

    override fun isExtractEventUuid(): Boolean = true

    override fun createInfo(json: String): ReportInfo = JavaCrashInfo(json)

    override fun createExtraInfo(): ReportInfo = LogReporterParam()

    override fun extraReporter(eventUUID: String, file: File, appVersion: String, buildUuid: String): Reporter =
        LogReporter(eventUUID, file, EventType.JAVA_CRASH.eventTypeName, appVersion, buildUuid)

    override fun taskFactory(): TaskFactory =
        object : TaskFactory(ToggleConfig.isReportEnabled(), CcmsApmConfig.bugsnagMonitor) {
            override fun taskName(): String = "JAVA_CRASH"

            // Uploads the records that earlier runs left.
            override fun createTask(property: TaskProperty): BaseTask = object : BaseTask(property) {
                override fun run() {
                    CoroutineDispatchers.launch(CoroutineDispatchers.ioDispatcher) { reportAllExistsData(null) }
                }
            }
        }

    override suspend fun reportExistsData(id: String) {
        reportAllExistsData(id)
    }

    override fun reportJavaCrashExtraData(id: String, file: File, traces: String) {
        reportExtraData(id, file, traces)
    }

    override fun reportProtectedException(e: Throwable) {
        PortalReporter.reportThrowable(
            e,
            EventType.NON_FATAL,
            getFileLock(),
            getFileMgr(),
            this::reportData,
            null,
            null,
            attributeSampled,
            reportInMainThread = !ToggleConfig.isSyncReport(),
        )
    }

    /** Uploads one record and waits for it; true when it was delivered. */
    override fun reportSync(dir: File, fileName: String): Boolean {
        val job = reportData(File(dir, fileName))
        return runBlocking { withTimeoutOrNull(TIMEOUT_MILLIS) { job.await() } } ?: false
    }
}
