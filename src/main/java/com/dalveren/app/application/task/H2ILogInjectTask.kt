/*
 * A startup task that runs on the main thread after PlogUtilInitTask and installs an adapter
 * sending html2image's Logger calls to LogUtil. At every level, when a throwable is given, its
 * stack trace is appended to the message on a new line.
 */
package com.dalveren.app.application.task

import com.dalveren.html2image.Logger
import com.dalveren.log.LogUtil
import com.dalveren.sz.msstarter.IDependence

/**
 * Sends html2image logs to LogUtil from the main thread.
 */
class H2ILogInjectTask : PriorityZeroTask() {
    override fun isOnMainThread(): Boolean = true

    /**
     * LogUtil's initialisation has to finish before html2image output is routed to it.
     */
    override fun dependencies(): Collection<Class<out IDependence>> {
        return mutableListOf(PlogUtilInitTask::class.java)
    }

    override fun name(): String {
        return "H2ILogInjectTask"
    }

    override fun run() {
        Logger.logger = H2ILogger
    }

    private object H2ILogger : Logger {
        override fun info(tag: String?, msg: String?, tr: Throwable?) {
            val logStr = if (tr == null) {
                msg
            } else {
                "$msg\n${tr.stackTraceString()}"
            }
            LogUtil.info(tag, logStr)
        }

        override fun error(tag: String?, msg: String?, tr: Throwable?) {
            val logStr = if (tr == null) {
                msg
            } else {
                "$msg\n${tr.stackTraceString()}"
            }
            LogUtil.error(tag, logStr)
        }

        override fun warn(tag: String?, msg: String?, tr: Throwable?) {
            // Only warn drops calls that have neither a message nor a throwable. info and error
            // pass a null message on to LogUtil.
            if (msg == null && tr == null) {
                return
            }
            val logStr = if (tr == null) {
                msg
            } else {
                "$msg\n${tr.stackTraceString()}"
            }
            LogUtil.warn(tag, logStr)
        }
    }
}
