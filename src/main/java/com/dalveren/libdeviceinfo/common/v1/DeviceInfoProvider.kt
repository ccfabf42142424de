/*
 * Device size figures read on demand: total memory in bytes and screen height in pixels.
 */
package com.dalveren.libdeviceinfo.common.v1

import android.app.ActivityManager
import android.content.Context

class DeviceInfoProvider(context: Context) {

    private val appContext: Context = context.applicationContext ?: context

    /** Total memory in bytes; -1 when the system gives no ActivityManager. */
    fun totalMemorySize(): Long {
        val manager = appContext.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return -1
        val info = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(info)
        return info.totalMem
    }

    /** Height of the current display in pixels. */
    fun getScreenHeight(): Int = appContext.resources.displayMetrics.heightPixels
}
