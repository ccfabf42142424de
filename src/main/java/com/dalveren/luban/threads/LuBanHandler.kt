/*
 * A Handler for LuBan's own messages: a failing message is reported rather than crashing the
 * looper's thread.
 */
package com.dalveren.luban.threads

import android.os.Handler
import android.os.Looper
import android.os.Message

class LuBanHandler(looper: Looper) : Handler(looper) {

    override fun dispatchMessage(msg: Message) {
        try {
            super.dispatchMessage(msg)
        } catch (e: Throwable) {
            ExceptionReporter.report(e)
        }
    }
}
