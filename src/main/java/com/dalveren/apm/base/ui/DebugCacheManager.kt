package com.dalveren.apm.base.ui

import java.util.LinkedList

/**
 * The latest records of one kind (e.g. "okhttp" requests) kept for the debug window.
 */
class DebugCacheManager(private val capacity: Int = 100) {

    private val records = LinkedList<Any>()

    @Synchronized
    fun add(record: Any) {
        records.addLast(record)
        if (records.size > capacity) records.removeFirst()
    }

    @Synchronized
    fun records(): List<Any> = ArrayList(records)
}
