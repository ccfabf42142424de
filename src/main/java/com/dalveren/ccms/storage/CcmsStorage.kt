/*
 * Keeps one key-value store and ConfigReader per module name, applies fetched node values to those
 * stores, and downloads file-typed nodes into a per-module cache directory. updateModules walks
 * each module's node ids. Plain nodes are written straight to the module store. Type 5 nodes are
 * first recorded as not-complete in LocalVersionStorage and then queued on the downloader with a
 * PageDownloadCallback. A callback renames the temp file, checks its md5, writes the value,
 * deletes the replaced file and drops the not-complete record. retryIncompleteDownloads queues the
 * records still left again, using NodeDownloadCallback, and moduleMap and storageMap always share
 * the same keys because both are changed together.
 */
package com.dalveren.ccms.storage

import android.net.Uri
import android.text.TextUtils
import androidx.annotation.WorkerThread
import com.dalveren.ccms.ConfigReader
import com.dalveren.ccms.net.ConfigRefreshClient
import com.dalveren.ccms.net.UrlFileDownloader
import com.dalveren.ccms.util.CachePaths
import com.dalveren.ccms.util.CcmsLogger
import com.dalveren.filedownloader.callback.DownloadCallback
import com.dalveren.filedownloader.core.DownloadRequest
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

/**
 * enabled is forwarded to every module store that storageProvider opens here, while baseUrl and
 * executor only configure the downloader.
 */
internal class CcmsStorage constructor(
    private val storageProvider: StorageFactory,
    private val executor: Executor,
    enabled: Boolean,
    baseUrl: String,
) {
    private val enabled: Boolean = enabled
    /**
     * Lazy, so the three backing stores of LocalVersionStorage are opened on first use rather than
     * when this object is constructed.
     */
    private val localVersionStorageLazy = lazy { LocalVersionStorage(storageProvider) }
    internal val localVersionStorage: LocalVersionStorage by localVersionStorageLazy
    /**
     * Filled by getOrCreateModule and emptied by removeModule; storageMap lets updateModule and
     * NodeDownloadCallback reuse an already open store instead of opening a second one for the
     * same module.
     */
    private val moduleMap = ConcurrentHashMap<String, ConfigReader>()
    private val storageMap = ConcurrentHashMap<String, KvStorage>()
    val downloader: UrlFileDownloader

    init {
        downloader = UrlFileDownloader(baseUrl, executor)
    }

    /**
     * The lookup and both puts run under one lock, so two callers asking for the same new module
     * cannot each open a store and register different readers.
     */
    @Synchronized
    @WorkerThread
    fun getOrCreateModule(moduleName: String): ConfigReader {
        var reader = moduleMap[moduleName]
        if (reader == null) {
            val kvStorage = storageProvider.openStorage(moduleName, enabled)
            reader = ConfigReader(moduleName, kvStorage)
            moduleMap.put(moduleName, reader)
            storageMap.put(moduleName, kvStorage)
        }
        return reader
    }

    /**
     * An unknown name is a no-op; otherwise both map entries are gone before the reader is closed,
     * so later lookups create a fresh reader.
     */
    fun removeModule(moduleName: String) {
        val reader = moduleMap.remove(moduleName)
        if (reader != null) {
            storageMap.remove(moduleName)
            reader.close()
        }
    }

    /**
     * Ids missing from nodes are skipped. For each remaining node the pending record is written
     * before the request is queued, so a process that dies mid-download still leaves an entry for
     * retryIncompleteDownloads.
     */
    private fun downloadNodes(
        nodesNeedDownload: MutableList<Long>,
        nodes: Map<Long, NodeInfo>,
        cacheStorage: KvStorage,
        moduleName: String
    ) {
        nodesNeedDownload.forEach { id ->
            val node = nodes[id]
            node?.let {
                // The stored value is the URL of the file already on disk; the empty default means
                // there is no earlier file to replace.
                val oldValue = cacheStorage.getStringWithDefault(it.key, "")
                if (oldValue != null) {
                    localVersionStorage.putNotCompleteNode(moduleName, id, it.key, it.value, it.md5)
                    val url = it.value
                    val md5 = it.md5
                    // oldFilePath is built the same way as newPath, so when the stored URL equals
                    // the new URL both paths match and the callback does not delete the file it
                    // just wrote.
                    val fileName = downloader.hashUrl(url)
                    val modulePath = CachePaths.getModuleDir(downloader.getBaseUrl(), moduleName)
                    val newPath = modulePath + File.separator + fileName
                    // The download lands in a .tmp sibling and only takes its final name in the
                    // callback, e.g. newPath /dir/abc is written as /dir/abc.tmp while in flight.
                    val tempPath = "$newPath.tmp"
                    val hasOldFile = !TextUtils.isEmpty(oldValue)
                    val oldFilePath = modulePath + File.separator + downloader.hashUrl(oldValue)
                    downloadNode(url, tempPath, PageDownloadCallback(downloader, hasOldFile, oldFilePath, tempPath, fileName, newPath, md5, url, this, cacheStorage, it, id))
                }
            }
        }
    }

    @WorkerThread
    fun retryIncompleteDownloads() {
        localVersionStorage.getNotCompleteNodes().forEach {
            if (it == null) return@forEach
            val reader = getOrCreateModule(it.moduleName)
            val oldValue = reader.getStringWithDefault(it.key, "")
            if (oldValue != null) {
                val fileName = downloader.hashUrl(it.url)
                val modulePath = CachePaths.getModuleDir(downloader.getBaseUrl(), it.moduleName)
                val newPath = modulePath + File.separator + fileName
                val tempPath = "$newPath.tmp"
                val hasOldFile = !TextUtils.isEmpty(oldValue)
                val oldFilePath = modulePath + File.separator + downloader.hashUrl(oldValue)
                downloadNode(it.url, tempPath, NodeDownloadCallback(downloader, hasOldFile, oldFilePath, tempPath, fileName, newPath, it.md5, it.url, this, it))
            }
        }
    }


    /**
     * Finishes a download started by downloadNodes and writes into the store handed over by
     * updateModule. onError only logs, so the pending record stays for a later
     * retryIncompleteDownloads; onComplete clears the record on success and on both failure paths.
     */
    class PageDownloadCallback(
        private val downloader: UrlFileDownloader,
        private val hasOldFile: Boolean,
        private val oldFilePath: String,
        private val tempPath: String,
        private val fileName: String,
        private val newPath: String,
        private val md5: String?,
        private val url: String?,
        private val owner: CcmsStorage,
        private val storage: KvStorage,
        private val node: NodeInfo,
        private val id: Long
    ) : DownloadCallback {
        override fun onProgress(request: DownloadRequest?, bytesDownloaded: Long, bytesTotal: Long, progress: Int) {}

        override fun onError(request: DownloadRequest?, code: Int, errorMsg: String?) {
            CcmsLogger.logError("CcmsFileDownload",
                "download file failed errorMsg = $errorMsg")
        }

        override fun onComplete(request: DownloadRequest?) {
            // The old file is removed only after the new file is renamed and passes the md5 check.
            if (CachePaths.renameFile(File(tempPath), fileName)) {
                val file = File(newPath)
                if (downloader.verifyFile(file, md5)) {
                    CcmsLogger.logDebug("CcmsFileDownload", "download file success, url = ${url}")
                    // The key moves to the new URL only after the md5 check passes; on any failure
                    // the store keeps the old value and the old file stays on disk.
                    storage.putString(node.key, node.value)
                    if (hasOldFile && oldFilePath != newPath) {
                        CachePaths.deleteFile(oldFilePath)
                        CcmsLogger.logInfo("CcmsFileDownload",
                            "download fully file success , delete old file .")
                    }
                    owner.localVersionStorage.removeNotCompleteNode(id)
                } else {
                    // A failed md5 check also drops the pending record, so this URL is not retried
                    // until a later update records it again.
                    owner.localVersionStorage.removeNotCompleteNode(id)
                    CcmsLogger.logWarning("CcmsFileDownload",
                        "download url is $url success , md5 check failed")
                }
            } else {
                owner.localVersionStorage.removeNotCompleteNode(id)
                CcmsLogger.logWarning("CcmsFileDownload",
                    "download url is $url success , rename file failed")
            }
        }

    }

    /**
     * Same completion steps as PageDownloadCallback, but the target store is resolved when the
     * download completes: the registered store from storageMap if present, otherwise one opened
     * just for this write.
     */
    class NodeDownloadCallback(
        private val downloader: UrlFileDownloader,
        private val hasOldFile: Boolean,
        private val oldFilePath: String,
        private val tempPath: String,
        private val fileName: String,
        private val newPath: String,
        private val md5: String,
        private val url: String,
        private val owner: CcmsStorage,
        private val node: PendingNode,
    ) : DownloadCallback {
        override fun onProgress(request: DownloadRequest?, bytesDownloaded: Long, bytesTotal: Long, progress: Int) {}

        override fun onError(request: DownloadRequest?, code: Int, errorMsg: String?) {
            CcmsLogger.logError("CcmsFileDownload",
                "download file failed errorMsg = $errorMsg")
        }

        override fun onComplete(request: DownloadRequest?) {
            if (CachePaths.renameFile(File(tempPath), fileName)) {
                val file = File(newPath)
                if (downloader.verifyFile(file, md5)) {
                    CcmsLogger.logDebug("CcmsFileDownload", "download file success, url = ${url}")
                    val cachedStorage = owner.storageMap[node.moduleName]
                    val cacheStorage = cachedStorage
                        ?: owner.storageProvider.openStorage(node.moduleName, owner.enabled)
                    cacheStorage.putString(node.key, node.url)
                    // a storage opened only for this write is closed again
                    if (cachedStorage == null) cacheStorage.close()
                    if (hasOldFile && oldFilePath != newPath) {
                        CachePaths.deleteFile(oldFilePath)
                        CcmsLogger.logInfo("CcmsFileDownload",
                            "download fully file success , delete old file .")
                    }
                    owner.localVersionStorage.removeNotCompleteNode(node.id)
                } else {
                    owner.localVersionStorage.removeNotCompleteNode(node.id)
                    CcmsLogger.logWarning("CcmsFileDownload",
                        "download url is $url success , md5 check failed")
                }
            } else {
                owner.localVersionStorage.removeNotCompleteNode(node.id)
                CcmsLogger.logWarning("CcmsFileDownload",
                    "download url is $url success , rename file failed")
            }
        }

    }

    /**
     * Applies nodes to each entry of modules, merges each into updateModules, then persists the
     * whole updateModules map. An empty nodes map returns at once: no store is written, no
     * callback fires and nothing is saved. updateModule returns true on every path, so every
     * module is merged.
     */
    @WorkerThread
    fun updateModules(
        modules: Map<Long, LocalModuleVersionData>,
        nodes: Map<Long, NodeInfo>,
        updateModules: MutableMap<Long, LocalModuleVersionData>,
        refreshCallback: ConfigRefreshClient.RefreshCallback,
    ) {
        if (nodes.isEmpty()) {
            return
        }
        modules.forEach {
            if (updateModule(it.value, nodes, refreshCallback)) {
                mergeModule(updateModules, it.key, it.value)
            }
        }
        localVersionStorage.saveModules(updateModules)
    }

    /**
     * Only ids present in both module.nodes and nodes are applied. Type 5 nodes are queued for
     * download instead of written, yet their keys are reported before the file arrives. E.g. ids
     * 1, 2, 3 with 2 of type 5 and 3 absent from nodes: 1 is written, 2 is downloaded, and the
     * callback gets the keys of 1 and 2.
     */
    private fun updateModule(
        module: LocalModuleVersionData,
        nodes: Map<Long, NodeInfo>,
        refreshCallback: ConfigRefreshClient.RefreshCallback,
    ): Boolean {
        val moduleName = module.moduleName
        val cachedStorage = storageMap[moduleName]
        val kvStorage = (cachedStorage
            ?: storageProvider.openStorage(moduleName, enabled))
        val result = CopyOnWriteArrayList<String?>()
        val nodesNeedDownload = mutableListOf<Long>()
        for ((id, _) in module.nodes) {
            val nodeInfo = nodes[id]
            if (nodeInfo != null) {
                if (nodeInfo.type == 5) {
                    nodesNeedDownload.add(id)
                    result.add(nodeInfo.key)
                    continue
                }
                kvStorage.putString(nodeInfo.key, nodeInfo.value)
                result.add(nodeInfo.key)
            }
        }
        // Null keys are collected in result but dropped here before reporting.
        refreshCallback.onResult(moduleName, result.filterNotNull())
        downloadNodes(nodesNeedDownload, nodes, kvStorage, moduleName)
        // A storage opened only for this call is closed here unless queued downloads still write to it.
        if (cachedStorage == null && nodesNeedDownload.isEmpty()) kvStorage.close()
        return true
    }

    /**
     * Upserts module into result: a new entry starts with its own empty node map, and an existing
     * one takes the incoming version. Nodes are overwritten per id and ids absent from module are
     * kept, e.g. existing 1, 2 merged with 2, 3 gives 1, 2, 3 with 2 replaced.
     */
    private fun mergeModule(
        result: MutableMap<Long, LocalModuleVersionData>,
        moduleId: Long,
        module: LocalModuleVersionData,
    ) {
        val localVersionData: LocalModuleVersionData? = result[moduleId]
        val moduleVersionData = localVersionData
            ?: LocalModuleVersionData(
                    moduleId = moduleId,
                    moduleName = module.moduleName,
                    version = module.version,
                    nodes = mutableMapOf()
                ).apply {
                    result[moduleId] = this
                }

        if (localVersionData != null) {
            moduleVersionData.version = module.version
        }

        module.nodes.forEach { node ->
            val weNode = node.value
            // A new CachedBundle is built from the incoming fields rather than storing the
            // incoming object itself.
            moduleVersionData.nodes[node.key] = CachedBundle(
                weNode.key,
                weNode.item,
                weNode.items,
                weNode.expireTime,
            )
        }
    }

    /**
     * Builds one request that writes to tempPath and hands it to the downloader's queue; the
     * outcome is reported only through callback.
     */
    private fun downloadNode(
        url: String?,
        tempPath: String,
        callback: DownloadCallback
    ) {
        CcmsLogger.logInfo("CcmsFileDownload", "try to download , url is $url")
        // download file
        val request = DownloadRequest(Uri.parse(url))
        request.destinationPath = tempPath
        request.enabled = false
        request.callback = callback
        downloader.getDownloader().enqueue(request)
    }
}
