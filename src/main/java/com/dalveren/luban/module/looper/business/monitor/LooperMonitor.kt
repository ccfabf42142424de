/*
 * A main-looper monitor that LooperTask starts. Monitors record each lag they see as a fat
 * message (what kind, on which thread, when, how long it lagged and how long it was dispatched);
 * LooperFileDumper writes the recent ones next to ANR and block data.
 */
package com.dalveren.luban.module.looper.business.monitor

import com.dalveren.luban.common.looper.LooperQueue
import com.dalveren.luban.common.utils.lazy.LazyUtils
import com.dalveren.luban.module.looper.business.LooperConfig

interface LooperMonitor {

    data class FatMessage(
        val type: String,
        val threadName: String,
        val time: Long,
        val lagTime: Long,
        val dispatchTime: Long,
    )

    fun startMonitor()

    fun stopMonitor()

    fun clear()

    fun addFatMessage(type: String, threadName: String, time: Long, lagTime: Long, dispatchTime: Long) {
        fatMessages.add(FatMessage(type, threadName, time, lagTime, dispatchTime))
    }

    companion object {
        val fatMessages: LooperQueue<FatMessage> by LazyUtils.lazy {
            LooperQueue(LooperConfig.loopQueueSize(), LooperConfig.loopQueueKeepTime())
        }
    }
}
