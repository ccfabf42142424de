/*
 * How long a cache directory keeps its files: at most maxFileCount files (the newest are kept)
 * and none older than maxAgeMs. FileCacheService trims a directory by its strategy whenever the
 * directory is handed out.
 */
package com.dalveren.luban.base.filecache.strategy

import java.util.concurrent.TimeUnit

class CacheStrategy(
    val maxFileCount: Int,
    val maxAgeMs: Long,
) {
    companion object {
        /** Reports waiting to be sent: a week, 20 files. */
        fun defaultStrategy() = CacheStrategy(20, TimeUnit.DAYS.toMillis(7))
    }
}

/** Records kept until they are reported and deleted: no age limit, 50 files. */
fun persistent() = CacheStrategy(50, Long.MAX_VALUE)

/** Dumps taken by hand: a day, 5 files. */
fun manualDumpStrategy() = CacheStrategy(5, TimeUnit.DAYS.toMillis(1))
