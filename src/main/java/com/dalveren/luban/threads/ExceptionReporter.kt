/*
 * Reports an exception caught in a LuBan task to the SDK log, so the task's failure is seen
 * without crashing the app.
 */
package com.dalveren.luban.threads

import com.dalveren.luban.base.logger.LLog

object ExceptionReporter {

    fun report(e: Throwable) {
        LLog.e("LuBanThreads", "task failed", e)
    }
}
