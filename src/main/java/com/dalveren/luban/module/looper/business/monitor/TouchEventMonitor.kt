/*
 * Detects slow input handling and reports it as a block. The work is done by the native "looper"
 * library, which this object loads once and then sets up through its external functions.
 * startMonitor installs the touch-event monitor with values from LooperConfig and ToggleConfig.
 * startInputAnrProtect sets up the V3 input protector with values from the caller. Each lag is
 * handled in two steps: onTouchEventDumpTrace saves a stack dump, and onTouchEventLag then reports
 * and clears it. Reported traces go to the block module and to a bounded in-memory queue that
 * getAllStackTraces reads. Every log call here goes to LLog when a logger exists, or else to
 * android.util.Log unless LLog is quiet.
 */
package com.dalveren.luban.module.looper.business.monitor

import android.app.Application
import android.content.Context
import android.os.SystemClock
import android.util.Log
import androidx.annotation.WorkerThread
import com.dalveren.luban.api.block.BlockInfo2
import com.dalveren.luban.api.block.BlockModuleApi
import com.dalveren.luban.api.nonfatal.NonFatalModuleApi
import com.dalveren.luban.base.basic.BasicInitializer
import com.dalveren.luban.base.bhook.BHookHelper
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.common.looper.LooperQueue
import com.dalveren.luban.common.spear.SpearLoader
import com.dalveren.luban.common.spear.SpearRegistry
import com.dalveren.luban.common.utils.app.AppUtils
import com.dalveren.luban.common.utils.context.ContextState
import com.dalveren.luban.common.utils.extra.ExtraTracker
import com.dalveren.luban.common.utils.lazy.LazyUtils
import com.dalveren.luban.module.looper.business.LooperConfig
import com.dalveren.luban.module.looper.business.utils.StackTraceDumper
import com.dalveren.luban.module.looper.data.BlockStackTrace
import com.dalveren.luban.threads.ThreadDispatcher
import com.dalveren.luban.toggle.ToggleConfig

object TouchEventMonitor : LooperMonitor {

    interface Callback {
        fun onStackTrace(threadName: String)
    }

    private const val TAG = "LOOPER_TouchEventMonitor"
    private const val MESSAGE_EXTRA_TYPE_TOUCH = "touch"
    /**
     * The stack dump that onTouchEventDumpTrace saves and onTouchEventLag consumes. It is a thread
     * name paired with its frames, and it is null between lag events.
     */
    private var stackTrace: Pair<String, Array<StackTraceElement>>? = null
    /**
     * Built on first use with the size and keep time from LooperConfig, so the first add, read or
     * clear creates it.
     */
    private val loopQueue: LooperQueue<BlockStackTrace> by LazyUtils.lazy {
        LooperQueue(
            LooperConfig.loopQueueSize(),
            LooperConfig.loopQueueKeepTime()
        )
    }
    /**
     * Called on the worker thread with the thread name, after a lag has been queued for reporting.
     * It is never called when no dump was saved first.
     */
    var callback: Callback? = null
    /**
     * Set only by the load steps in startInputAnrProtect and startMonitor. Once it is true, later
     * calls skip loading the library again.
     */
    private var hasLoadSoSucceed = false
    private val loadLock = Any()
    /**
     * Starts as true and is overwritten by whichever native setup ran last. isListeningToFd checks
     * the load flag first, so the default true never counts on its own.
     */
    var initResult = true

    @JvmStatic
    @WorkerThread
    fun onTouchEventDumpTrace() {
        if (LLog.hasLogger()) {
            LLog.info(TAG, "on touch dump trace")
        } else if (!LLog.isQuiet()) {
            Log.i(TAG, "on touch dump trace")
        }
        // Replaces any earlier dump that no lag event has used yet, so only the newest dump
        // reaches the next onTouchEventLag.
        stackTrace = StackTraceDumper.dump()
    }

    @JvmStatic
    @WorkerThread
    fun onTouchEventLag(now: Long, lagTime: Long, dispatchTime: Long) {
        if (LLog.hasLogger()) {
            LLog.info(TAG, "on touch event lag")
        } else if (!LLog.isQuiet()) {
            Log.i(TAG, "on touch event lag")
        }
        stackTrace?.let {
            // Passes lagTime and dispatchTime on as the helper's two timing arguments. The helper
            // then forwards them to BlockModuleApi.reportBlock in that order.
            addStackTraceAsync(it, lagTime, dispatchTime)
            val threadName = "${it.first}"
            addFatMessage(
                MESSAGE_EXTRA_TYPE_TOUCH,
                threadName,
                now, lagTime, dispatchTime,
            )
            callback?.onStackTrace(threadName)
        }
        stackTrace = null
    }

    @JvmStatic
    fun onAptLog(log: String) {
        if (LLog.hasLogger()) {
            LLog.info(TAG, "onAptLog: $log")
        } else if (!LLog.isQuiet()) {
            Log.i(TAG, "onAptLog: $log")
        }
        // Tags the message by putting TAG directly in front of the log text. Nothing is forwarded
        // when AppUtils has no tracker.
        AppUtils.getTracker()?.aptLog(false, "$TAG$log")
    }

    /**
     * Returns true only when interceptOnV3 is set, the library has loaded, and the last native
     * setup succeeded. Only then does it ask the native side. Each earlier failure returns false
     * and logs its reason at debug level.
     */
    fun isListeningToFd(interceptOnV3: Boolean): Boolean {
        if (!interceptOnV3) {
            if (LLog.hasLogger()) {
                LLog.debug("LOOPER", "interceptOnV3 is false")
            } else if (!LLog.isQuiet()) {
                Log.d("LOOPER", "interceptOnV3 is false")
            }
            return false
        }
        synchronized(loadLock) {
            if (!hasLoadSoSucceed) {
                if (LLog.hasLogger()) {
                    LLog.debug("LOOPER", "so loading failed")
                } else if (!LLog.isQuiet()) {
                    Log.d("LOOPER", "so loading failed")
                }
                return false
            }
        }
        if (!initResult) {
            if (LLog.hasLogger()) {
                LLog.debug("LOOPER", "init failed")
            } else if (!LLog.isQuiet()) {
                Log.d("LOOPER", "init failed")
            }
            return false
        }
        // Safe to call only at this point: the load check above ensures the external function is
        // bound before it runs.
        return isListeningToFdV3()
    }

    fun startInputAnrProtect(
        application: Application,
        defaultTimeout: Long,
        needPreserveFD: Boolean,
        checkTimeoutTickTimeMs: Long,
        checkBlockDelayTimeMs: Long,
        beforeBlockDelayTimeMs: Long,
        bFixInjectEventInputAnr: Boolean,
        bFreezTimeout: Boolean,
        bForbiddenV1: Boolean,
        aggressiveFdFix: Boolean,
        bIgnoreForegroundWindow: Boolean,
        encryptVersion: Int,
        async: Boolean,
        asyncXcall: Boolean,
        bLazyRecord: Boolean
    ) {
        if (LLog.hasLogger()) {
            LLog.info(TAG, "start input anr protect v3")
        } else if (!LLog.isQuiet()) {
            Log.i(TAG, "start input anr protect v3")
        }
        // The bhook library is loaded before the looper library, and that order is kept in both
        // setup paths.
        BHookHelper.loadBHook(application.applicationContext, ContextState.strictInit)
        if (LLog.hasLogger()) {
            LLog.info(TAG, "load bhook so done")
        } else if (!LLog.isQuiet()) {
            Log.i(TAG, "load bhook so done")
        }
        synchronized(loadLock) {
            if (!hasLoadSoSucceed) {
                // Uses application.baseContext here, while startMonitor loads through
                // ContextState.application. Whichever path runs first performs the single load.
                hasLoadSoSucceed = loadSo(application.baseContext)
                if (LLog.hasLogger()) {
                    LLog.info(TAG, "load looper so succeed from preinit order")
                } else if (!LLog.isQuiet()) {
                    Log.i(TAG, "load looper so succeed from preinit order")
                }
            }
        }
        if (hasLoadSoSucceed) {
            // The native function takes its arguments in a different order from this method: the
            // async and lazy-record flags come before encryptVersion, and the three timing values
            // come last. Any change to either signature must keep the two lists matched.
            initResult = startInputProtectorV3(
                defaultTimeout,
                needPreserveFD,
                bFixInjectEventInputAnr,
                bFreezTimeout,
                bForbiddenV1,
                aggressiveFdFix,
                bIgnoreForegroundWindow,
                async,
                asyncXcall,
                bLazyRecord,
                encryptVersion,
                checkTimeoutTickTimeMs,
                checkBlockDelayTimeMs,
                beforeBlockDelayTimeMs
            )
            if (LLog.hasLogger()) {
                LLog.info("alex", "ending init input anr protector, time =" + SystemClock.uptimeMillis())
            } else if (!LLog.isQuiet()) {
                Log.i("alex", "ending init input anr protector, time =" + SystemClock.uptimeMillis())
            }
        } else {
            if (LLog.hasLogger()) {
                LLog.error(TAG, "load looper so failed")
            } else if (!LLog.isQuiet()) {
                Log.e(TAG, "load looper so failed")
            }
        }
    }

    override fun startMonitor() {
        if (LLog.hasLogger()) {
            LLog.info(TAG, "start touch event monitor")
        } else if (!LLog.isQuiet()) {
            Log.i(TAG, "start touch event monitor")
        }
        // Without an application context nothing is loaded or installed, and the CPU tracker is
        // not started either.
        val ctx = ContextState.application ?: return
        BHookHelper.loadBHook(ctx, ContextState.strictInit)
        if (LLog.hasLogger()) {
            LLog.info(TAG, "load bhook so")
        } else if (!LLog.isQuiet()) {
            Log.i(TAG, "load bhook so")
        }
        synchronized(loadLock) {
            if (!hasLoadSoSucceed) {
                hasLoadSoSucceed = loadSo()
                if (LLog.hasLogger()) {
                    LLog.info(TAG, "load looper so succeed from normal init order")
                } else if (!LLog.isQuiet()) {
                    Log.i(TAG, "load looper so succeed from normal init order")
                }
            }
        }
        if (hasLoadSoSucceed) {
            // Runs only after a successful load. When the load fails, initResult keeps its earlier
            // value, and isListeningToFd then fails on its load check instead.
            initResult = installTouchEventMonitor(
                LooperConfig.criticalIntervalInNs(),
                ToggleConfig.comboEnable(),
                ToggleConfig.comboWriteEnable(),
                ToggleConfig.comboFreezeEnable(),
                LooperConfig.needCheckNice(),
                LooperConfig.enterferScheduler(),
                LooperConfig.removeFileLimit(),
                LooperConfig.aggressiveFdFix(),
                LooperConfig.recordSharedOff(),
                LooperConfig.shareSigBlock(),
                LooperConfig.newRecordStack(),
                LooperConfig.lazySearch(),
                LooperConfig.lazyAsync(),
                LooperConfig.lazyAsyncInterval(),
                LooperConfig.lazyAccInterval(),
                LooperConfig.loopOnceMinInterval(),
                LooperConfig.defaultBlockMs(),
                LooperConfig.warnSlowThresholdMs(),
            )
        }
        // The CPU tracker is started whether or not the native monitor was installed. Any
        // Throwable it raises is logged at debug level and does not reach the caller.
        try {
            if (ToggleConfig.cpuTrackerEnabled()) {
                if (LLog.hasLogger()) {
                    LLog.info(TAG, "start cpu tracker")
                } else if (!LLog.isQuiet()) {
                    Log.i(TAG, "start cpu tracker")
                }
                ExtraTracker.startTracker()
            } else {
                if (LLog.hasLogger()) {
                    LLog.info(TAG, "cpu tracker toggle is off")
                } else if (!LLog.isQuiet()) {
                    Log.i(TAG, "cpu tracker toggle is off")
                }
            }
        } catch (e: Throwable) {
            if (LLog.hasLogger()) {
                LLog.debug(TAG, "start CpuTacker failed")
            } else if (!LLog.isQuiet()) {
                Log.d(TAG, "start CpuTacker failed")
            }
        }
    }

    private fun addStackTraceAsync(trace: Pair<String, Array<StackTraceElement>>, lagTime: Long, dispatchTime: Long) {
        // The frame list and the uptime timestamp are taken on the calling thread, before the task
        // is queued. The stored time is therefore when the lag was handled, not when the task
        // runs.
        val blockStackTrace = BlockStackTrace(
            trace.first,
            trace.second.toList(),
            SystemClock.uptimeMillis()
        )
        // If the block module cannot be found and strictInit is set, the RuntimeException is
        // thrown inside the task, so the trace is not added to the queue. Otherwise a missing
        // module only skips the report, and the trace is still queued.
        ThreadDispatcher.execTask {
            // Resolve the block module, falling back to its registered provider
            var blockApi: BlockModuleApi? = try {
                SpearLoader.load(BlockModuleApi::class.java)
            } catch (t: Throwable) {
                null
            }
            if (blockApi == null) {
                if (ContextState.strictInit) {
                    // Falls back to the registered provider factory, whose result must cast to
                    // BlockModuleApi. A missing provider or a failed cast is treated the same as
                    // no provider.
                    blockApi = SpearRegistry.providers()[BlockModuleApi::class.java]?.invoke() as? BlockModuleApi
                        ?: throw RuntimeException(
                            "get " + BlockModuleApi::class.java.name +
                                " before init, please check your init logic, and ensure deploy by reflect in SpearCollector"
                        )
                } else {
                    blockApi = try {
                        SpearRegistry.providers()[BlockModuleApi::class.java]?.invoke() as? BlockModuleApi
                    } catch (t: Throwable) {
                        null
                    }
                }
            }
            blockApi?.reportBlock(BlockInfo2.INPUT, trace.second, lagTime, dispatchTime)
            loopQueue.add(blockStackTrace)
        }
    }

    @WorkerThread
    fun getAllStackTraces(): List<BlockStackTrace> {
        // Returns a copy, so changes to the queue after this call do not affect the returned list.
        return loopQueue.elements().toList()
    }

    override fun clear() {
        loopQueue.clear()
    }

    override fun stopMonitor() {
    }

    private fun loadSo(): Boolean {
        // Uses ContextState.application, which startMonitor has already checked is not null before
        // calling here.
        return loadSo(ContextState.application)
    }

    /**
     * Returns true only when BasicInitializer loads "looper" without throwing. On any Throwable it
     * reports the error to the non-fatal module, logs it, and returns false.
     */
    private fun loadSo(ctx: Context?): Boolean {
        try {
            BasicInitializer.loadLibrary(ctx, "looper")
            if (LLog.hasLogger()) {
                LLog.debug(TAG, "loadLooperSo success!")
            } else if (!LLog.isQuiet()) {
                Log.d(TAG, "loadLooperSo success!")
            }
            return true
        } catch (t: Throwable) {
            // Resolve the non-fatal module, falling back to its registered provider
            var nonFatalApi: NonFatalModuleApi? = try {
                SpearLoader.load(NonFatalModuleApi::class.java)
            } catch (e: Throwable) {
                null
            }
            if (nonFatalApi == null) {
                if (ContextState.strictInit) {
                    // Under strictInit a missing non-fatal module throws from inside the catch
                    // block. That exception replaces the load failure and escapes to the setup
                    // method that called this.
                    nonFatalApi = SpearRegistry.providers()[NonFatalModuleApi::class.java]?.invoke() as? NonFatalModuleApi
                        ?: throw RuntimeException(
                            "get " + NonFatalModuleApi::class.java.name +
                                " before init, please check your init logic, and ensure deploy by reflect in SpearCollector"
                        )
                } else {
                    nonFatalApi = try {
                        SpearRegistry.providers()[NonFatalModuleApi::class.java]?.invoke() as? NonFatalModuleApi
                    } catch (e: Throwable) {
                        null
                    }
                }
            }
            nonFatalApi?.report(t)
            LLog.logThrowable(TAG, t, "loadLooperSo failed!")
        }
        return false
    }

    /**
     * Bound from the "looper" library, like the other external functions here. Calling any of them
     * before that library loads throws UnsatisfiedLinkError, which is why each call is guarded by
     * the load flag.
     */
    private external fun installTouchEventMonitor(
        criticalIntervalInNs: Long,
        comboEnable: Boolean,
        comboWriteEnable: Boolean,
        comboFreezeEnable: Boolean,
        needCheckNICE: Boolean,
        enterferScheduler: Boolean,
        removeFileLimit: Boolean,
        aggressiveFdFix: Boolean,
        recordSharedOff: Boolean,
        bShareSigBlock: Boolean,
        bNewRecordStack: Boolean,
        bLazySearch: Boolean,
        lazyAsync: Int,
        lazyAsyncInterval: Long,
        lazyAccInterval: Long,
        loopOnceMinInterval: Long,
        defaultBlockMs: Long,
        warnSlowThresholdMs: Long
    ): Boolean

    private external fun startInputProtectorV3(
        defaultTimeout: Long,
        needPreserveFD: Boolean,
        bFixInjectEventInputAnr: Boolean,
        bFreezTimeout: Boolean,
        bForbiddenV1: Boolean,
        aggressiveFdFix: Boolean,
        bIgnoreForegroundWindow: Boolean,
        async: Boolean,
        asyncXcall: Boolean,
        bLazyRecord: Boolean,
        encryptVersion: Int,
        checkTimeoutTickTimeMs: Long,
        checkBlockDelayTimeMs: Long,
        beforeBlockDelayTimeMs: Long
    ): Boolean

    private external fun isListeningToFdV3(): Boolean

}
