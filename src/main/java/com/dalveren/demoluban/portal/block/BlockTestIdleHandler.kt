/*
 * An idle handler that stalls the main thread once when the queue goes idle, so the looper
 * monitor sees a block outside of any message.
 */
package com.dalveren.demoluban.portal.block

import android.os.MessageQueue
import com.dalveren.luban.base.logger.LLog

class BlockTestIdleHandler : MessageQueue.IdleHandler {

    override fun queueIdle(): Boolean {
        LLog.d("LooperActivity", "Test Idle Handler")
        Thread.sleep(1000)
        return false
    }
}
