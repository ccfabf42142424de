/*
 * Base of the modules whose events are first written as JSON files into the module's cache folder
 * and then uploaded. reportData uploads one file in the background; reportAllExistsData uploads
 * what earlier runs left, oldest first. A file is read and deleted under the module's file lock; it
 * is deleted once reporter() delivered it (then onReportSucceed runs), or at once when createInfo
 * cannot make a report item of it, and kept for a later try otherwise. After a delivered event, the
 * module's extra item (createExtraInfo) goes out through extraReporter, keyed by the event's uuid.
 * Each file's upload is told to onPrepareReportFile before and onReportFileResult after, with its
 * scene and event uuid (read from the file when isExtractEventUuid and none is given).
 * reportAllExistsData(scene) first lets the module prepare (prepareReport) and convert the extra
 * data earlier runs left (convertHistoricalExtraData); reportExtraData sends one extra-data file of
 * an event through extraReporter and tells onReportExtraDataResult the outcome.
 */
package com.dalveren.luban.module.portal

import com.dalveren.luban.base.filecache.service.FileCacheDir
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.common.model.ReportInfo
import com.dalveren.luban.common.reporter.ReportScene
import com.dalveren.luban.common.reporter.ReportStatus
import com.dalveren.luban.common.reporter.Reporter
import com.dalveren.luban.common.utils.app.AppUtils
import com.dalveren.luban.common.utils.portal.PortalUtils
import com.dalveren.luban.module.LubanModule
import com.dalveren.luban.threads.CoroutineDispatchers
import java.io.File
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

abstract class PortalModule : LubanModule {

    private val fileLock = ReentrantLock()

    private val cacheDir: FileCacheDir by lazy { fileCacheDir() }

    abstract fun fileCacheDir(): FileCacheDir

    abstract fun createInfo(json: String): ReportInfo?

    abstract fun createExtraInfo(): ReportInfo?

    abstract fun reporter(): Reporter

    abstract fun extraReporter(eventUUID: String, file: File, appVersion: String, buildUuid: String): Reporter?

    abstract fun canReport(): Boolean

    open suspend fun onReportSucceed(reportInfo: ReportInfo) {
        LLog.d(TAG, "${reportInfo.taskName()} reported")
    }

    open fun isExtractEventUuid(): Boolean = false

    open fun onPrepareReportFile(filePath: String, eventUUID: String) {
        LLog.d(TAG, "prepare $filePath ($eventUUID)")
    }

    open fun onReportFileResult(filePath: String, status: ReportStatus, responseInfo: String, scene: String, eventUUID: String) {
        LLog.d(TAG, "$filePath ($eventUUID, $scene): $status $responseInfo")
    }

    open fun prepareReport() {
        LLog.d(TAG, "prepare report of ${getFileMgr().path}")
    }

    open fun canReportExtraData(): Boolean = true

    open fun convertHistoricalExtraData(reportDir: File) {
        LLog.d(TAG, "no extra data to convert in ${reportDir.path}")
    }

    open fun onReportExtraDataResult(filePath: String, status: ReportStatus, responseInfo: String, scene: String, eventUUID: String) {
        LLog.d(TAG, "extra $filePath ($eventUUID, $scene): $status $responseInfo")
    }

    fun reportExtraData(eventUUID: String, file: File?, scene: String) {
        if (file == null || !canReportExtraData()) {
            return
        }
        val extra = createExtraInfo() ?: return
        val reporter = extraReporter(eventUUID, file, AppUtils.getCurrentAppVersion(), "") ?: return
        CoroutineDispatchers.launch(CoroutineDispatchers.ioDispatcher) {
            val sent = reporter.report(extra)
            onReportExtraDataResult(file.path, if (sent) ReportStatus.SUCCESS else ReportStatus.FAILURE, extra.reportUrl(), scene, eventUUID)
        }
    }

    fun getFileLock(): Lock = fileLock

    /** The uuid of the event a report item carries: its portal event's, else its record's event id. */
    suspend fun getEventId(info: ReportInfo): String =
        info.getJsonData()?.let { PortalUtils.parseEventId(it) } ?: info.getData()?.monitorEventId ?: ""

    fun getFileMgr(): FileCacheDir = cacheDir

    fun reportData(file: File): Deferred<Boolean> =
        CoroutineDispatchers.scope.async(CoroutineDispatchers.ioDispatcher) { reportFile(file) }

    /** Uploads one file for the given scene and event; null when there is no file. */
    fun reportData(file: File?, scene: String, eventUUID: String): Deferred<Boolean>? = file?.let {
        CoroutineDispatchers.scope.async(CoroutineDispatchers.ioDispatcher) { reportFile(it, scene, eventUUID) }
    }

    suspend fun reportAllExistsData() {
        val files = getFileMgr().toFile().listFiles()?.filter { it.isFile }?.sortedBy { it.lastModified() } ?: return
        for (file in files) {
            reportFile(file, ReportScene.HISTORY.value)
        }
    }

    suspend fun reportAllExistsData(scene: String?) {
        prepareReport()
        if (canReportExtraData()) {
            convertHistoricalExtraData(getFileMgr().toFile())
        }
        val files = getFileMgr().toFile().listFiles()?.filter { it.isFile }?.sortedBy { it.lastModified() } ?: return
        for (file in files) {
            reportFile(file, scene ?: ReportScene.HISTORY.value)
        }
    }

    private suspend fun reportFile(file: File, scene: String = ReportScene.RUNTIME.value, eventUUID: String = ""): Boolean {
        if (!canReport()) {
            return false
        }
        val json = fileLock.withLock { if (file.exists()) file.readText() else null } ?: return false
        val uuid = eventUUID.ifEmpty { if (isExtractEventUuid()) PortalUtils.parseEventId(json) ?: "" else "" }
        onPrepareReportFile(file.path, uuid)
        val info = createInfo(json)
        if (info == null) {
            fileLock.withLock { file.delete() }
            onReportFileResult(file.path, ReportStatus.INVALID, "no report item", scene, uuid)
            return false
        }
        if (!reporter().report(info)) {
            onReportFileResult(file.path, ReportStatus.FAILURE, info.reportUrl(), scene, uuid)
            return false
        }
        fileLock.withLock { file.delete() }
        onReportFileResult(file.path, ReportStatus.SUCCESS, info.reportUrl(), scene, uuid)
        onReportSucceed(info)
        val extra = createExtraInfo()
        val eventUuid = PortalUtils.parseEventId(json)
        if (extra != null && eventUuid != null) {
            extraReporter(eventUuid, file, AppUtils.getCurrentAppVersion(), "")?.report(extra)
        }
        return true
    }

    companion object {
        private const val TAG = "PortalModule"
    }
}
