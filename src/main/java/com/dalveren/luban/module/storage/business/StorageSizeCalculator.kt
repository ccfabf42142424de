/*
 * Measures the app's storage. calculate walks one file tree and gives (bytes of its files, the
 * given size plus the tree's size on disk, counted in 4 KiB blocks), noting each folder it meets in
 * sonFolders. calculateInfo measures the app's internal data folder, its cache and its external
 * folder (every folder, or only the config's folder paths), the installed package and the disk, and
 * puts the biggest folders that the black list leaves and that pass the size threshold into the
 * payload. trim turns an absolute path into one relative to the app's data folder ("/" for the
 * internal root, "ext/" before a path of the external folder).
 */
package com.dalveren.luban.module.storage.business

import android.os.StatFs
import android.os.SystemClock
import com.dalveren.luban.api.storage.data.PayloadItem
import com.dalveren.luban.base.gson.GsonHelper
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.utils.context.ContextState
import com.dalveren.luban.module.storage.data.StorageInfo
import java.io.File

class StorageSizeCalculator(private val config: CcmsApmConfig.StorageMonitor) {

    companion object {
        private const val BLOCK = 4096L
        private const val ROOT_INTERNAL = 0
        private const val ROOT_EXTERNAL = 1

        private fun internalRoot(): File? = ContextState.context?.filesDir?.parentFile

        private fun externalRoot(): File? = ContextState.context?.getExternalFilesDir(null)?.parentFile

        fun trim(fullPath: String): String {
            internalRoot()?.path?.let { if (fullPath.startsWith(it)) return fullPath.substring(it.length).ifEmpty { "/" } }
            externalRoot()?.path?.let { if (fullPath.startsWith(it)) return "ext" + fullPath.substring(it.length) }
            return fullPath
        }
    }

    private fun diskSizeOf(length: Long): Long = (length + BLOCK - 1) / BLOCK * BLOCK

    fun calculate(currentFile: File, sonFolders: MutableList<PayloadItem>?, currentSize: Long): Pair<Long, Long> {
        if (!currentFile.isDirectory) {
            return Pair(currentFile.length(), currentSize + diskSizeOf(currentFile.length()))
        }
        var fileSize = 0L
        var diskSize = BLOCK
        currentFile.listFiles()?.forEach { child ->
            val (childFile, childDisk) = calculate(child, sonFolders, 0)
            fileSize += childFile
            diskSize += childDisk
        }
        sonFolders?.add(
            PayloadItem(
                isFolder = true,
                path = trim(currentFile.path),
                fileSize = fileSize,
                diskSize = diskSize,
                lastModifyInternal = currentFile.lastModified(),
            )
        )
        return Pair(fileSize, currentSize + diskSize)
    }

    private fun rootOf(type: Int): File? = if (type == ROOT_EXTERNAL) externalRoot() else internalRoot()

    /** Sizes of root's tree: everything when monitorAllFolder, else only the config's folders of that root type. */
    private fun measure(root: File?, type: Int, folders: MutableList<PayloadItem>): Pair<Long, Long> {
        if (root == null || !root.exists()) return Pair(-1, -1)
        if (config.monitorAllFolder) return calculate(root, folders, 0)
        var fileSize = 0L
        var diskSize = 0L
        config.folderPaths.filter { it.rootType == type }.forEach {
            val folder = File(root, it.path)
            if (folder.exists()) {
                val (f, d) = calculate(folder, folders, 0)
                fileSize += f
                diskSize += d
            }
        }
        return Pair(fileSize, diskSize)
    }

    fun calculateInfo(): StorageInfo {
        val start = SystemClock.uptimeMillis()
        val info = StorageInfo()
        val context = ContextState.context ?: return info.apply { dataBroken = true }
        val folders = mutableListOf<PayloadItem>()
        val internal = measure(rootOf(ROOT_INTERNAL), ROOT_INTERNAL, folders)
        val external = measure(rootOf(ROOT_EXTERNAL), ROOT_EXTERNAL, folders)
        val cache = context.cacheDir?.let { calculate(it, null, 0) }
        info.internalSize = internal.second
        info.externalSize = external.second
        info.cacheSize = cache?.second ?: -1
        info.dataSize = if (internal.second >= 0 && cache != null) internal.second - cache.second else internal.second
        runCatching {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            info.appFirstInstallData = packageInfo.firstInstallTime
            info.appLastUpdateData = packageInfo.lastUpdateTime
            info.appSize = File(context.applicationInfo.sourceDir).length()
            info.installSize = info.appSize
        }
        info.totalSize = listOf(info.internalSize, info.externalSize, info.appSize).filter { it > 0 }.sum()
        info.diskTotalSize = runCatching { StatFs(context.filesDir.path).totalBytes }.getOrDefault(0L)
        val black = config.reportBlackList.map { it.path }
        info.blackConfig = GsonHelper.toJson(black)
        info.allFolders = folders
        info.itemList = folders
            .filter { item -> black.none { item.path.trimStart('/').startsWith(it.trimStart('/')) } }
            .filter { it.diskSize >= config.reportDiskSizeThreshold }
            .sortedByDescending { it.diskSize }
            .take(config.reportMaxCount)
        info.payload = GsonHelper.toJson(info.itemList)
        info.collectCost = SystemClock.uptimeMillis() - start
        return info
    }
}
