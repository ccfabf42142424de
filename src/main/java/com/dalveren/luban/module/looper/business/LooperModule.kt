/*
 * Serves as the looper module's entry point. It builds the task factory from the looper toggle and
 * CCMS config, and it exposes one shared lock and a cache directory for ANR and block data. It
 * also forwards ANR handling, message-queue dumps and early input protection to TouchEventMonitor,
 * MessageQueueSetter and LooperFileDumper. Most methods catch Throwable and only log it.
 * startInputAnrProtectV3Early has no catch, so failures there reach its caller. Logging goes
 * through LLog when a logger is set, and otherwise through android Log unless LLog is silent.
 */
package com.dalveren.luban.module.looper.business

import android.app.Application
import android.util.Log
import androidx.annotation.WorkerThread
import com.dalveren.luban.api.looper.LooperModuleApi
import com.dalveren.luban.base.filecache.service.FileCacheDir
import com.dalveren.luban.base.filecache.extension.FileCacheUtils
import com.dalveren.luban.base.filecache.service.FileCacheService
import com.dalveren.luban.base.filecache.strategy.CacheStrategy
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.utils.context.ContextState
import com.dalveren.luban.common.utils.lazy.LazyUtils
import com.dalveren.luban.module.LubanModule
import com.dalveren.luban.module.looper.business.monitor.TouchEventMonitor
import com.dalveren.luban.module.task.TaskFactory
import com.dalveren.luban.toggle.ToggleConfig
import java.io.File
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class LooperModule() : LooperModuleApi, LubanModule {

    companion object {
        private const val TAG = "LOOPER_Module"
    }

    /**
     * Created through LazyUtils.createLazy. fileLock always hands out this same instance, so every
     * caller that locks it shares one mutual exclusion per module instance.
     */
    private val lock: ReentrantLock by LazyUtils.createLazy { ReentrantLock() }

    override fun fileLock(): Lock {
        return lock
    }

    /**
     * Builds a new factory on every call and reads the toggle and looperMonitor config at that
     * moment.
     */
    override fun taskFactory(): TaskFactory? {
        return LooperTaskFactory(
            looperMonitorOn = ToggleConfig.isLooperMonitorOn(),
            ccmsConfig = CcmsApmConfig.looperMonitor
        )
    }

    /**
     * Only logs; no setup happens here.
     */
    override fun install() {
        if (LLog.hasLogger()) {
            LLog.d(TAG, "LooperModule install")
        } else if (!LLog.isSilent()) {
            Log.d(TAG, "LooperModule install")
        }
    }

    /**
     * Passes listen through to TouchEventMonitor and returns its answer. Any Throwable is logged
     * and reported as false.
     */
    override fun isListeningToFd(listen: Boolean): Boolean {
        return try {
            TouchEventMonitor.isListeningToFd(listen)
        } catch (e: Throwable) {
            if (LLog.hasLogger()) {
                LLog.e(TAG, "isListeningToFd, err: ${e.message}")
            } else if (!LLog.isSilent()) {
                Log.e(TAG, "isListeningToFd, err: ${e.message}")
            }
            false
        }
    }

    /**
     * Runs three checks in order, and each one returns early on failure: toggle off, then no debug
     * mode or debug env, then a null path. Only when all pass is dumpAnrData called. For example,
     * a release build with the toggle on still returns at the second check.
     */
    override fun onAnrDetected(anrFilePath: String?, anrTime: Long) {
        try {
            if (LLog.hasLogger()) {
                LLog.d(TAG, "onAnrDetected, anrFilePath: $anrFilePath, toggle: ${ToggleConfig.isLooperMonitorOn()}")
            } else if (!LLog.isSilent()) {
                Log.d(TAG, "onAnrDetected, anrFilePath: $anrFilePath, toggle: ${ToggleConfig.isLooperMonitorOn()}")
            }
            if (!ToggleConfig.isLooperMonitorOn()) {
                if (LLog.hasLogger()) {
                    LLog.d(TAG, "onAnrDetected, looperMonitorOn toggle off")
                } else if (!LLog.isSilent()) {
                    Log.d(TAG, "onAnrDetected, looperMonitorOn toggle off")
                }
                return
            }
            // At least one of isDebugMode or isDebugEnv must be true for collection to go on.
            if (!ContextState.isDebugMode && !ContextState.isDebugEnv) {
                if (LLog.hasLogger()) {
                    LLog.d(TAG, "onAnrDetected, collect data only work in debug env")
                } else if (!LLog.isSilent()) {
                    Log.d(TAG, "onAnrDetected, collect data only work in debug env")
                }
                return
            }
            if (anrFilePath == null) {
                if (LLog.hasLogger()) {
                    LLog.e(TAG, "onAnrDetected, anrFilePath is null!")
                } else if (!LLog.isSilent()) {
                    Log.e(TAG, "onAnrDetected, anrFilePath is null!")
                }
                return
            }
            LooperFileDumper.dumpAnrData(anrFilePath, anrTime)
        } catch (e: Throwable) {
            if (LLog.hasLogger()) {
                LLog.e(TAG, "onAnrDetected, err: ${e.message}")
            } else if (!LLog.isSilent()) {
                Log.e(TAG, "onAnrDetected, err: ${e.message}")
            }
        }
    }

    @WorkerThread
    override fun dumpMessageQueue(exceptionStack: String?, isBlock: Boolean, suffix: String, blockStartTime: Long) {
        try {
            if (!ToggleConfig.isLooperMonitorOn()) {
                if (LLog.hasLogger()) {
                    LLog.d(TAG, "dumpMessageQueue, looperMonitorOn toggle off")
                } else if (!LLog.isSilent()) {
                    Log.d(TAG, "dumpMessageQueue, looperMonitorOn toggle off")
                }
                return
            }
            // exceptionStack is used as the path of the file to dump into through
            // File(exceptionStack). When it is null, the method stops before prepare is called.
            if (exceptionStack == null) {
                if (LLog.hasLogger()) {
                    LLog.e(TAG, "dumpMessageQueue, filePath is null!")
                } else if (!LLog.isSilent()) {
                    Log.e(TAG, "dumpMessageQueue, filePath is null!")
                }
                return
            }
            if (LLog.hasLogger()) {
                LLog.d(TAG, "dumpMessageQueue")
            } else if (!LLog.isSilent()) {
                Log.d(TAG, "dumpMessageQueue")
            }
            // prepare runs first and receives the same blockStartTime as the dump that follows it.
            MessageQueueSetter.prepare(blockStartTime)
            LooperFileDumper.dumpMessageQueue(File(exceptionStack), isBlock, suffix, blockStartTime)
            if (LLog.hasLogger()) {
                LLog.d(TAG, "dumpMessageQueue end")
            } else if (!LLog.isSilent()) {
                Log.d(TAG, "dumpMessageQueue end")
            }
        } catch (e: Throwable) {
            if (LLog.hasLogger()) {
                LLog.e(TAG, "dumpMessageQueue, err: ${e.message}")
            } else if (!LLog.isSilent()) {
                Log.e(TAG, "dumpMessageQueue, err: ${e.message}")
            }
        }
    }

    /**
     * Requests the anr_block_data directory from FileCacheService with the default strategy. It
     * calls ensureExists on the directory's File before returning it, so callers can write into it
     * directly.
     */
    override fun cacheDir(): FileCacheDir? {
        val dir = FileCacheService.getDir("anr_block_data", true, strategy = CacheStrategy.defaultStrategy())
        FileCacheUtils.ensureDirExists(dir.toFile())
        return dir
    }

    /**
     * Only when isV3 is true is anything forwarded. When isV3 is false, the method only logs and
     * ignores every other argument.
     */
    override fun startInputAnrProtectV3Early(
        application: Application,
        isV3: Boolean,
        delayTimeThreshold: Long,
        delayReport: Boolean,
        firstCheckInitialDelay: Long,
        secondCheckInitialDelay: Long,
        checkFdInterval: Long,
        enableCheckBackground: Boolean,
        enableTraceAnr: Boolean,
        enable40Trace: Boolean,
        enableFallbackToGetStack: Boolean,
        logDelayTime: Boolean,
        logCheckTaskCount: Int,
        fallbackToFdListening: Boolean,
        forceReportMessageQueue: Boolean,
        isBiggestPauseAnr: Boolean
    ) {
        if (isV3) {
            if (LLog.hasLogger()) {
                LLog.d(TAG, "start early input v3 protector")
            } else if (!LLog.isSilent()) {
                Log.d(TAG, "start early input v3 protector")
            }
            // The fifteen arguments after isV3 are passed by position, so any signature change on
            // either side must keep their order aligned.
            TouchEventMonitor.startInputAnrProtect(
                application,
                delayTimeThreshold,
                delayReport,
                firstCheckInitialDelay,
                secondCheckInitialDelay,
                checkFdInterval,
                enableCheckBackground,
                enableTraceAnr,
                enable40Trace,
                enableFallbackToGetStack,
                logDelayTime,
                logCheckTaskCount,
                fallbackToFdListening,
                forceReportMessageQueue,
                isBiggestPauseAnr
            )
        } else {
            if (LLog.hasLogger()) {
                LLog.d(TAG, "do not start early input v3 protector")
            } else if (!LLog.isSilent()) {
                Log.d(TAG, "do not start early input v3 protector")
            }
        }
    }
}
