/*
 * Plugs React Native crash reporting into the portal module framework by supplying an encrypted
 * cache directory, the shared HTTP reporter, a toggle gate, a task factory and a factory for
 * RnCrash2Info. Incoming crash data is passed to RnCrash2Reporter, and stored files are later sent
 * through the base class's report path. The base class's prepare and result callbacks for each
 * report file are forwarded to the RN_CRASH report router. install() runs on the main thread and
 * samples the non-fatal flags held in the companion object, which other code reads after that.
 */
package com.dalveren.luban.module.rncrash2.business

import android.util.Log
import androidx.annotation.MainThread
import com.facebook.react.ReactPackage
import com.dalveren.luban.api.rncrash2.RnCrash2ModuleApi
import com.dalveren.luban.base.filecache.extension.FileCacheUtils
import com.dalveren.luban.base.filecache.service.FileCacheDir
import com.dalveren.luban.base.filecache.service.FileCacheService
import com.dalveren.luban.base.filecache.strategy.CacheStrategy
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.model.ReportInfo
import com.dalveren.luban.common.reporter.ReportScene
import com.dalveren.luban.common.reporter.Reporter
import com.dalveren.luban.common.reporter.ReportStatus
import com.dalveren.luban.module.portal.PortalModule
import com.dalveren.luban.module.rncrash2.business.bridge.impl.RNCrashFeaturesPackageProvider
import com.dalveren.luban.module.rncrash2.data.RnCrash2Info
import com.dalveren.luban.module.task.TaskFactory
import com.dalveren.luban.report.CrashReport
import com.dalveren.luban.report.ReportCategory
import com.dalveren.luban.report.reporter_http.HttpReporterFactory
import com.dalveren.luban.toggle.ToggleRegistryAccess
import java.io.File
import java.util.concurrent.locks.Lock

/**
 * 多event-type实现ReportInfo进行上报
 */
class RnCrash2Module : PortalModule(), RnCrash2ModuleApi {

    /**
     * The flags can only be set inside this class and stay false until install() succeeds in
     * assigning them.
     */
    companion object NonFatalFlags {
        private const val FILE_DIR = "rn_crash2"
        private const val TAG = "RN_CRASH2_Module"

        /**
         * Whether this run reports RN non-fatal events, decided by rnNonFatalSampleRate.
         */
        var nonFatalToggleOn: Boolean = false
            private set

        /**
         * A separate sampling decision for non-fatal attributes, drawn independently from
         * nonFatalToggleOn.
         */
        var nonFatalAttributeSampled: Boolean = false
            private set
    }

    override fun fileCacheDir(): FileCacheDir {
        // The directory is created encrypted with the default cache strategy, and ensureDir makes
        // sure the folder exists before any file is written.
        return FileCacheService.getDir(FILE_DIR, true, strategy = CacheStrategy.defaultStrategy()).apply {
            FileCacheUtils.ensureDirExists(this.toFile())
        }
    }

    override fun cacheDir(): FileCacheDir? {
        // Returns the base class's fileMgr instead of calling fileCacheDir() again.
        return getFileMgr()
    }

    override fun reporter(): Reporter {
        return HttpReporterFactory.reporter
    }

    override fun canReport(): Boolean {
        // Reporting of both new and cached data is gated on the RN crash toggle.
        return ToggleRegistryAccess.isRnCrashEnabled()
    }

    override fun isExtractEventUuid(): Boolean {
        // Returning true opts this module into event UUID extraction by the base module.
        return true
    }

    override fun reportRnCrashData(file: File?, eventUUID: String) {
        // Reports pushed from outside are always tagged with the RUNTIME scene.
        reportData(file, ReportScene.RUNTIME.value, eventUUID)
    }

    override fun fileLock(): Lock? {
        return getFileLock()
    }

    @MainThread
    override fun install() {
        // Uses LLog once it is ready, otherwise falls back to android.util.Log unless logging is
        // silenced.
        if (LLog.isLoggerReady()) {
            LLog.d(TAG, "RnCrash2Module install")
        } else if (!LLog.isSilent()) {
            Log.d(TAG, "RnCrash2Module install")
        }
        try {
            // A missing monitor config gives a rate of 0.
            val rnNonFatalSampleRate = CcmsApmConfig.rnCrash2Monitor?.rnNonFatalSampleRate ?: 0
            nonFatalToggleOn = Reporter.shouldSample(rnNonFatalSampleRate)
            // This branch only logs. It leaves nonFatalToggleOn unchanged.
            if (!nonFatalToggleOn && ToggleRegistryAccess.isNonFatalSessionSample()) {
                if (LLog.isLoggerReady()) {
                    LLog.i("TaskManager", "rn nonfatal use session sample, not hit sample")
                } else if (!LLog.isSilent()) {
                    Log.i("TaskManager", "rn nonfatal use session sample, not hit sample")
                }
            }
            // The attribute rate falls back to 0 in the same way as the non-fatal rate.
            val rnNonFatalAttributeSampleRate = CcmsApmConfig.rnCrash2Monitor?.rnNonFatalAttributeSampleRate ?: 0
            nonFatalAttributeSampled = Reporter.shouldSample(rnNonFatalAttributeSampleRate)
        } catch (t: Throwable) {
            // Any failure leaves each flag with whatever value it had before the failing step,
            // which is false on a first install.
            t.printStackTrace()
        }
    }

    override fun taskFactory(): TaskFactory {
        // The toggle and the monitor config are read fresh each time a factory is built.
        val rnCrashOn = ToggleRegistryAccess.isRnCrashEnabled()
        return RnCrash2TaskFactory(rnCrashOn, CcmsApmConfig.rnCrash2Monitor)
    }

    override fun provideRNCrashFeaturesReactPackage(): ReactPackage? {
        return RNCrashFeaturesPackageProvider.provide()
    }

    override fun collectAndReport(data: String, type: String) {
        // Data with an explicit event type takes the typed reporting path. The overload below uses
        // the default one.
        RnCrash2Reporter.reportWithType(data, type)
    }

    override fun collectAndReport(data: String) {
        RnCrash2Reporter.report(data)
    }

    override fun createInfo(json: String): ReportInfo? {
        return RnCrash2Info(json)
    }

    override suspend fun reportExistsData() {
        reportAllExistsData()
    }

    override fun onPrepareReportFile(filePath: String, eventUUID: String) {
        try {
            // Each file is routed by its path, the RN_CRASH category and its event UUID. Errors
            // are logged so they never escape into the base report flow.
            CrashReport.ReportRouter.route(filePath, ReportCategory.RN_CRASH, eventUUID).prepare()
        } catch (t: Throwable) {
            LLog.logThrowable(TAG, t)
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
            // Uses the same routing key as onPrepareReportFile, so the result reaches the route
            // that handled the prepare step.
            CrashReport.ReportRouter.route(filePath, ReportCategory.RN_CRASH, eventUUID)
                .onResult(status, responseInfo, scene)
        } catch (t: Throwable) {
            LLog.logThrowable(TAG, t)
        }
    }

    override fun createExtraInfo(): ReportInfo? {
        // This module supplies no extra report info.
        return null
    }

    override fun extraReporter(
        eventUUID: String,
        file: File,
        appVersion: String,
        buildUuid: String
    ): Reporter? {
        // No extra reporter is used, so only the primary HTTP reporter sends the files.
        return null
    }
}
