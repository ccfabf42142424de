/*
 * Base of the modules whose events are first written as JSON files into the module's cache folder
 * and then uploaded. reportData uploads one file in the background; reportAllExistsData uploads
 * what earlier runs left, oldest first. A file is read and deleted under the module's file lock; it
 * is deleted once reporter() delivered it (then onReportSucceed runs), or at once when createInfo
 * cannot make a report item of it, and kept for a later try otherwise. After a delivered event, the
 * module's extra item (createExtraInfo) goes out through extraReporter, keyed by the event's uuid.
 */
package com.dalveren.luban.module.portal

import com.dalveren.luban.base.filecache.service.FileCacheDir
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.common.model.ReportInfo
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

    fun getFileLock(): Lock = fileLock

    /** The uuid of the event a report item carries: its portal event's, else its record's event id. */
    suspend fun getEventId(info: ReportInfo): String =
        info.getJsonData()?.let { PortalUtils.parseEventId(it) } ?: info.getData()?.monitorEventId ?: ""

    fun getFileMgr(): FileCacheDir = cacheDir

    fun reportData(file: File): Deferred<Boolean> =
        CoroutineDispatchers.scope.async(CoroutineDispatchers.ioDispatcher) { reportFile(file) }

    suspend fun reportAllExistsData() {
        val files = getFileMgr().toFile().listFiles()?.filter { it.isFile }?.sortedBy { it.lastModified() } ?: return
        for (file in files) {
            reportFile(file)
        }
    }

    private suspend fun reportFile(file: File): Boolean {
        if (!canReport()) {
            return false
        }
        val json = fileLock.withLock { if (file.exists()) file.readText() else null } ?: return false
        val info = createInfo(json)
        if (info == null) {
            fileLock.withLock { file.delete() }
            return false
        }
        if (!reporter().report(info)) {
            return false
        }
        fileLock.withLock { file.delete() }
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
