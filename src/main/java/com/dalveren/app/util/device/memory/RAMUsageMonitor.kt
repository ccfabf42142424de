/*
 * Samples the process's memory figures on a background Timer thread and appends each sample to the
 * shared journal. start reads the interval from settings and tags every sample in a run with the
 * start time in seconds, so samples from one run share an id. stop cancels the timer.
 */
package com.dalveren.app.util.device.memory

import com.ixtefen.android.appkit.tools.helper.BBTimeHelper
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.libdeviceinfo.app.AppMemoryInfo
import java.util.Timer
import java.util.TimerTask

class RAMUsageMonitor {
    private var timer: Timer? = null

    fun start() {
        val component = ShopeeApplication.get().component
        val store = component.settingConfigStore()
        val interval = store.ramUsageMonitorInterval
        timer = Timer()
        // The first sample is taken at once, then one every interval. Timer takes this interval in
        // milliseconds.
        timer?.schedule(RAMUsageSampleTask(BBTimeHelper.currentTimeSeconds()), 0, interval)
    }

    fun stop() {
        timer?.cancel()
        timer = null
    }

    /**
     * The session id is fixed when the task is built, while each run stamps its own current time.
     */
    class RAMUsageSampleTask(val sessionId: Int) : TimerTask() {
        override fun run() {
            val deviceInfo = AppMemoryInfo()
            val entry = RAMUsageEntry(sessionId,
                    BBTimeHelper.currentTimeSeconds(),
                    deviceInfo.getTotalPss(),
                    deviceInfo.getMaxDalvikHeap(),
                    deviceInfo.getFreeDalvikHeap())
            RAMUsageJournalManager.appendEntry(entry)
        }
    }
}
