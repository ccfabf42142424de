package com.dalveren.apm.net.meta

import com.dalveren.apm.base.api.net.NetworkRecord

/**
 * Keeps the newest network record until it is taken.
 */
open class NetRecordCache {

    @Volatile
    private var last: NetworkRecord? = null

    fun put(record: NetworkRecord) {
        last = record
    }

    /** The newest record not yet taken, or null. */
    @Synchronized
    fun latest(): NetworkRecord? = last.also { last = null }
}

/** Newest OkHttp request record. */
object OkHttpCache : NetRecordCache()

/** Newest OkTcp request record. */
object OkTcpCache : NetRecordCache()
