/*
 * A thread-safe list of observers: add and remove them, and notify each one in turn; an
 * observer that throws does not stop the others.
 */
package com.dalveren.luban.common.observer

import java.util.concurrent.CopyOnWriteArrayList

class Observer<T> {
    private val observers = CopyOnWriteArrayList<T>()

    fun add(observer: T) {
        observers.addIfAbsent(observer)
    }

    fun remove(observer: T) {
        observers.remove(observer)
    }

    fun notify(action: (T) -> Unit) {
        observers.forEach { runCatching { action(it) }.exceptionOrNull()?.printStackTrace() }
    }
}
