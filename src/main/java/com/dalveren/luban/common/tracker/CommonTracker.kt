/*
 * Milestones of the process start, in the order they happened: each track(name) keeps the name
 * with its uptime in ms. A cold launch report carries them.
 */
package com.dalveren.luban.common.tracker

import android.os.SystemClock

object CommonTracker {

    class TrackRecord(val name: String, val uptime: Long)

    private val records = ArrayList<TrackRecord>()

    fun track(name: String) {
        synchronized(records) { records.add(TrackRecord(name, SystemClock.uptimeMillis())) }
    }

    fun trackRecords(): List<TrackRecord> = synchronized(records) { ArrayList(records) }
}
