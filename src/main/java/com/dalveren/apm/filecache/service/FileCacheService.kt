/*
 * Creates the APM SDK's cache folders. Each cache is cleaned by its strategies: those triggered on
 * FETCH run (in the background) when the cache is created.
 */
package com.dalveren.apm.filecache.service

import android.app.Application
import android.content.Context
import com.dalveren.apm.filecache.service.clean.CleanStrategy
import com.dalveren.apm.filecache.service.clean.TriggerType
import com.dalveren.apm.filecache.service.path.PathProvider
import com.dalveren.apm.filecache.service.path.PathProviders
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object FileCacheService {

    private var application: Application? = null

    val isInitialized: Boolean
        get() = application != null

    val context: Context
        get() = application ?: throw IllegalStateException("FileCacheService.init was not called")

    fun init(application: Application) {
        this.application = application
    }

    /**
     * @param directory folder of the cache under the provider's root
     * @param progressFile true to keep the cache in the app's private files (kept until cleaned),
     * false for the cache dir (which the system may clear)
     */
    fun createCache(
        directory: String,
        progressFile: Boolean = false,
        pathProvider: PathProvider = PathProviders.getProvider(),
        cleanStrategy: CleanStrategy? = null,
        strategies: List<CleanStrategy> = emptyList()
    ): ApmFileCache {
        val all = if (cleanStrategy != null) strategies + cleanStrategy else strategies
        val cache = ApmFileCache(pathProvider.getPath(directory, progressFile), all)
        val onFetch = all.filter { it.trigger == TriggerType.FETCH }
        if (onFetch.isNotEmpty()) {
            GlobalScope.launch(Dispatchers.IO) {
                onFetch.forEach { it.cleanRecursively(cache.path, false) }
            }
        }
        return cache
    }

    fun create(directory: String, internal: Boolean, strategy: CleanStrategy): ApmFileCache =
        createCache(directory, internal, cleanStrategy = strategy)
}
