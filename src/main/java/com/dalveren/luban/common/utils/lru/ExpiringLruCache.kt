/*
 * A size-bounded LRU map whose entries also expire: put stores a value with its own lifetime in
 * ms, get returns null for an entry past its lifetime (and drops it), and the least recently used
 * entry is evicted once maxSize entries are held.
 */
package com.dalveren.luban.common.utils.lru

import android.os.SystemClock

class ExpiringLruCache<K, V>(private val maxSize: Int) {

    private class Entry<V>(val value: V, val expireAt: Long)

    private val map = object : LinkedHashMap<K, Entry<V>>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, Entry<V>>?): Boolean =
            size > maxSize
    }

    @Synchronized
    fun put(key: K, value: V, expireMills: Long) {
        map[key] = Entry(value, SystemClock.uptimeMillis() + expireMills)
    }

    @Synchronized
    fun get(key: K): V? {
        val entry = map[key] ?: return null
        if (SystemClock.uptimeMillis() > entry.expireAt) {
            map.remove(key)
            return null
        }
        return entry.value
    }

    @Synchronized
    fun remove(key: K): V? = map.remove(key)?.value
}
