/*
 * Plugs native crash reporting into the portal module framework: install makes a per-process
 * sampling decision, and the overrides supply the cache directory, lock, task factory, HTTP
 * reporter and report-info parsers that the base class drives. The prepare, result, extra-data and
 * history callbacks each build a CrashReport reporter for one file and only log failures, so one
 * bad file does not stop the caller. After a successful report, a native-crash log task goes to
 * the log module if that module can be resolved. reportSync turns the asynchronous reportData job
 * into a blocking call bounded by a timeout.
 */
package com.dalveren.luban.module.nativecrash.business

import android.util.Log
import androidx.annotation.MainThread
import com.dalveren.luban.api.aptlog.AptLogModuleApi
import com.dalveren.luban.api.aptlog.AptLogTaskType
import com.dalveren.luban.api.nativecrash.NativeCrashModuleApi
import com.dalveren.luban.base.filecache.extension.FileCacheUtils
import com.dalveren.luban.base.filecache.service.FileCacheDir
import com.dalveren.luban.base.filecache.service.FileCacheService
import com.dalveren.luban.base.filecache.strategy.CacheStrategy
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.constant.EventType
import com.dalveren.luban.common.model.ReportInfo
import com.dalveren.luban.common.reporter.ReportScene
import com.dalveren.luban.common.reporter.ReportStatus
import com.dalveren.luban.common.reporter.Reporter
import com.dalveren.luban.common.spear.SpearLoader
import com.dalveren.luban.common.spear.SpearRegistry
import com.dalveren.luban.common.utils.context.ContextState
import com.dalveren.luban.module.nativecrash.data.NativeCrashInfo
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
import kotlin.concurrent.withLock

class NativeCrashModule : PortalModule(), NativeCrashModuleApi {

    companion object {
        private const val TAG = "NATIVE_CRASH_Module"
        private const val FILE_DIR = "native_crash"

        /**
         * Starts as true, so code that runs before install sees collection enabled; install
         * overwrites it once with the sampling result.
         */
        private var shouldCollectData = true

        /**
         * Exposes the sampling decision to other native-crash code, which sees the default true
         * until install has run.
         */
        fun getShouldCollectData(): Boolean = shouldCollectData
    }

    @MainThread
    override fun install() {
        if (LLog.isEnabled()) {
            LLog.d(TAG, "NativeCrashModule install")
        } else if (!LLog.isSilent()) {
            Log.d(TAG, "NativeCrashModule install")
        }
        // With no monitor config the rate falls back to 0 before it goes to Reporter.isSampled;
        // the result holds for the rest of the process.
        shouldCollectData = Reporter.isSampled(CcmsApmConfig.bugsnagMonitor?.nativeSampleRate ?: 0)
    }

    /**
     * Gets or creates the "native_crash" cache directory with the default strategy, and makes sure
     * the directory exists on disk before returning it.
     */
    override fun fileCacheDir(): FileCacheDir = FileCacheService.getDir(
        FILE_DIR,
        true,
        strategy = CacheStrategy.defaultStrategy()
    ).also {
        FileCacheUtils.ensureDirExists(it.toFile())
    }

    override fun prepareReport() {
        // History is converted only when the config asks for it; otherwise preparing a report does
        // nothing.
        if (NativeCrashConfig.shouldConvertHistory()) {
            convertHistory()
        }
    }

    override suspend fun reportExistsData(dir: String?) {
        reportAllExistsData(dir)
    }

    override fun reporter(): Reporter = HttpReporterFactory

    override fun taskFactory(): TaskFactory =
        NativeCrashTask(ToggleConfig.isReportEnabled(), CcmsApmConfig.bugsnagMonitor)

    override fun canReport(): Boolean = ToggleConfig.isReportEnabled()

    override fun isExtractEventUuid(): Boolean = true

    /**
     * Turns a stored JSON record into a NativeCrashInfo for the base class to report.
     */
    override fun createInfo(json: String): ReportInfo = NativeCrashInfo(json)

    /**
     * Hands back fileMgr rather than calling fileCacheDir again.
     */
    override fun cacheDir(): FileCacheDir = getFileMgr()

    override fun fileLock(): Lock = getFileLock()

    override fun createExtraInfo(): ReportInfo = LogReporterParam()

    /**
     * Extra data for an event goes through a LogReporter tagged with the native crash event type
     * and keyed by the event UUID, app version and build UUID.
     */
    override fun extraReporter(
        eventUUID: String,
        file: File,
        appVersion: String,
        buildUuid: String
    ): Reporter = LogReporter(
        eventUUID,
        file,
        EventType.NATIVE_CRASH.eventTypeName,
        appVersion,
        buildUuid
    )

    override fun reportNativeCrashExtraData(eventUUID: String, file: File?, scene: String) {
        reportExtraData(eventUUID, file, scene)
    }

    override fun convertHistoricalExtraData(reportDir: File) {
        NativeCrashHistoryConverter.convertExtraData(reportDir)
    }

    override fun testNativeCrash() {
        NativeCrashCommon.testNativeCrash()
    }

    override fun canReportExtraData(): Boolean {
        return NativeCrashConfig.canReportExtraData()
    }

    override fun getBinaryArch(): String? {
        // runCatching catches any Throwable from the native call, including a link failure, logs
        // it and returns null, so callers never see an exception.
        return runCatching { realGetinaryArch() }.getOrElse {
            LLog.logFailure(TAG, it, "getBinaryArch failed: ")
            null
        }
    }

    /**
     * Body is in native code; the Kotlin side only declares it.
     */
    private external fun realGetinaryArch(): String

    private fun convertHistory() {
            // Holds the same lock the base class gets from fileLock, so conversion is serialized
            // with every other holder of that lock.
            fileLock().withLock {
                NativeCrashHistoryConverter.convert(cacheDir().path, this@NativeCrashModule)
            }
    }

    override fun onPrepareReportFile(filePath: String, eventUUID: String) {
        try {
            // Builds a fresh reporter for each file and event; any Throwable is only logged, so
            // the caller continues with other files.
            CrashReport.ReportRouter.route(filePath, ReportCategory.NATIVE_CRASH, eventUUID).prepare()
        } catch (t: Throwable) {
            // Errors go to LLog when it is enabled, else to android Log unless LLog is silent; in
            // silent mode nothing is written.
            if (LLog.isEnabled()) {
                LLog.e(TAG, t.toString())
            } else if (!LLog.isSilent()) {
                Log.e(TAG, t.toString())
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
        try {
            CrashReport.ReportRouter.route(filePath, ReportCategory.NATIVE_CRASH, eventUUID)
                .onResult(status, responseInfo, scene)
        } catch (t: Throwable) {
            if (LLog.isEnabled()) {
                LLog.e(TAG, t.toString())
            } else if (!LLog.isSilent()) {
                Log.e(TAG, t.toString())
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
        try {
            CrashReport.ReportRouter.route(filePath, ReportCategory.NATIVE_CRASH, eventUUID)
                .onExtraDataResult(status, responseInfo, scene)
        } catch (t: Throwable) {
            if (LLog.isEnabled()) {
                LLog.e(TAG, t.toString())
            } else if (!LLog.isSilent()) {
                Log.e(TAG, t.toString())
            }
        }
    }

    fun onConvertHistory(filePath: String, eventUUID: String) {
        try {
            CrashReport.ReportRouter.route(filePath, ReportCategory.NATIVE_CRASH, eventUUID).convertHistory()
        } catch (t: Throwable) {
            // Unlike the other callbacks, a failure here goes straight to LLog.logThrowable
            // without the enabled or silent check.
            LLog.logThrowable(TAG, t)
        }
    }

    override suspend fun onReportSucceed(reportInfo: ReportInfo) {
            // With no monitor config the log sample rate is 0, and it is passed unchanged to the
            // log task.
            val logSampleRate = CcmsApmConfig.bugsnagMonitor?.nativeLogSampleRate ?: 0
            val extras = LinkedHashMap<String, String>()
            // The event id from the reported info is the only extra attached to the log task.
            extras["event_uuid"] = getEventId(reportInfo)

            // Resolve the log module: loaded service first, then the registered factory
            var api: AptLogModuleApi? = try {
                // A throwing lookup counts as a missing service, so the code falls through to the
                // registry.
                SpearLoader.load(AptLogModuleApi::class.java)
            } catch (t: Throwable) {
                null
            }
            if (api == null) {
                // In debug builds a log module that can't be resolved is treated as a setup error
                // and throws. In other builds the same lookup failure gives null, and the log task
                // is skipped.
                if (ContextState.isDebug) {
                    val factory = SpearRegistry.factories()[AptLogModuleApi::class.java] as (() -> Any?)?
                    api = factory?.invoke() as? AptLogModuleApi
                        ?: throw RuntimeException(
                            "get " + AptLogModuleApi::class.java.name +
                                " before init, please check your init logic, and ensure deploy by reflect in SpearCollector"
                        )
                } else {
                    api = try {
                        val factory = SpearRegistry.factories()[AptLogModuleApi::class.java] as (() -> Any?)?
                        factory?.invoke() as? AptLogModuleApi
                    } catch (t: Throwable) {
                        null
                    }
                }
            }
            // When no module was found the call is skipped, and onReportSucceed returns normally.
            api?.handleLogTask(
                AptLogTaskType.NATIVE_CRASH,
                logSampleRate,
                extras,
                null
            )
    }

    override fun reportSync(file: File?, eventUUID: String): Boolean {
        // Count 1: the job's completion handler counts it down once, whether the job finishes
        // normally, fails or is cancelled.
        val latch = CountDownLatch(1)
        // When reportData returns null no handler is attached, so the latch stays at 1 and the
        // method returns false without waiting.
        val job = reportData(file, ReportScene.RUNTIME.value, eventUUID)
        if (LLog.isEnabled()) {
            LLog.i(TAG, "reportSync, job $job")
        } else if (!LLog.isSilent()) {
            Log.i(TAG, "reportSync, job $job")
        }
        if (job != null) {
            job.invokeOnCompletion(LatchCountdownCallback(latch))
            if (LLog.isEnabled()) {
                LLog.i(TAG, "reportSync, wait")
            } else if (!LLog.isSilent()) {
                Log.i(TAG, "reportSync, wait")
            }

            try {
                if (LLog.isEnabled()) {
                    LLog.i(TAG, "reportSync, wait")
                } else if (!LLog.isSilent()) {
                    Log.i(TAG, "reportSync, wait")
                }
                // Waits at most NativeCrashConfig.timeoutMillis. An interrupt or other Throwable
                // is printed, and the result then depends only on whether the latch has reached
                // zero.
                latch.await(NativeCrashConfig.timeoutMillis, TimeUnit.MILLISECONDS)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
        // The result comes from the latch count, not from await's return value, and it means
        // completion, not success. With a 5000 ms timeout, a job that fails after 200 ms gives
        // true, while one still running at 5000 ms gives false.
        return if (latch.count > 0) {
            if (LLog.isEnabled()) {
                LLog.d(TAG, "reportSync, timeout")
            } else if (!LLog.isSilent()) {
                Log.d(TAG, "reportSync, timeout")
            }
            false
        } else {
            if (LLog.isEnabled()) {
                LLog.d(TAG, "reportSync, onCompletion")
            } else if (!LLog.isSilent()) {
                Log.d(TAG, "reportSync, onCompletion")
            }
            true
        }
    }
}
