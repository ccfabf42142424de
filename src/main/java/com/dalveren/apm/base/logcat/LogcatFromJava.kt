/*
 * Runs the given command, captures its combined output into a new file in a lazily created
 * "LogCat" cache directory, and sends that file's absolute path on the channel. The caller gets an
 * empty string instead when the READ_LOGS check fails on a device below Jelly Bean or when any
 * step throws.
 */
package com.dalveren.apm.base.logcat

import com.dalveren.apm.base.extension.createLazy
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.utils.IoUtils
import com.dalveren.apm.base.utils.PermissionChecker
import com.dalveren.apm.base.utils.isAtLeastJellyBean
import com.dalveren.apm.filecache.service.ApmFileCache
import com.dalveren.apm.filecache.service.FileCacheService
import com.dalveren.apm.filecache.service.clean.CleanStrategyBuilder
import com.dalveren.apm.filecache.service.clean.TriggerType
import com.dalveren.apm.filecache.service.extension.ensureDirExist
import com.dalveren.apm.filecache.service.extension.newFileAt
import kotlinx.coroutines.channels.Channel
import java.io.File

class LogcatFromJava {
    suspend fun getLogcatFile(commandLine: ArrayList<String>, channel: Channel<String>) {
        var process: Process? = null
        try {
            // The READ_LOGS permission is checked only below Jelly Bean; on newer devices the
            // command runs without that check.
            if (!isAtLeastJellyBean() && !PermissionChecker.instance.hasAppPermission("android.permission.READ_LOGS")) {
                channel.send("")
                return
            }
            // Stderr is merged into stdout, so one stream read captures both.
            process = ProcessBuilder()
                .command(commandLine)
                .redirectErrorStream(true)
                .start()
            val logFile: File =
                getLogcatCache().newFileAt("app_log", "log")
            IoUtils.writeFile(logFile.absolutePath, IoUtils.readStream(process.inputStream), false)
            process.destroy()
            channel.send(logFile.absolutePath)
        } catch (e: Exception) {
            ApmLog.errorWithThrowable(TAG, e)
            channel.send("")
        } finally {
            // Also destroys the process when reading or writing threw.
            process?.destroy()
        }
    }

    companion object {
        private const val TAG = "LogcatFromJava"
        /**
         * Built on first use, which also makes sure the directory exists, and then reused for
         * every later file.
         */
        private val logcatDirCache = createLazy {
            val cleanStrategy =
                CleanStrategyBuilder.build(TriggerType.FETCH, 3)
            val cache: ApmFileCache =
                FileCacheService.createCache("LogCat", true, cleanStrategy = cleanStrategy)
            cache.dir.ensureDirExist()
            cache
        }

        private fun getLogcatCache(): ApmFileCache {
            return logcatDirCache.value
        }
    }
}
