/*
 * Keeps a lazily created listener list without duplicates and runs a callback on each listener.
 */
package com.dalveren.apm.base.api.observer

import java.util.concurrent.CopyOnWriteArrayList

open class CallbackObserver<Listener> {
    val listeners: CopyOnWriteArrayList<Listener> by lazy { CopyOnWriteArrayList<Listener>() }

    fun addListener(o: Listener) {
        // A listener already present, compared by equals, is not added again.
        listeners.addIfAbsent(o)
    }

    fun forEachListener(function: (Listener) -> Unit) {
        listeners.forEach { function(it) }
    }
}
