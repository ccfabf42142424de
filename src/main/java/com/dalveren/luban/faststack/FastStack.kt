/*
 * Wraps a native library that captures Java stack traces, sampled stacks with CPU data,
 * blocking-GC records and method names. initIfNeed must run first. Under a lock it loads the
 * library, initialises ShadowHook in shared mode and runs native init once, caching the code in
 * initResult. The stack-trace and dumpMethod wrappers read that cached code and return a
 * placeholder when it is missing or negative. The sampling and blocking-GC wrappers call native
 * code with no such check, and every wrapper passes the current SDK level to its native peer.
 */
package com.dalveren.luban.faststack

import android.content.Context
import android.os.Build
import android.os.Looper
import android.util.Log
import androidx.annotation.Keep
import androidx.annotation.WorkerThread
import com.bytedance.shadowhook.ShadowHook
import com.dalveren.luban.api.nonfatal.NonFatalModuleApi
import com.dalveren.luban.base.basic.BasicInitializer
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.common.spear.SpearLoader
import com.dalveren.luban.common.spear.SpearRegistry
import com.dalveren.luban.common.utils.context.ContextState
import java.util.concurrent.atomic.AtomicInteger

@Keep
object FastStack {
    private const val soName = "faststack"
    /**
     * Set only after a successful library load, so later calls to loadAnrSo skip loading, log a
     * warning and return true.
     */
    private var mSoLoaded: Boolean = false
    /**
     * Null until the first initIfNeed finishes; afterwards it holds the init code, and any
     * negative value makes the guarded wrappers treat the library as not initialised.
     */
    private var initResult: AtomicInteger? = null

    /**
     * Serialises initIfNeed so concurrent callers wait for the one run of initAndSetup and then
     * share its cached result.
     */
    private var lock = Any()

    /**
     * Returns whether the native library is loaded. On failure it reports the throwable through
     * NonFatalModuleApi, taken from SpearLoader or else built from the registered factory, then
     * logs it and returns false.
     */
    private fun loadAnrSo(context: Context): Boolean {
        if (!mSoLoaded) {
            return try {
                BasicInitializer.loadLibrary(context, soName)
                // Falls back to android.util.Log while LLog is not initialised, and in that case
                // logs nothing in release builds; the same pattern recurs below.
                if (LLog.isInitialized()) {
                    LLog.d(TAG, "loadFastStackSo success!")
                } else if (!LLog.isRelease()) {
                    Log.d(TAG, "loadFastStackSo success!")
                }
                mSoLoaded = true
                true
            } catch (ex: Throwable) {
                var api: NonFatalModuleApi? = null
                try {
                    api = SpearLoader.load(NonFatalModuleApi::class.java)
                } catch (ignored: Throwable) {
                }
                if (api == null) {
                    // The RuntimeException thrown below propagates out of initIfNeed, so
                    // initResult stays null and the next call tries the whole setup again.
                    if (ContextState.isDebug) {
                        // In debug builds a missing module is a setup error
                        api = SpearRegistry.factories()[NonFatalModuleApi::class.java]?.invoke() as? NonFatalModuleApi
                            ?: throw RuntimeException(
                                "get " + NonFatalModuleApi::class.java.name +
                                    " before init, please check your init logic, and ensure deploy by reflect in SpearCollector"
                            )
                    } else {
                        // Release builds swallow any factory failure, so the report is simply
                        // skipped when no module can be obtained.
                        api = try {
                            SpearRegistry.factories()[NonFatalModuleApi::class.java]?.invoke() as? NonFatalModuleApi
                        } catch (ignored: Throwable) {
                            null
                        }
                    }
                }
                api?.report(ex)
                LLog.logError(TAG, ex, "loadAnrSo failed!")
                false
            }
        } else {
            if (LLog.isInitialized()) {
                LLog.w(TAG, "loadAnrSo has been loaded")
            } else if (!LLog.isRelease()) {
                Log.w(TAG, "loadAnrSo has been loaded")
            }
            return true
        }
    }

    @Throws(InterruptedException::class)
    fun initIfNeed(context: Context): Int {
        // Only the first completed call runs initAndSetup, and its result is cached whatever it
        // is, so a failed init is never retried.
        synchronized(lock) {
            if (initResult == null) {
                initResult = AtomicInteger(initAndSetup(context))
            }
            return initResult?.get() ?: -3
        }
    }

    @Throws(InterruptedException::class)
    private fun initAndSetup(context: Context, sdkVersion: Int = Build.VERSION.SDK_INT): Int {
        // Returns -1 below Android N (API 24) without loading anything.
        if (sdkVersion < Build.VERSION_CODES.N) {
            return -1
        }

        if (!loadAnrSo(context)) {
            return -3
        }

        // The lib loader lets ShadowHook load its own native library through the same
        // context-based loader used for faststack.
        val config = ShadowHook.ConfigBuilder()
            .setDebuggable(false)
            .setRecordable(false)
            .setMode(ShadowHook.Mode.SHARED)
            .setLibLoader { libName ->
                BasicInitializer.loadLibrary(context, libName)
            }
        val initResult = ShadowHook.init(config.build())
        if (initResult != 0) {
            if (LLog.isInitialized()) {
                LLog.e(TAG, "ShadowHook init failed, result: $initResult")
            } else if (!LLog.isRelease()) {
                Log.e(TAG, "ShadowHook init failed, result: $initResult")
            }
            // Offsets the non-zero ShadowHook code by -100. For example, 2 becomes -98, a negative
            // value that the guarded wrappers read as not initialised.
            return initResult - 100
        }
        // Native init must not run on the main thread
        return if (Looper.getMainLooper() == Looper.myLooper()) {
            // Starts at -1 so a throwing native init still leaves a negative result; the main
            // thread blocks in join until the worker thread ends.
            val result = AtomicInteger(-1)
            Thread {
                try {
                    result.set(init(sdkVersion))
                } catch (oe: Throwable) {
                    oe.printStackTrace()
                }
            }.apply { start() }.join()
            result.get()
        } else {
            // Off the main thread, native init runs directly on the calling thread.
            init(sdkVersion)
        }
    }

    @Keep
    @WorkerThread
    private external fun init(sdkVersion: Int = Build.VERSION.SDK_INT): Int

    @Keep
    private external fun nativeFastJavaStacktrace1(thread: Thread, maxFrameNum: Long, sdkVersion: Int = Build.VERSION.SDK_INT, maxBorderFrameNum: Boolean = false): String

    @Keep
    private external fun nativeFastJavaStacktrace2(thread: Thread, maxFrameNum: Long, sdkVersion: Int = Build.VERSION.SDK_INT, maxBorderFrameNum: Boolean = false, out: Collection<String>): Long

    @Keep
    private external fun nativeFastJavaStacktrace3(thread: Thread, maxFrameNum: Long, sdkVersion: Int = Build.VERSION.SDK_INT): LongArray

    @Keep
    private external fun nativeDumpSampling(intervalMs: Long, sdkVersion: Int = Build.VERSION.SDK_INT, criticalScene: Boolean = false, startTimeMs: Long = 0, sumMs: Long = 0, stackOut: List<FastStackData.StackData>, cpuOut: List<FastStackData.CpuData>): Long

    @Keep
    private external fun nativeMonitoringBlockingGc(
        sdkVersion: Int = Build.VERSION.SDK_INT,
        startTimeMs: Long,
        blockingMs: Long,
    ): Int

    @Keep
    private external fun nativeStartSampling(
        thread: Thread,
        samplingIntervalMs: Long,
        startTimeMs: Long,
        endTimeMs: Long,
        monitor: Boolean,
        monitorCpuThresholdMs: Long,
        monitorWaitThresholdMs: Long,
        monitorPeriodMs: Long,
    ): Long

    @Keep
    private external fun nativeStopSampling(sessionId: Long)

    @Keep
    private external fun nativeDumpBlockingGc(
        startTimeMs: Long = 0,
        sumMs: Long = 0,
        out: List<FastStackData.BlockingGcData>
    ): Int

    @Keep
    private external fun nativeStopBlockingGc()

    @Keep
    private external fun nativeDumpMethod(sdkVersion: Int = Build.VERSION.SDK_INT, criticalScene: Boolean = false, nativeMethodAddresses: LongArray, out: Collection<String>): Long

    fun fastJavaStacktrace1(thread: Thread, maxFrameNum: Long, maxBorderFrameNum: Boolean = false): String {
        // Elvis binds tighter than <, so this reads (initResult?.get() ?: -1) < 0. Both an
        // uninitialised state and a failed init return the placeholder text.
        if (initResult?.get() ?: -1 < 0) {
            return "FastStack not init"
        }
        return nativeFastJavaStacktrace1(thread, maxFrameNum, Build.VERSION.SDK_INT, maxBorderFrameNum)
    }

    fun fastJavaStacktrace2(thread: Thread, maxFrameNum: Long, maxBorderFrameNum: Boolean = false, out: Collection<String>): Long {
        if (initResult?.get() ?: -1 < 0) {
            return -1
        }
        return nativeFastJavaStacktrace2(thread, maxFrameNum, Build.VERSION.SDK_INT, maxBorderFrameNum, out)
    }

    fun fastJavaStacktrace3(thread: Thread, maxFrameNum: Long): LongArray {
        if (initResult?.get() ?: -1 < 0) {
            return longArrayOf()
        }
        return nativeFastJavaStacktrace3(thread, maxFrameNum, Build.VERSION.SDK_INT)
    }

    fun dumpSampling(intervalMs: Long, criticalScene: Boolean = false, startTimeMs: Long = 0, sumMs: Long = 0, stackOut: List<FastStackData.StackData>, cpuOut: List<FastStackData.CpuData>): Long {
        // The cost is logged at error level in finally, so it is recorded even when the native
        // dump throws.
        val start = System.currentTimeMillis()
        return try {
            nativeDumpSampling(intervalMs, Build.VERSION.SDK_INT, criticalScene, startTimeMs, sumMs, stackOut, cpuOut)
        } finally {
            if (LLog.isInitialized()) {
                LLog.e(TAG, "dumpSampling native cost: ${System.currentTimeMillis() - start} ms")
            } else if (!LLog.isRelease()) {
                Log.e(TAG, "dumpSampling native cost: ${System.currentTimeMillis() - start} ms")
            }
        }
    }

    /**
     * Unlike the stack-trace wrappers, this does not check initResult, and neither do the
     * blocking-GC wrappers below.
     */
    fun startSampling(thread: Thread, samplingIntervalMs: Long, startTimeMs: Long, endTimeMs: Long, monitor: Boolean, monitorCpuThresholdMs: Long, monitorWaitThresholdMs: Long, monitorPeriodMs: Long): Long {
        return nativeStartSampling(thread, samplingIntervalMs, startTimeMs, endTimeMs, monitor, monitorCpuThresholdMs, monitorWaitThresholdMs, monitorPeriodMs)
    }

    fun stopSampling(sessionId: Long) {
        nativeStopSampling(sessionId)
    }

    fun dumpBlockingGc(startTimeMs: Long = 0, sumMs: Long = 0, data: List<FastStackData.BlockingGcData>): Int {
        return nativeDumpBlockingGc(startTimeMs, sumMs, data)
    }

    fun stopBlockingGc() {
        nativeStopBlockingGc()
    }

    fun monitoringBlockingGc(startTimeMs: Long, blockingMs: Long): Int {
        return nativeMonitoringBlockingGc(Build.VERSION.SDK_INT, startTimeMs, blockingMs)
    }

    /**
     * The addresses in data go to native code, which fills outData; the method returns -1 when
     * init has not succeeded.
     */
    fun dumpMethod(criticalScene: Boolean = false, data: LongArray, outData: Collection<String>): Long {
        if (initResult?.get() ?: -1 < 0) {
            return -1
        }
        return nativeDumpMethod(Build.VERSION.SDK_INT, criticalScene, data, outData)
    }

    /**
     * Log tag shared by every message in this object.
     */
    const val TAG = "FastStack"
}
