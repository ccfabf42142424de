package com.dalveren.monitor.network.utils

import android.app.ActivityManager
import android.content.Context

/**
 * Low-end devices (the system's low-RAM flag, or under 2 GiB of memory) skip HTTP metrics.
 */
object LowEndDeviceUtil {
    private const val LOW_MEMORY_BYTES = 2L * 1024 * 1024 * 1024

    @Volatile
    private var cached: Boolean? = null

    @JvmStatic
    fun isLowEndDevice(context: Context?): Boolean {
        cached?.let { return it }
        val am = context?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        val info = ActivityManager.MemoryInfo()
        am.getMemoryInfo(info)
        val low = am.isLowRamDevice || (info.totalMem in 1 until LOW_MEMORY_BYTES)
        cached = low
        return low
    }
}
