/*
 * Clocks of the APM SDK. Server time is the device's wall clock plus the offset the config
 * server reported (see SDKConfig), so records from devices with a wrong clock line up.
 */
package com.dalveren.apm.base.utils

import android.os.SystemClock

object TimeUtil {

    /** Server time minus device time, in milliseconds. */
    @Volatile
    @JvmStatic
    var timeOffset: Long = 0L

    @JvmStatic
    val systemCurrentTimeMillis: Long
        get() = System.currentTimeMillis()

    @JvmStatic
    val serverCurrentTime: Long
        get() = System.currentTimeMillis() + timeOffset

    @JvmStatic
    fun now(): Long = System.currentTimeMillis()

    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    /** The time records are stamped with: server time. */
    @JvmStatic
    fun currentTime(): Long = serverCurrentTime

    @JvmStatic
    fun currentTimestamp(): Long = System.currentTimeMillis()

    /** Wall-clock time at which the device booted. */
    @JvmStatic
    fun calculateSystemStartTimeByEpoch(): Long = System.currentTimeMillis() - SystemClock.elapsedRealtime()
}
