package com.dalveren.libdeviceinfo.app

import android.os.Debug

/**
 * Memory use of this app's process, read when the object is made; all sizes in KB.
 */
class AppMemoryInfo {
    private val memoryInfo = Debug.MemoryInfo().also { Debug.getMemoryInfo(it) }
    private val runtime = Runtime.getRuntime()

    /** Total proportional set size of the process. */
    fun getTotalPss(): Long = memoryInfo.totalPss.toLong()

    /** Largest Dalvik heap the process may grow to. */
    fun getMaxDalvikHeap(): Long = runtime.maxMemory() / 1024

    /** Dalvik heap still available: the maximum less what is in use now. */
    fun getFreeDalvikHeap(): Long = (runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory())) / 1024
}
