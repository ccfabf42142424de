/*
 * Reports non-fatal throwables through a shared portal reporter. install draws sampling decisions
 * from remote config once and stores them in companion flags. Every public report entry funnels
 * into reportInner, which applies the global toggle, then type-specific sampling, then a recursion
 * check. It then hands the throwable to PortalReporter with this module's file lock, file manager
 * and reportData callback. After a critical report succeeds, an apt log task is started for its
 * event id. install must run first: until it does, the video-thermal flag, and the critical flag
 * under session sampling, stay false and drop those reports.
 */
package com.dalveren.luban.module.nonfatal.business

import com.dalveren.luban.api.aptlog.AptLogModuleApi
import com.dalveren.luban.api.aptlog.AptLogTaskType
import com.dalveren.luban.api.nonfatal.NonFatalModuleApi
import com.dalveren.luban.base.filecache.extension.FileCacheUtils
import com.dalveren.luban.base.filecache.service.FileCacheDir
import com.dalveren.luban.base.filecache.service.FileCacheService
import com.dalveren.luban.base.filecache.strategy.CacheStrategy
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.constant.EventType
import com.dalveren.luban.common.model.ReportInfo
import com.dalveren.luban.common.reporter.Reporter
import com.dalveren.luban.common.spear.SpearLoader
import com.dalveren.luban.common.spear.SpearRegistry
import com.dalveren.luban.common.utils.context.ContextState
import com.dalveren.luban.common.utils.portal.PortalReporter
import com.dalveren.luban.module.nonfatal.data.NonFatalInfo
import com.dalveren.luban.module.portal.PortalModule
import com.dalveren.luban.module.task.TaskFactory
import com.dalveren.luban.report.reporter_http.HttpReporterFactory
import com.dalveren.luban.toggle.ToggleConfig
import java.io.File

class NonFatalModule: PortalModule(), NonFatalModuleApi {

    /**
     * These fields are process-wide state shared by every instance, and the needReport flags can
     * only be written from inside this class.
     */
    companion object {
        private const val FILE_DIR = "non_fatal"
        private const val TAG = "NON_FATAL_Module"
        var needReportNonfatalCritical = false
            private set
        var needReportNonfatalVideoThermal = false
            private set
        /**
         * The attribute flags start as true and are overwritten by install; they decide only the
         * attributeSampled value passed on, not whether an event is sent.
         */
        var isCriticalAttributeSampled = true
        var isVideoThermalAttributeSampled = true
    }

    private fun reportInner(
        t: Throwable,
        type: NonFatalModuleApi.ReportType,
        extraMapInfo: Map<String, String>?,
        uuid: String?,
        crashThread: Thread? = null,
        crashStacks: Map<Thread, Array<StackTraceElement>>? = null
    ) {
        // The toggle is checked before any sampling, so a disabled module drops every report type
        // without drawing a sample.
        if (!ToggleConfig.isNonFatalEnabled()) {
            LLog.d(TAG, "drop non fatal info because of toggle is off")
            return
        }
        val eventType: EventType
        val attributeSampled: Boolean
        when (type) {
            NonFatalModuleApi.ReportType.DEFAULT -> {
                // DEFAULT draws a fresh decision on every call, and the log message expresses the
                // rate per thousand.
                val sampleRate = NonFatalSampling.getSampleRate()
                val isSampled = Reporter.shouldSample(sampleRate)
                if (!isSampled) {
                    LLog.d(TAG, "drop non fatal info because of sample rate $sampleRate/1000")
                    return
                }
                eventType = EventType.NON_FATAL
                // Whether attributes are included is sampled separately from whether the event is
                // reported at all.
                attributeSampled = NonFatalSampling.isSampled()
            }
            NonFatalModuleApi.ReportType.CRITICAL -> {
                // Under session sampling, the decision drawn once in install is reused, so all
                // critical reports in the process are kept or dropped together. Otherwise each
                // call draws anew, with the rate falling back to 0 when config is absent.
                if (ToggleConfig.isSessionSampled()) {
                    if (!needReportNonfatalCritical) {
                        val rate = CcmsApmConfig.bugsnagMonitor?.nonFatalCriticalRate ?: 0
                        LLog.d(
                            TAG,
                            "drop non crucial fatal info because of sample rate by session ${rate}"
                        )
                        return
                    }
                } else {
                    val rate = CcmsApmConfig.bugsnagMonitor?.nonFatalCriticalRate ?: 0
                    val isSampled = Reporter.isSampled(rate)
                    if (!isSampled) {
                        LLog.d(TAG, "drop non crucial fatal info because of sample rate ${rate}")
                        return
                    }
                }
                eventType = EventType.NON_FATAL_CRITICAL
                attributeSampled = isCriticalAttributeSampled
            }
            NonFatalModuleApi.ReportType.NONFATAL_VIDEO_THERMAL -> {
                // Video-thermal reports always use the install-time decision, whatever the session
                // sampling mode.
                if (!needReportNonfatalVideoThermal){
                    val rate = CcmsApmConfig.bugsnagMonitor?.nonFatalVideoThermalRate ?: 0
                    LLog.d(TAG, "drop nonfatal video thermal info because of sample rate by session ${rate}")
                    return
                }
                eventType = EventType.NONFATAL_VIDEO_THERMAL
                attributeSampled = isVideoThermalAttributeSampled
            }
        }
        // Skip throwables raised while reporting, so reporting does not loop
        try {
            // If any stack frame belongs to this class, the throwable came from this module's own
            // code, so the whole report is dropped.
            val className: String = NonFatalModule::class.java.name
            for (s in t.stackTrace) {
                if (s.className == className) {
                    LLog.d(TAG, "drop non fatal info because there is a cycle of reporting")
                    return
                }
            }
        } catch (e: Throwable) {
            // A failure while scanning frames is only printed, and reporting carries on.
            e.printStackTrace()
        }

        // Passes reportInMainThread as the inverse of the sync-report toggle; persistence and
        // upload are left to PortalReporter.
        PortalReporter.reportThrowable(
            t,
            eventType,
            getFileLock(),
            getFileMgr(),
            this::reportData,
            extraMapInfo,
            uuid,
            attributeSampled,
            stackInfos = crashStacks,
            crashedThread = crashThread,
            reportInMainThread = !ToggleConfig.isSyncReport(),
        )
    }

    override fun taskFactory(): TaskFactory {
        return NonFatalTask(
            ToggleConfig.isNonFatalEnabled(),
            CcmsApmConfig.bugsnagMonitor
        )
    }

    override fun fileCacheDir(): FileCacheDir {
        val cacheSpec = CacheStrategy.defaultStrategy()
        // ensureDirExists creates the directory on disk before it is returned, so callers can write
        // into it at once.
        val fileCacheDir = FileCacheService.getDir(FILE_DIR, true, strategy = cacheSpec)
        FileCacheUtils.ensureDirExists(fileCacheDir.toFile())
        return fileCacheDir
    }

    override fun reporter(): Reporter {
        return HttpReporterFactory.reporter
    }

    override fun extraReporter(
        eventUUID: String,
        file: File,
        appVersion: String,
        buildUuid: String
    ): Reporter? {
        // Non-fatals use only the primary HTTP reporter, with no extra reporter or extra info.
        return null
    }


    override fun createInfo(json: String): ReportInfo {
        // Cached JSON is wrapped back into NonFatalInfo, which is the type that onReportSucceed
        // checks for.
        return NonFatalInfo(json)
    }

    override fun createExtraInfo(): ReportInfo? {
        return null
    }

    override fun canReport(): Boolean {
        return ToggleConfig.isNonFatalEnabled()
    }

    override suspend fun onReportSucceed(info: ReportInfo) {
        // Only critical non-fatals trigger the follow-up log task; every other info returns at
        // once.
        if (info !is NonFatalInfo || !info.isCriticalNonFatal()){
            return
        }
        // The log rate falls back to 0 when config is missing, and is passed to handleLogTask
        // unchanged.
        val nonFatalCriticalLogRate = CcmsApmConfig.bugsnagMonitor?.nonFatalCriticalLogRate ?: 0
        val extra = mutableMapOf<String, String>().apply {
            put("event_uuid", getEventId(info))
        }
        // Look up the apt log module, falling back to its registered provider
        var aptLogApi: AptLogModuleApi? = try {
            SpearLoader.load(AptLogModuleApi::class.java)
        } catch (e: Throwable) {
            null
        }
        if (aptLogApi == null) {
            // In debug builds, a missing provider throws to the caller. In release builds any
            // failure leaves aptLogApi null, and the safe call below skips the log task.
            if (ContextState.isDebug) {
                aptLogApi = SpearRegistry.providers[AptLogModuleApi::class.java]?.invoke() as? AptLogModuleApi
                    ?: throw RuntimeException(
                        "get " + AptLogModuleApi::class.java.name
                                + " before init, please check your init logic, and ensure deploy by reflect in SpearCollector"
                    )
            } else {
                aptLogApi = try {
                    SpearRegistry.providers[AptLogModuleApi::class.java]?.invoke() as? AptLogModuleApi
                } catch (e: Throwable) {
                    null
                }
            }
        }
        aptLogApi?.handleLogTask(AptLogTaskType.CRITICAL_NONFATAL, nonFatalCriticalLogRate, extra, null)
    }

    override fun install() {
        try {
            // Each flag gets one draw at install. Missing config falls back to 0 for the two
            // report rates and 100 for the two attribute rates. An exception part-way through
            // leaves the later flags at their previous values.
            needReportNonfatalCritical = Reporter.isSampled(CcmsApmConfig.bugsnagMonitor?.nonFatalCriticalRate ?: 0)
            if (!needReportNonfatalCritical && ToggleConfig.isSessionSampled()){
                // This only logs; under session sampling, reportInner will now drop every critical
                // report.
                LLog.info("TaskManager", "Nonfatal_critical use session sample, not hit sample")
            }
            isCriticalAttributeSampled =
                Reporter.isSampled(CcmsApmConfig.bugsnagMonitor?.nonFatalCriticalAttributeSampleRate ?: 100)
            needReportNonfatalVideoThermal = Reporter.isSampled(
                CcmsApmConfig.bugsnagMonitor?.nonFatalVideoThermalRate ?: 0
            )
            isVideoThermalAttributeSampled = Reporter.isSampled(
                CcmsApmConfig.bugsnagMonitor?.nonFatalVideoThermalAttributeRate ?: 100
            )
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun report(t: Throwable) {
        // The plain entry point always uses DEFAULT sampling, with no extras and no uuid.
        reportInner(t, NonFatalModuleApi.ReportType.DEFAULT, null, null)
    }

    override fun report(t: Throwable, type: NonFatalModuleApi.ReportType, extra: Map<String, String>, uuid: String?) {
        reportInner(t, type, extra, uuid)
    }

    override suspend fun reportExistsData() {
        // Resends whatever the base module has cached in this module's file directory.
        reportAllExistsData()
    }

    override fun reportVideoThermalNonfatal(
        t: Throwable,
        extra: Map<String, String>,
        currentThread: Thread,
        stackTraces: Map<Thread, Array<StackTraceElement>>
    ) {
        // This is the only entry that passes the crashed thread and all thread stacks through to
        // PortalReporter.
        reportInner(t, NonFatalModuleApi.ReportType.NONFATAL_VIDEO_THERMAL, extra, null, currentThread, stackTraces)
    }

}
