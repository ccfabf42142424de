/*
 * Supplies the IO monitoring module on top of PortalModule. It names the on-disk cache directory
 * and turns stored JSON into IOInfo report items. It hands out the inherited file lock, the cache
 * manager and the HTTP reporter, and it allows reporting only when the IO toggle is on. It also
 * keeps a set of IOListener callbacks that notifyEvent calls in turn. Written files and already
 * stored data are passed to the inherited reporting routines.
 */
package com.dalveren.luban.module.io.business

import android.util.Log
import com.dalveren.luban.api.io.IOListener
import com.dalveren.luban.api.io.IOModuleApi
import com.dalveren.luban.base.filecache.extension.FileCacheUtils
import com.dalveren.luban.base.filecache.service.FileCacheDir
import com.dalveren.luban.base.filecache.service.FileCacheService
import com.dalveren.luban.base.filecache.strategy.CacheStrategy
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.model.ReportInfo
import com.dalveren.luban.common.reporter.Reporter
import com.dalveren.luban.module.io.data.IOInfo
import com.dalveren.luban.module.portal.PortalModule
import com.dalveren.luban.module.task.TaskFactory
import com.dalveren.luban.report.reporter_http.HttpReporterFactory
import com.dalveren.luban.toggle.ToggleConfig
import java.io.File
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.locks.Lock

internal class IOModule : PortalModule(), IOModuleApi {

    override fun fileCacheDir(): FileCacheDir {
        // Creates the io_monitor directory through the cache service and makes sure it exists on
        // disk before returning it.
        return FileCacheService.getDir(
            FILE_DIR,
            true,
            strategy = CacheStrategy.defaultStrategy()
        ).also { FileCacheUtils.ensureDirExists(it.toFile()) }
    }

    override fun createInfo(json: String): ReportInfo? {
        return IOInfo(json)
    }

    override fun fileLock(): Lock = getFileLock()

    override fun cacheDir(): FileCacheDir = getFileMgr()

    override fun reporter(): Reporter = HttpReporterFactory.reporter

    override fun canReport(): Boolean {
        return ToggleConfig.isIoMonitorEnabled()
    }

    override fun extraReporter(
        eventUUID: String,
        file: File,
        appVersion: String,
        buildUuid: String
    ): Reporter? {
        return null
    }

    override fun install() {
        if (LLog.isInitialized()) {
            LLog.d(TAG, "IOModule install")
        } else if (!LLog.isSilent()) {
            Log.d(TAG, "IOModule install")
        }
    }

    override fun createExtraInfo(): ReportInfo? {
        return null
    }

    override fun reportWriteIOData(file: File) {
        reportData(file)
    }
    /**
     * The copy-on-write set ignores duplicate registrations. Listeners can register or unregister
     * while notifyEvent is iterating, because iteration walks a snapshot.
     */
    val listenerSet = CopyOnWriteArraySet<IOListener>()

    override fun registerListener(listener: IOListener) {
        listenerSet.add(listener)
    }
    override fun unregisterListener(listener: IOListener) {
        listenerSet.remove(listener)
    }
    override fun notifyEvent(apiId: Int, path: String?) {
        // Listeners run one after another on the caller's thread, and an exception from one stops
        // the rest from being called.
        for (listener in listenerSet) {
            listener.onEvent(apiId, path)
        }
    }

    override suspend fun reportExistsData() {
        reportAllExistsData()
    }

    /**
     * A new factory is built on each call from the current toggle and remote IO config.
     */
    override fun taskFactory(): TaskFactory {
        return IOTaskFactory(
            ToggleConfig.isIoMonitorEnabled(),
            CcmsApmConfig.ioMonitor
        )
    }

    companion object {
        private const val FILE_DIR = "io_monitor"
        private const val TAG = "IO_Module"
    }
}
