package com.dalveren.apm.core.log

import com.dalveren.apm.filecache.service.ApmFileCache
import com.dalveren.apm.filecache.service.FileCacheService
import com.dalveren.apm.filecache.service.clean.CleanStrategies

/**
 * Each invoke calls FileCacheService.createCache for the "ApmLog" directory with a progress file
 * and the default cleaning strategies, so a fresh call is made per use.
 */
object LogQueueFileDirCache : () -> ApmFileCache {
    override fun invoke(): ApmFileCache {
        return FileCacheService.createCache(
            directory = "ApmLog",
            progressFile = true,
            strategies = CleanStrategies.defaultStrategies()
        )
    }
}
