/*
 * Connects the block monitor to the portal module framework. It supplies a "block" file cache
 * directory and a task factory driven by a toggle and CcmsApmConfig.blockMonitor. Reports go over
 * HTTP, and each cached JSON file becomes a BlockInfo through createInfo. Live block reports are
 * passed to the task registered under "BLOCK", and cached files are sent through reportData.
 */
package com.dalveren.luban.module.block.business

import android.util.Log
import com.dalveren.luban.api.block.BlockInfo2
import com.dalveren.luban.api.block.BlockModuleApi
import com.dalveren.luban.base.filecache.extension.FileCacheUtils
import com.dalveren.luban.base.filecache.service.FileCacheDir
import com.dalveren.luban.base.filecache.service.FileCacheService
import com.dalveren.luban.base.filecache.strategy.CacheStrategy
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.reporter.Reporter
import com.dalveren.luban.module.portal.PortalModule
import com.dalveren.luban.module.block.data.BlockInfo
import com.dalveren.luban.module.manager.ModuleManager
import com.dalveren.luban.module.task.TaskFactory
import com.dalveren.luban.common.model.ReportInfo
import com.dalveren.luban.report.reporter_http.HttpReporterFactory
import com.dalveren.luban.toggle.ToggleConfig
import java.io.File
import java.util.concurrent.locks.Lock

class BlockModule : PortalModule(), BlockModuleApi {
    companion object {
        private const val TAG = "BLOCK_Module"
        private const val FILE_DIR = "block"
    }

    /**
     * Each call makes sure the directory exists on disk before it is returned, so callers can
     * write into it right away.
     */
    override fun fileCacheDir(): FileCacheDir =
        FileCacheService.getDir(FILE_DIR, true, strategy = CacheStrategy.defaultStrategy()).apply {
            FileCacheUtils.ensureDirExists(toFile())
        }

    override fun install() {
        // Logs through LLog once it is initialized. Before that it falls back to android Log,
        // unless LLog is in silent mode.
        if (LLog.isInitialized()) {
            LLog.d(TAG, "BlockModule install")
        } else if (!LLog.isSilent()) {
            Log.d(TAG, "BlockModule install")
        }
    }

    /**
     * Sends data left in the cache from earlier runs by delegating to reportAllExistsData.
     */
    override suspend fun reportExistsData() {
        reportAllExistsData()
    }

    override fun reportBlock(
        type: BlockInfo2,
        stackTraces: Array<StackTraceElement>,
        startTime: Long,
        endTime: Long
    ) {
        if (LLog.isInitialized()) {
            LLog.d(TAG, "reportBlock")
        } else if (!LLog.isSilent()) {
            Log.d(TAG, "reportBlock")
        }
        // When the blockReportInput toggle is off, the report is dropped here and never reaches
        // the task.
        if (!ToggleConfig.isBlockReportInputEnabled()) {
            if (LLog.isInitialized()) {
                LLog.d(TAG, "reportBlock, toggle 'blockReportInput' is off, skip!")
            } else if (!LLog.isSilent()) {
                Log.d(TAG, "reportBlock, toggle 'blockReportInput' is off, skip!")
            }
            return
        }
        // Past the toggle check, the report goes to the task found under "BLOCK". The cast is
        // nullable, so when no task is found, nothing is sent and no error is raised.
        if (LLog.isInitialized()) {
            LLog.d(TAG, "reportBlockStart")
        } else if (!LLog.isSilent()) {
            Log.d(TAG, "reportBlockStart")
        }
        (ModuleManager.findTask("BLOCK") as BlockModuleReporter?)?.reportBlock(
            type,
            stackTraces,
            startTime,
            endTime
        )
    }

    /**
     * The factory gets the local enable toggle and the blockMonitor config, so whether monitoring
     * runs is decided when the factory is built.
     */
    override fun taskFactory(): TaskFactory =
        BlockTaskFactory(
            ToggleConfig.isBlockMonitorEnabled(),
            CcmsApmConfig.blockMonitor,
        )

    override fun cacheDir(): FileCacheDir = getFileMgr()

    override fun fileLock(): Lock = getFileLock()

    /**
     * Always true, so sending is never blocked at the module level.
     */
    override fun canReport() = true

    override fun reportBlockData(file: File) {
        reportData(file)
    }

    /**
     * The file's JSON text is wrapped unchanged. BlockInfo later picks the upload URL from the
     * event type inside that text.
     */
    override fun createInfo(json: String): ReportInfo = BlockInfo(json)

    override fun reporter(): Reporter {
        return HttpReporterFactory.reporter
    }

    /**
     * Block events have no extra info and no extra reporter, so only the main HTTP reporter sends
     * them.
     */
    override fun createExtraInfo(): ReportInfo? = null
    override fun extraReporter(eventUUID: String, file: File, appVersion: String, buildUuid: String): Reporter? = null
}
