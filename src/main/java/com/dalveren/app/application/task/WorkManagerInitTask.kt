/*
 * A startup task that initialises WorkManager manually. Its configuration sets an initialisation
 * exception handler that reports failures through LogUtil.logException under this task's tag.
 */
package com.dalveren.app.application.task

import android.content.Context
import androidx.work.Configuration
import androidx.work.InitializationExceptionHandler
import androidx.work.WorkManager
import com.dalveren.log.LogUtil

class WorkManagerInitTask(
    private val context: Context
) : PriorityZeroTask() {
    override fun name(): String {
        return "WorkManagerInitTask"
    }

    override fun run() {
        val exceptionHandler = InitializationExceptionHandler { this.logInitException(it) }

        val configuration = Configuration.Builder()
            .setInitializationExceptionHandler(exceptionHandler)
            .build()

        // WorkManager.initialize throws if WorkManager is already initialised, so this must run
        // only once and before anything calls WorkManager.getInstance.
        WorkManager.initialize(context, configuration)
    }

    private fun logInitException(throwable: Throwable) {
        LogUtil.logException("WorkManagerInitTask", throwable)
    }
}
