package com.dalveren.sz.livechatcontainer

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * The live chat container's link to the main thread: posts and delays work on the main looper,
 * and tells the host app when a container page is closed.
 */
class AppHost private constructor() : Handler(Looper.getMainLooper()) {

    /** Runs the task now when already on the main thread, else posts it there. */
    fun runOnUiThread(task: Runnable) {
        if (Looper.myLooper() == looper) {
            task.run()
        } else {
            post(task)
        }
    }

    companion object {
        private val host by lazy { AppHost() }

        /** Set by the host app; run each time a container page finishes itself. */
        @JvmStatic
        var pageFinishCallback: Runnable? = null

        @JvmStatic
        fun getInstance(): AppHost? = host

        @JvmStatic
        fun onPageFinish() {
            pageFinishCallback?.run()
        }

        /** Runs tasks on the main thread. */
        @JvmStatic
        val taskRunner: Executor? = Executor { task -> getInstance()?.runOnUiThread(task) }
    }
}
