package com.dalveren.apm.looper.observer.v1

import android.os.Looper
import android.util.Printer
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Watches a looper through its message-logging printer: ">>>>> Dispatching" starts a message,
 * "<<<<< Finished" ends it. A printer set before is still called.
 */
class LooperObserver(looper: Looper) : Printer {

    interface DispatchObserver {
        fun onDispatchStart(log: String)

        fun onDispatchEnd(log: String)
    }

    private val observers = CopyOnWriteArrayList<DispatchObserver>()

    private val origin: Printer? = try {
        Looper::class.java.getDeclaredField("mLogging").apply { isAccessible = true }.get(looper) as? Printer
    } catch (e: Throwable) {
        null
    }

    init {
        looper.setMessageLogging(this)
    }

    fun addObserver(observer: DispatchObserver) {
        observers.addIfAbsent(observer)
    }

    override fun println(x: String) {
        origin?.println(x)
        when {
            x.startsWith(">>>>> Dispatching") -> observers.forEach { it.onDispatchStart(x) }
            x.startsWith("<<<<< Finished") -> observers.forEach { it.onDispatchEnd(x) }
        }
    }
}
