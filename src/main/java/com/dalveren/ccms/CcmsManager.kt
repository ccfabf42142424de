/*
 * Singleton entry point for CCMS. init must run first: config, storage, net and dirPath are
 * lateinit, and any other member used before it throws UninitializedPropertyAccessException. init
 * picks a data directory, builds CcmsStorage over it and a ConfigRefreshClient over that storage,
 * then schedules a cached fetch every minute. Fetch and clear work run as Runnables on the
 * config's executor, and refresh results are routed to listeners keyed by domain name.
 */
package com.dalveren.ccms

import android.content.Context
import androidx.annotation.WorkerThread
import com.dalveren.ccms.interfaces.ResultCallback
import com.dalveren.ccms.net.ConfigRefreshClient
import com.dalveren.ccms.storage.CcmsStorage
import com.dalveren.ccms.storage.StorageFactory
import com.dalveren.ccms.util.CachePaths
import com.dalveren.ccms.util.CcmsLogger
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * the entry of Ccms
 *
 */
object CcmsManager {
    private lateinit var config: CcmsConfig
    private lateinit var storage: CcmsStorage
    private lateinit var net: ConfigRefreshClient

    private val listeners = ConcurrentHashMap<String, ResultCallback>()
    private lateinit var dirPath: String

    fun init(context: Context, config: CcmsConfig) {
        this.config = config

        val configPath = config.channel
        // A non-empty channel is used as the directory; otherwise the path is the app's files
        // directory plus "ccms", joined with the platform separator.
        this.dirPath =
            if (configPath.isNullOrEmpty()) "${context.filesDir.absolutePath}${File.separator}ccms" else configPath
        val storageFactory = StorageFactory(context, this.dirPath)

        // The storage's enabled flag is taken from isDebug, and the directory path doubles as its
        // baseUrl.
        this.storage = CcmsStorage(
            storageProvider = storageFactory,
            executor = config.executor,
            enabled = config.isDebug,
            baseUrl = this.dirPath
        )
        this.net = ConfigRefreshClient(config, storage)

        // refresh cached config every minute
        startPeriodicClear()
    }

    private fun startPeriodicClear() {
        // Each init call creates its own single-thread scheduler; the first run is one minute
        // after init, then one every minute, each queuing a cached fetch on the executor.
        val scheduler: ScheduledExecutorService = Executors.newScheduledThreadPool(1)
        scheduler.scheduleAtFixedRate(PeriodicFetchTask(), 1, 1, TimeUnit.MINUTES)
    }

    fun clearData() {
        // Deletion runs on the config's executor, so it happens after this call returns.
        config.executor.execute(ClearDataTask())
    }

    /**
     * Synchronized on the object; a null domain is looked up as the empty string.
     */
    @WorkerThread
    @Synchronized
    fun get(domain: String?): ConfigReader {
        // try to get domain data and return the Reader
        return storage.getOrCreateModule(domain.orEmpty())
    }

    /**
     * request remote config, forcing the request not to use the client's cache
     */
    fun fetchNow() {
        // true asks the refresh client for a realtime request; fetchCached passes false.
        scheduleFetch(true)
    }

    fun fetchCached() {
        scheduleFetch(false)
    }

    private fun scheduleFetch(isRealtime: Boolean) {
        config.executor.execute(FetchTask(isRealtime))
    }

    fun remove(domainName: String?) {
        // A null domain name removes the module stored under the empty string.
        storage.removeModule(domainName.orEmpty())
    }

    internal class ClearDataTask : Runnable {

        override fun run() {
            // Clears everything under dirPath and logs the returned result as a warning.
            val result = CachePaths.clearAll(File(dirPath))
            CcmsLogger.logWarning(
                "CcmsManager",
                "warning!!, clear ccms data result is [$result]"
            )
        }
    }

    internal class PeriodicFetchTask : Runnable {
        override fun run() {
            fetchCached()
        }
    }

    internal class FetchTask(private val isRealtime: Boolean) : Runnable {
        override fun run() {
            // A new adapter is created for each fetch, and it forwards results to the shared
            // listeners map.
            net.refreshConfig(ListenerAdapter(), isRealtime)
        }

        private class ListenerAdapter : ConfigRefreshClient.RefreshCallback {
            override fun onResult(domainName: String, changedKeys: List<String>) {
                // Results for domains with no registered listener are dropped.
                val listener = listeners[domainName]
                if (null != listener) {
                    listener.onResult(domainName, changedKeys)
                }
            }
        }
    }
}
