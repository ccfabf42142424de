/*
 * Captures ANR stack traces on demand and drives the ANR reporting flow for the portal module.
 * `dumpAnrTrace` resolves a target directory, or a lazily created manual dump directory, and asks
 * native code to write a trace there. The remaining overrides plug into `PortalModule`.
 * `prepareReport` cleans report subfolders while holding the shared file lock. `reportAnrData`
 * blocks until an asynchronous report finishes or times out. Upload results are routed to
 * `CrashReport.ReportRouter` by file path and event UUID, and a successful report triggers an ANR
 * log task.
 */
package com.dalveren.luban.module.anr.business

import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.dalveren.luban.api.anr.AnrModuleApi
import com.dalveren.luban.api.aptlog.AptLogModuleApi
import com.dalveren.luban.api.aptlog.AptLogTaskType
import com.dalveren.luban.base.filecache.extension.FileCacheUtils
import com.dalveren.luban.base.filecache.service.FileCacheDir
import com.dalveren.luban.base.filecache.service.FileCacheService
import com.dalveren.luban.base.filecache.strategy.manualDumpStrategy
import com.dalveren.luban.base.filecache.strategy.persistent
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.constant.EventType
import com.dalveren.luban.common.model.ReportInfo
import com.dalveren.luban.common.reporter.Reporter
import com.dalveren.luban.common.reporter.ReportStatus
import com.dalveren.luban.common.spear.SpearLoader
import com.dalveren.luban.common.spear.SpearRegistry
import com.dalveren.luban.common.utils.context.ContextState
import com.dalveren.luban.common.utils.lazy.LazyUtils
import com.dalveren.luban.module.anr.data.AnrInfo
import com.dalveren.luban.module.portal.PortalModule
import com.dalveren.luban.module.task.TaskFactory
import com.dalveren.luban.report.CrashReport
import com.dalveren.luban.report.ReportCategory
import com.dalveren.luban.report.reporter_http.HttpReporterFactory
import com.dalveren.luban.report.reporter_log.LogReporter
import com.dalveren.luban.report.reporter_log.LogReporterParam
import com.dalveren.luban.toggle.ToggleConfig
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Lock

internal class AnrModule : PortalModule(), AnrModuleApi {
    /**
     * The directory is created on the first manual dump that has no explicit path, not at
     * construction, and it is made to exist on disk before it is used.
     */
    private val manualDumpTraceDir by
        LazyUtils.lazy {
            FileCacheService.getDir(MANUAL_FILE_DIR, true, strategy = manualDumpStrategy()).also {
                FileCacheUtils.ensureDirExists(it.toFile())
            }
        }

    /**
     * Native trace writer. The returned string is treated as the saved file path, and a null or
     * empty value means the dump failed.
     */
    @WorkerThread
    private external fun dumpForSigQuit(filePath: String, suffix: String, sdkInt: Int = Build.VERSION.SDK_INT): String?

    override fun dumpAnrTrace(path: String?, sufferfix: String): String? {
        // When dumping is disabled, the method returns at once without creating the directory or
        // entering native code.
        if(!ToggleConfig.isAnrDumpEnabled) {
            return null
        }
        try {
            var filename = path
            // A null or empty `path` falls back to the manual dump directory. This is what first
            // triggers its lazy creation.
            if (TextUtils.isEmpty(filename)) {
                filename = manualDumpTraceDir.path
            }
            // The directory must end with a slash before it reaches native code. For example,
            // "/a/b" becomes "/a/b/", while "/a/b/" is left unchanged.
            filename = if (!filename!!.endsWith("/")) {
                "$filename/"
            } else {
                filename
            }
            // The directory string is replaced by the native result, so from here on `filename`
            // holds the written file path, or an empty or null value on failure.
            filename = dumpForSigQuit(filename, sufferfix)
            if (TextUtils.isEmpty(filename)) {
                if(LLog.isLoggable()) {
                    LLog.error(TAG, "dumpAnrTrace failed!")
                } else if (!LLog.isMuted()) {
                    Log.e(TAG, "dumpAnrTrace failed!")
                }
            } else {
                if(LLog.isLoggable()) {
                    LLog.debug(TAG, "dumpAnrTrace success,file saved in $filename")
                } else if (!LLog.isMuted()) {
                    Log.d(TAG, "dumpAnrTrace success,file saved in $filename")
                }
            }
            // A failed native dump returns its empty or null result as is. Callers must check for
            // both.
            return filename
        } catch (t: Throwable) {
            // Any throwable, including one from the native call, is logged and turned into a null
            // result.
            LLog.error(TAG, t, "dumpAnrTrace failed: ")
            return null
        }
    }

    @MainThread
    override fun install() {
        if (LLog.isLoggable()) {
            LLog.debug(TAG, "AnrModule install")
        } else if (!LLog.isMuted()) {
            Log.d(TAG, "AnrModule install")
        }
    }

    /**
     * All three report callbacks route by the ANR category plus file path and event UUID. Routing
     * or sending errors are logged and never rethrown to the caller.
     */
    override fun onPrepareReportFile(filePath: String, eventUUID: String) {
        runCatching {
            CrashReport.ReportRouter.route(filePath, ReportCategory.ANR, eventUUID)
                .prepare()
        }.getOrElse {
            if(LLog.isLoggable()) {
                LLog.error(TAG, it.toString())
            } else if (!LLog.isMuted()) {
                Log.e(TAG, it.toString())
            }
        }
    }

    override fun onReportExtraDataResult(
        filePath: String,
        status: ReportStatus,
        responseInfo: String,
        scene: String,
        eventUUID: String
    ) {
        runCatching {
            CrashReport.ReportRouter.route(filePath, ReportCategory.ANR, eventUUID)
                .onExtraDataResult(status, responseInfo, scene)
        }.getOrElse {
            if(LLog.isLoggable()) {
                LLog.error(TAG, it.toString())
            } else if (!LLog.isMuted()) {
                Log.e(TAG, it.toString())
            }
        }
    }

    override fun onReportFileResult(
        filePath: String,
        status: ReportStatus,
        responseInfo: String,
        scene: String,
        eventUUID: String
    ) {
        runCatching {
            CrashReport.ReportRouter.route(filePath, ReportCategory.ANR, eventUUID)
                .onResult(status, responseInfo, scene)
        }.getOrElse {
            if(LLog.isLoggable()) {
                LLog.error(TAG, it.toString())
            } else if (!LLog.isMuted()) {
                Log.e(TAG, it.toString())
            }
        }
    }

    override suspend fun onReportSucceed(reportInfo: ReportInfo) {
        //ANR行为日志采样率
        val anrLogSampleRate = CcmsApmConfig.bugsnagMonitor?.anrLogSampleRate ?: 0
        val anrLogMap = mutableMapOf<String, String>()
        anrLogMap["event_uuid"] = getEventId(reportInfo)

        //日志上报
        var aptLogApi: AptLogModuleApi? = try {
            SpearLoader.load(AptLogModuleApi::class.java)
        } catch (t: Throwable) {
            null
        }
        // Fall back to the registered provider when the service is not deployed yet
        if (aptLogApi == null) {
            // When neither the loader nor the registry supplies the API, debug builds throw to
            // expose the setup error. Other builds quietly skip the log task.
            if (ContextState.isDebug) {
                val provider = SpearRegistry.providers()[AptLogModuleApi::class.java] as (() -> Any?)?
                aptLogApi = provider?.invoke() as? AptLogModuleApi
                    ?: throw RuntimeException(
                        "get ${AptLogModuleApi::class.java.name} before init, please check your init logic, and ensure deploy by reflect in SpearCollector"
                    )
            } else {
                aptLogApi = try {
                    val provider = SpearRegistry.providers()[AptLogModuleApi::class.java] as (() -> Any?)?
                    provider?.invoke() as? AptLogModuleApi
                } catch (t: Throwable) {
                    null
                }
            }
        }
        // Skipped when no API could be obtained. The log map carries only the event UUID, under
        // the key "event_uuid".
        aptLogApi?.handleLogTask(AptLogTaskType.ANR, anrLogSampleRate, anrLogMap, null)
    }

    /**
     * This is the same lock that `prepareReport` holds while cleaning, so other users of it cannot
     * interleave with the cleanup.
     */
    override fun fileLock(): Lock {
        return getFileLock()
    }

    /**
     * Returns the persistent "anr" directory and makes sure it exists on every call.
     */
    override fun fileCacheDir(): FileCacheDir {
        return FileCacheService.getDir(FILE_DIR, true, strategy = persistent()).also {
            FileCacheUtils.ensureDirExists(it.toFile())
        }
    }

    override fun cacheDir(): FileCacheDir {
        return getFileMgr()
    }

    override fun canReport(): Boolean {
        return ToggleConfig.isAnrEnabled
    }

    /**
     * Only subdirectories of the ANR directory are cleaned; plain files at its top level are left
     * alone. A null listing skips cleaning, and the `finally` block releases the lock even if
     * cleaning throws.
     */
    override fun prepareReport() {
        getFileLock().lock()
        try {
            val dir = File(fileCacheDir().path)
            if (dir.exists() && dir.isDirectory) {
                dir.listFiles { f -> f.isDirectory }
                    ?.forEach { eachDir ->
                        AnrFileManager.cleanFolder(eachDir)
                    }
            }
        } finally {
            getFileLock().unlock()
        }
    }

    override suspend fun reportExistsData(scene: String) {
        reportAllExistsData(scene)
    }

    /**
     * Turns the asynchronous `reportData` into a blocking call bounded by
     * `AnrSettings.reportTimeout` milliseconds. If `reportData` returns null, nothing ever counts
     * the latch down, so the method returns false without waiting.
     */
    override fun reportAnrData(file: File, scene: String, eventUUID: String): Boolean {
        val latch = CountDownLatch(1)
        val deferred = reportData(file, scene, eventUUID)
        if (deferred != null) {
            // The completion handler also fires on failure or cancellation, so a true result means
            // the job ended, not that the upload succeeded.
            deferred.invokeOnCompletion {
                latch.countDown()
            }
            try {
                if(LLog.isLoggable()) {
                    LLog.info(TAG, "reportAnrData, wait")
                }else if (!LLog.isMuted()) {
                    Log.i(TAG, "reportAnrData, wait")
                }
                latch.await(AnrSettings.reportTimeout, TimeUnit.MILLISECONDS)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
        // The latch count is read again after waiting. A job that finished just as the wait timed
        // out or was interrupted still yields true.
        return if (latch.count <= 0) {
            if(LLog.isLoggable()) {
                LLog.debug(TAG, "data reporting complete")
            } else if (!LLog.isMuted()) {
                Log.d(TAG, "data reporting complete")
            }
            true
        } else {
            if(LLog.isLoggable()) {
                LLog.debug(TAG, "data reporting timeout")
            } else if (!LLog.isMuted()) {
                Log.d(TAG, "data reporting timeout")
            }
            false
        }
    }

    /**
     * Always true for ANR reports.
     */
    override fun isExtractEventUuid(): Boolean {
        return true
    }

    override fun reportAnrExtraData(eventUUID: String, file: File, scene: String) {
        reportExtraData(eventUUID, file, scene)
    }

    override fun canReportExtraData(): Boolean {
        return AnrSettings.isExtraDataEnabled
    }

    /**
     * Extra ANR data is sent through a log reporter tagged with the ANR event type name rather
     * than through the HTTP reporter.
     */
    override fun extraReporter(
        eventUUID: String,
        file: File,
        appVersion: String,
        buildUuid: String
    ): Reporter {
        return LogReporter(
            eventUUID,
            file,
            EventType.ANR.eventTypeName,
            appVersion,
            buildUuid
        )
    }

    /**
     * A null or empty library name returns null without calling `AnrCommon`.
     */
    override fun getBuildId(soName: String, offset: Long): String? {
        if (soName.isNullOrEmpty()) {
            return null
        }
        return AnrCommon.getBuildId(soName, offset)
    }

    override fun createInfo(json: String): ReportInfo? {
        return AnrInfo(json)
    }

    override fun createExtraInfo(): ReportInfo {
        return LogReporterParam()
    }

    override fun reporter(): Reporter {
        return HttpReporterFactory.reporter
    }

    /**
     * Each call builds a new factory from the current toggle and config values.
     */
    override fun taskFactory(): TaskFactory {
        return AnrTaskFactory(ToggleConfig.isAnrEnabled, CcmsApmConfig.bugsnagMonitor)
    }

    override fun convertHistoricalExtraData(reportDir: File) {
        AnrFileManager.convertHistorical(reportDir)
    }

    /**
     * The two directory names keep automatic reports in persistent storage separate from manual
     * dumps, which use their own cache strategy.
     */
    companion object {
        private const val TAG = "ANR_Module"

        private const val FILE_DIR = "anr"

        private const val MANUAL_FILE_DIR = "manual_dump_anr"
    }
}
