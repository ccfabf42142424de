/*
 * Connects the storage monitor to the host API. Installing only logs, and `taskFactory` builds
 * collection tasks from the storage toggle and the remote storage config. `forceCollect` runs a
 * one-off scan of every folder on the IO dispatcher and hands the mapped result to the registered
 * listener. `getFolderDiskSize` measures a single folder synchronously on the calling thread. All
 * callers of `fileLock` share one lock, so file access can be coordinated across them.
 */
package com.dalveren.luban.module.storage.business

import android.util.Log
import androidx.annotation.WorkerThread
import com.dalveren.luban.api.storage.StorageCacheListener
import com.dalveren.luban.api.storage.StorageModuleApi
import com.dalveren.luban.api.storage.data.StorageInfoListener
import com.dalveren.luban.base.filecache.extension.FileCacheUtils
import com.dalveren.luban.base.filecache.service.FileCacheDir
import com.dalveren.luban.base.filecache.service.FileCacheService
import com.dalveren.luban.base.filecache.strategy.CacheStrategy
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.utils.lazy.LazyUtils
import com.dalveren.luban.module.LubanModule
import com.dalveren.luban.module.task.TaskFactory
import com.dalveren.luban.threads.CoroutineDispatchers
import com.dalveren.luban.threads.LubanScope
import com.dalveren.luban.toggle.ToggleConfig
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class StorageModule : StorageModuleApi, LubanModule {
    companion object {
        private const val FILE_DIR = "storage"
        private const val TAG = "STORAGE_Module"
    }
    var storageInfoListener: StorageInfoListener? = null
    /**
     * The lock is created on first use, and that same instance is returned on every call.
     */
    private val lockHolder: Lock by LazyUtils.lazy {
        ReentrantLock()
    }

    override fun install() {
        // Uses LLog once it is installed, falls back to Android `Log` before then, and prints
        // nothing if logging is silent.
        if (LLog.isLoggerInstalled()) {
            LLog.d(TAG, "StorageModule install")
        } else if (!LLog.isSilent()) {
            Log.d(TAG, "StorageModule install")
        }
    }
    override fun taskFactory(): TaskFactory {
        return StorageTaskFactory(
            toggleConfig = ToggleConfig.storageToggle(),
            storageConfig = CcmsApmConfig.storageMonitor
        )
    }

    override fun getListener(): StorageInfoListener? = storageInfoListener

    override fun setListener(listener: StorageInfoListener) {
        storageInfoListener = listener
    }

    override fun getGlideMemoryCacheListener(): StorageCacheListener? = null
    /**
     * Every call makes sure the directory exists on disk, so callers can write to it straight
     * away.
     */
    override fun cacheDir(): FileCacheDir {
        val dir = FileCacheService.getDir(
            FILE_DIR,
            true,
            strategy = CacheStrategy.defaultStrategy()
        )
        FileCacheUtils.ensureDirExists(dir.toFile())
        return dir
    }
    override fun addHttpCacheDirs(dirs: List<File>) {}

    override fun trimPath(fullPath: String): String {
        return StorageSizeCalculator.trim(fullPath)
    }

    override fun forceCollect() {
        // Overrides the remote config so every folder is scanned and nothing is left out of the
        // report.
        val storageInfoConfig = CcmsApmConfig.StorageMonitor().apply {
            monitorAllFolder = true
            reportBlackList = emptyList()
        }
        LubanScope.launch(CoroutineDispatchers.ioDispatcher) {
            val storageInfoCalculator = StorageSizeCalculator(storageInfoConfig)
            val storageInfo = storageInfoCalculator.calculateInfo()
            // The listener is read when the scan finishes, not when `forceCollect` is called, so a
            // listener set in between still gets the result. If it is null, the result is dropped.
            storageInfoListener?.onStorageInfo(StorageInfoMapper.map(storageInfo))
        }
    }

    /**
     * Blocks until the whole folder tree is walked. Returns -1 for a path that does not exist;
     * otherwise returns the second element of the calculator's result, starting from size 0.
     */
    @WorkerThread
    override fun getFolderDiskSize(folderPath: String): Long {
        var folderSize: Long = -1
        val folder = File(folderPath)
        if (!folder.exists()) return folderSize
        val storageInfoConfig = CcmsApmConfig.StorageMonitor()
        val storageInfoCalculator = StorageSizeCalculator(storageInfoConfig)
        val result = storageInfoCalculator.calculate(
            currentFile = folder, sonFolders = null, currentSize = 0
        )
        folderSize = result.second
        return folderSize
    }

    override fun fileLock(): Lock {
        return lockHolder
    }
}
