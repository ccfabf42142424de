/*
 * Stores disk statistics in typed shared preferences: the data size and when it was collected,
 * sequential read and write speeds, and when speeds were last measured. Every value defaults to
 * zero until it is set.
 */
package com.dalveren.app.data.store

import android.content.SharedPreferences
import info.metadude.android.typedpreferences.DoublePreference
import info.metadude.android.typedpreferences.LongPreference

class DiskStatsStore(prefs: SharedPreferences) : PrefStore(prefs) {
    /**
     * A value of 0 here, or in the time fields below, means nothing has been recorded yet.
     */
    private val dataSizePref = LongPreference(prefs, "data_size", 0L)

    private val lastDataSizeCollectionTimePref = LongPreference(prefs, "last_data_size_collection_time", 0L)

    /**
     * The read and write speeds are stored separately, each with its own key.
     */
    private val sequentialReadSpeedPref = DoublePreference(prefs, "sequential_read_speed", 0.0)

    private val sequentialWriteSpeedPref = DoublePreference(prefs, "sequential_write_speed", 0.0)

    private val lastDiskSpeedMeasurementTimePref = LongPreference(prefs, "last_disk_speed_measurement_time", 0L)

    fun getDataSize(): Long {
        return dataSizePref.get()
    }

    fun getLastDataSizeCollectionTime(): Long {
        return lastDataSizeCollectionTimePref.get()
    }

    fun getLastDiskSpeedMeasurementTime(): Long {
        return lastDiskSpeedMeasurementTimePref.get()
    }

    fun getSequentialReadSpeed(): Double {
        return sequentialReadSpeedPref.get()
    }

    fun setDataSize(value: Long) {
        dataSizePref.set(value)
    }

    fun setLastDataSizeCollectionTime(value: Long) {
        lastDataSizeCollectionTimePref.set(value)
    }

    fun setLastDiskSpeedMeasurementTime(value: Long) {
        lastDiskSpeedMeasurementTimePref.set(value)
    }

    fun setSequentialReadSpeed(value: Double) {
        sequentialReadSpeedPref.set(value)
    }

    fun setSequentialWriteSpeed(value: Double) {
        sequentialWriteSpeedPref.set(value)
    }
}
