/*
 * Loads the fastjsstack native library and drives native JS stack capture and sampling for a given
 * thread id. `initIfNeed` is the entry point, and the external functions can only be resolved once
 * it has loaded the library. Under a lock it runs `initAndSetup` once and caches the result code
 * in `initResult`. `initAndSetup` loads the library, then BHook, then calls native `init`;
 * negative codes mark the stage that failed. The `getJSStack` and `dumpSampling` wrappers time the
 * native call and log its cost, and the sampling methods pass straight through.
 */
package com.dalveren.luban.fastjsstack

import android.content.Context
import android.os.Looper
import android.util.Log
import androidx.annotation.Keep
import androidx.annotation.WorkerThread
import com.dalveren.luban.api.nonfatal.NonFatalModuleApi
import com.dalveren.luban.base.basic.BasicInitializer
import com.dalveren.luban.base.bhook.BHookHelper
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.common.spear.SpearLoader
import com.dalveren.luban.common.spear.SpearRegistry
import com.dalveren.luban.common.utils.context.ContextState
import java.util.concurrent.atomic.AtomicInteger

@Keep
internal object FastJSStack {

    private const val soName = "fastjsstack"

    /**
     * Null until the first `initIfNeed` call completes without throwing; after that it is set once
     * and never cleared.
     */
    private var initResult: AtomicInteger? = null

    /**
     * Written only in `loadJSSo`, which is reached only from `initIfNeed` under `lock`.
     */
    private var mSoLoaded = false
    private var lock: Any = Any()

    @Throws(InterruptedException::class)
    private fun initAndSetup(context: Context, mode: Int, interval: Long, maxDepth: Long): Int {
        // -7 means the library did not load; BHook and `init` are not attempted.
        if (!loadJSSo(context)) return -7
        // On the main thread the work moves to a new thread, but `join` still blocks the caller
        // until `init` finishes.
        return if (Looper.getMainLooper() == Looper.myLooper()) {
            // Preset to -5, so if the worker throws before setting a value, for example in
            // `loadBHook`, the swallowed error yields -5.
            val result = AtomicInteger(-5)
            val thread = Thread {
                try {
                    val bhookResult = BHookHelper.loadBHook(context, ContextState.isDebuggable)
                    if (bhookResult != 0) {
                        result.set(-6)
                    } else {
                        result.set(init(mode, interval, maxDepth))
                    }
                } catch (e: Throwable) {
                }
            }
            // 在主线程时改为在子线程中执行init，并等待其结果
            thread.start()
            // `join` can throw `InterruptedException`, which is why this method and `initIfNeed`
            // declare it.
            thread.join()
            result.get()
        } else {
            // 加载bhook失败时返回-6
            if (BHookHelper.loadBHook(context, ContextState.isDebuggable) == 0) {
                // Off the main thread `init` runs on the calling thread, and exceptions from
                // `loadBHook` or `init` propagate instead of being swallowed.
                init(mode, interval, maxDepth)
            } else {
                -6
            }
        }
    }

    private fun loadJSSo(context: Context): Boolean {
        // After one successful load, later calls only log and return true.
        if (!mSoLoaded) {
            return try {
                BasicInitializer.loadLibrary(context, soName)
                if (LLog.isDebug()) {
                    LLog.d("JS_FRAME_GRAPH", "loadFastJSStackSo success!")
                } else if (!LLog.isDisabled()) {
                    Log.d("JS_FRAME_GRAPH", "loadFastJSStackSo success!")
                }
                mSoLoaded = true
                true
            } catch (t: Throwable) {
                // To report the failure it first asks SpearLoader for a `NonFatalModuleApi`, then
                // falls back to the SpearRegistry factory. In debuggable builds an empty factory
                // result throws a `RuntimeException` out through `initIfNeed`, leaving
                // `initResult` null. In other builds any lookup error gives null and the report is
                // skipped.
                val nonFatalModuleApi = try {
                    SpearLoader.load(NonFatalModuleApi::class.java)
                } catch (throwable: Throwable) {
                    null
                } ?: if (ContextState.isDebuggable) {
                    (SpearRegistry.factories[NonFatalModuleApi::class.java] as (() -> Any?)?)
                        ?.invoke() as? NonFatalModuleApi ?: throw RuntimeException(
                        "get ${NonFatalModuleApi::class.java.name} before init, please check your init logic, and ensure deploy by reflect in SpearCollector",
                    )
                } else {
                    try {
                        (SpearRegistry.factories[NonFatalModuleApi::class.java] as (() -> Any?)?)
                            ?.invoke() as? NonFatalModuleApi
                    } catch (throwable: Throwable) {
                        null
                    }
                }
                nonFatalModuleApi?.report(t)
                LLog.e("JS_FRAME_GRAPH", t, "loadAnrSo failed!")
                // `mSoLoaded` stays false, but `initIfNeed` caches the -7, so it will not try
                // loading again.
                false
            }
        } else {
            if (LLog.isDebug()) {
                LLog.w("JS_FRAME_GRAPH", "loadJSSo has been loaded")
            } else if (!LLog.isDisabled()) {
                Log.w("JS_FRAME_GRAPH", "loadJSSo has been loaded")
            }
            return true
        }
    }

    @Keep
    @WorkerThread
    private external fun init(mode: Int, interval: Long, maxDepth: Long): Int

    fun getTid(tid: Long): Long {
        return nativeGetTid(tid)
    }

    fun getJSStack(tid: Long, depth: Long, out: MutableList<String>): Long {
        // Uses the wall clock, and logs the cost in `finally`, so a cost line is written even when
        // the native call throws.
        val oriTime = System.currentTimeMillis()
        try {
            return nativeGetJSStack(tid, depth, out)
        } finally {
            val currentTimeMillis = System.currentTimeMillis()
            val cost = currentTimeMillis - oriTime
            if (LLog.isDebug()) {
                LLog.e("JS_FRAME_GRAPH", "getJSStack native cost: ${cost} ms")
            } else if (!LLog.isDisabled()) {
                Log.e("JS_FRAME_GRAPH", "getJSStack native cost: ${cost} ms")
            }
        }
    }

    fun startSampling(tid: Long) {
        nativeStartSampling(tid)
    }

    fun stopSampling(tid: Long) {
        nativeStopSampling(tid)
    }

    fun suspendSampling(tid: Long) {
        nativeSuspendSampling(tid)
    }

    /**
     * A `depth` and `count` of 0 are passed to the native side unchanged.
     */
    fun dumpSampling(
        tid: Long,
        depth: Long = 0,
        count: Long = 0,
        out: Map<Long, List<String>>,
    ): Long {
        val oriTime = System.currentTimeMillis()
        try {
            return nativeDumpSampling(tid, depth, count, out)
        } finally {
            val currentTimeMillis = System.currentTimeMillis()
            val cost = currentTimeMillis - oriTime
            if (LLog.isDebug()) {
                LLog.e("JS_FRAME_GRAPH", "dumpSampling native cost: ${cost} ms")
            } else if (!LLog.isDisabled()) {
                Log.e("JS_FRAME_GRAPH", "dumpSampling native cost: ${cost} ms")
            }
        }
    }

    @Keep
    private external fun nativeDumpSampling(
        tid: Long,
        depth: Long = 0,
        count: Long = 0,
        out: Map<Long, List<String>>,
    ): Long

    @Keep
    private external fun nativeGetJSStack(tid: Long, depth: Long = 0, out: MutableList<String>): Long

    @Keep
    private external fun nativeGetTid(tid: Long): Long

    /**
     * The Boolean result is dropped by `startSampling`.
     */
    @Keep
    private external fun nativeStartSampling(tid: Long): Boolean

    @Keep
    private external fun nativeStopSampling(tid: Long)

    @Keep
    private external fun nativeSuspendSampling(tid: Long)

    @Throws(InterruptedException::class)
    fun initIfNeed(context: Context, mode: Int, interval: Long, maxDepth: Long): Int {
        synchronized(lock) {
            if (initResult == null) {
                // Failure codes are cached as well, so a failed init is never retried; only an
                // exception from `initAndSetup` leaves `initResult` null and allows a retry.
                initResult = AtomicInteger(initAndSetup(context, mode, interval, maxDepth))
            }
            return initResult?.get() ?: -4
        }
    }

}
