/*
 * Keeps per-thread state for loopers, keyed by the looper's thread id: a StackTracer, a
 * LooperRecorder built on it, and a counter. install must run first, because addLooper and
 * fetchMeta do nothing until it has. install also picks between the LooperHooks proxy and
 * LooperObserver printers. fetchMeta reads a LooperRunningInfo from the registered recorder.
 */
package com.dalveren.apm.looper

import android.annotation.SuppressLint
import android.os.Build
import android.os.Looper
import android.util.LongSparseArray
import com.dalveren.apm.base.ApmGlobal
import com.dalveren.apm.base.extension.createLazy
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.looper.meta.LooperRunningInfo
import com.dalveren.apm.looper.observer.v1.LooperObserver
import com.dalveren.apm.looper.observer.v1.RecorderObserver
import com.dalveren.apm.looper.recorders.LooperRecorder
import com.dalveren.apm.looper.utils.LongKeyMap
import com.dalveren.apm.looper.utils.StackTracer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

@SuppressLint("StaticFieldLeak")
internal object LooperMonitor {

    private const val TAG = "LooperMonitorTask"

    // set when loopers are observed through a printer instead of the looper proxy
    @Volatile
    var useLooperPrinter = false

    /**
     * Set only by init; gates addLooper and fetchMeta.
     */
    @Volatile
    private var initialized = false

    private val isDebug: Boolean = ApmGlobal.isDebug()

    @JvmField
    val recorders: LongKeyMap<Long, LooperRecorder> = LongKeyMap()

    private val stackTracers: LongKeyMap<Long, StackTracer> = LongKeyMap()

    /**
     * An entry here marks a thread as registered; addLooper uses it to reject duplicates.
     */
    private val loopers: ConcurrentHashMap<Long, Looper> = ConcurrentHashMap()

    /**
     * Filled only in printer mode, one observer per thread id.
     */
    private val printerObservers: HashMap<Long, LooperObserver> by createLazy { HashMap<Long, LooperObserver>() }

    /**
     * Each added looper gets an AtomicLong starting at zero; nothing in this object increments it.
     */
    val counters = LongSparseArray<AtomicLong>()

    /**
     * Throws on a second call, so install can succeed only once.
     */
    fun init() {
        if (initialized) {
            throw RuntimeException("LooperMonitor has already been inited")
        }
        initialized = true
    }

    /**
     * Returns null before install, for an unregistered looper, or while no recorder is stored yet.
     * Pending messages are attached only when info was produced and collectMessages is set.
     */
    suspend fun fetchMeta(
        looper: Looper,
        collectMessages: Boolean,
        withStack: Boolean,
        nowMillis: Long,
        lastMillis: Long?,
        fullOnly: Boolean
    ): LooperRunningInfo? = when {
        !initialized -> null
        loopers[looper.thread.id] == null -> null
        else -> recorders[looper.thread.id]?.run {
            fetchRunningInfo(
                deadline = nowMillis,
                rangeMs = lastMillis,
                fetchFat = withStack,
                skipLatestMsg = fullOnly
            )
        }.also { runningInfo ->
            if (collectMessages) runningInfo?.pendingMessages = MessageCollector.instance.collectMessages(looper)
        }
    }

    fun isDebugEnabled() = isDebug

    /**
     * Below API 28 the printer path is used; otherwise the proxy is tried, and any throwable falls
     * back to the printer.
     */
    fun install() = apply {
        init()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            useLooperPrinter = true

            ApmLog.debug(TAG) { "Will use LooperPrinter" }
        } else {
            try {
                installLooperProxy()
                ApmLog.debug(TAG) { "Install LooperProxy success" }
            } catch (ex: Throwable) {
                ApmLog.error(TAG, "Install LooperProxy failed", ex)

                useLooperPrinter = true

                ApmLog.debug(TAG) { "Will use LooperPrinter" }
            }
        }
    }

    /**
     * Synchronized so two calls for one thread id cannot both pass the duplicate check.
     */
    @Synchronized
    fun addLooper(looper: Looper) {
        if (!initialized) return
        if (loopers.containsKey(looper.thread.id)) {
            ApmLog.warn(TAG, "Looper [${looper.javaClass.name}] has already been added")

            return
        }
        counters.put(looper.thread.id, AtomicLong(0))

        val stackTracer = StackTracer(looper)
        val looperRecorder = LooperRecorder(stackTracer)

        // The looper is stored before its recorder, so a concurrent fetchMeta may briefly get null
        // from the missing recorder.
        loopers[looper.thread.id] = looper

        stackTracers[looper.thread.id] = stackTracer

        recorders[looper.thread.id] = looperRecorder

        // The flag is read when the looper is added, so install must come first for observers to
        // be attached.
        if (useLooperPrinter) {
            attachObserver(looper, looperRecorder)
        }
    }

    private fun attachObserver(looper: Looper, looperRecorder: LooperRecorder) {
        LooperObserver(looper)
            .apply {
                addObserver(RecorderObserver(looperRecorder))
            }
            .also {
                printerObservers[looper.thread.id] = it
            }
        if (looper == Looper.getMainLooper()) {
            hookActivityThread(looperRecorder)
        }
    }

    private fun hookActivityThread(recorder: LooperRecorder) {
        // A failed hook is logged, not thrown, so the looper stays registered.
        runCatching {
            LooperHooks.installRecorder(recorder)
        }.onFailure {
            ApmLog.error(TAG, "Hook [ActivityThread.H] failed.", it)
        }
    }

    private fun installLooperProxy() {
        LooperHooks.installObserver()
    }
}
