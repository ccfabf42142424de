package com.dalveren.apm.looper.utils

import java.util.concurrent.ConcurrentHashMap

/**
 * Thread-safe map keyed by a thread id.
 */
class LongKeyMap<K : Any, V : Any> {

    private val map = ConcurrentHashMap<K, V>()

    operator fun get(key: K): V? = map[key]

    operator fun set(key: K, value: V) {
        map[key] = value
    }
}
