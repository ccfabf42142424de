/*
 * Appends each failed network record to a log file under a cache for its host, as JSON followed by
 * an #EndRequest# marker line. Successful records are dropped before any file is touched. A host's
 * cache is created on first use and reused after that.
 */
package com.dalveren.apm.net.record

import androidx.annotation.WorkerThread
import com.dalveren.apm.base.gson.toJson
import com.dalveren.apm.filecache.service.ApmFileCache
import com.dalveren.apm.filecache.service.FileCacheService
import com.dalveren.apm.filecache.service.clean.CleanStrategyBuilder
import com.dalveren.apm.filecache.service.clean.TriggerType
import com.dalveren.apm.filecache.service.extension.buildDefaultPath
import com.dalveren.apm.filecache.service.extension.safelyWrite
import com.dalveren.apm.net.process.NetProcessInfo
import java.io.File

/**
 * One file cache per host, kept for the process lifetime. The HashMap is guarded by its own lock, and
 * calls are expected on worker threads.
 */
internal object NetLogManager {

    private val serviceCache = HashMap<String, ApmFileCache>()

    @WorkerThread
    fun save(info: NetProcessInfo) {
        val host = info.record.host
        // Only failures are written, since isSuccessful returns true only when all three of its
        // checks pass.
        if (isSuccessful(info.record)) {
            return
        }
        val file = getLogFile(host)
        // TodayLogsReader splits entries on the marker line, so the marker must follow every JSON
        // entry.
        file.safelyWrite {
            append(info.toJson())
            newLine()
            append("#EndRequest#")
            newLine()
        }
    }

    @WorkerThread
    private fun getLogFile(host: String): File {
        val service = synchronized(serviceCache) {
            // The lookup and the insert share one lock, so two threads cannot create two caches
            // for the same host.
            serviceCache[host] ?: createCacheService(host).also {
                serviceCache[host] = it
            }
        }
        return service.buildDefaultPath("ApmNet-")
    }

    private fun createCacheService(host: String): ApmFileCache {
        val strategy = CleanStrategyBuilder.build(TriggerType.FETCH, 3)
        // Each host gets its own cache directory under ApmNet/.
        return FileCacheService.create("ApmNet/$host", true, strategy = strategy)
    }
}
