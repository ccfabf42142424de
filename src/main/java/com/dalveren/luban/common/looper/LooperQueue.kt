/*
 * A bounded, thread-safe queue of recent items: it keeps at most maxSize items, each for at most
 * keepTimeMs (by uptime) after it was added. Adding past the size drops the oldest item; reading
 * drops the expired ones first.
 */
package com.dalveren.luban.common.looper

import android.os.SystemClock
import java.util.ArrayDeque

class LooperQueue<T>(private val maxSize: Int, private val keepTimeMs: Long) {

    private val items = ArrayDeque<Pair<Long, T>>()

    @Synchronized
    fun add(item: T) {
        while (items.isNotEmpty() && items.size >= maxSize) {
            items.pollFirst()
        }
        if (maxSize > 0) {
            items.addLast(SystemClock.uptimeMillis() to item)
        }
    }

    @Synchronized
    fun elements(): List<T> {
        val oldest = SystemClock.uptimeMillis() - keepTimeMs
        while (items.isNotEmpty() && items.peekFirst()!!.first < oldest) {
            items.pollFirst()
        }
        return items.map { it.second }
    }

    @Synchronized
    fun clear() {
        items.clear()
    }
}
