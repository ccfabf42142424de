/*
 * One-shot holder that lets coroutines suspend until a value, possibly null, is supplied.
 */
package com.dalveren.twisted.task

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class ResultSlot<T> {
    companion object {
        /**
         * Marks the slot as not yet completed, so a completed null stays distinguishable from no
         * value.
         */
        private val NO_VALUE : Any = Any()
    }

    private val waiters = ArrayList<Continuation<T?>>()

    @Volatile
    private var value: Any? = NO_VALUE

    fun getValue(): T? {
        return (if (value == NO_VALUE) null else value) as T?
    }

    fun hasNoValue(): Boolean {
        return value == NO_VALUE
    }

    fun complete(value: T?) {
        // The value is set and the waiters are drained under the lock that await uses, then
        // resumed outside it.
        val c = synchronized(waiters) {
            this.value = value
            waiters.toList().also { waiters.clear() }
        }
        c.forEach { it.resume(value) }
    }

    suspend fun await() = suspendCoroutine<T?> {
        if (hasNoValue()) {
            synchronized(waiters) {
                // This is rechecked under the lock so that a complete between the first check and
                // the add cannot leave this waiter unresumed.
                if (hasNoValue()) {
                    waiters.add(it)
                    return@suspendCoroutine
                }
            }
            it.resume(getValue())
        } else {
            it.resume(getValue())
        }
    }
}
