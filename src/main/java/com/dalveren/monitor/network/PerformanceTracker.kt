/*
 * Deprecated single-record performance logger that queues PerformanceUserAction.log on the data
 * executor and skips null input.
 */
package com.dalveren.monitor.network

import com.dalveren.monitor.network.model.PerformanceData
import com.dalveren.monitor.network.model.PerformanceUserAction
import com.dalveren.shopeetracker.manager.ExecutorsManager
import com.dalveren.shopeetracker.utils.Logger

object PerformanceTracker {
    @Deprecated(message = "Please use TrackerFactory")
    fun log(data: PerformanceData?) {
        if (data == null) {
            return
        }
        // The work runs off the caller's thread; exceptions are passed to Logger.error instead of
        // escaping into the executor.
        ExecutorsManager.getDataService().execute {
            try {
                PerformanceUserAction(data).log()
            } catch (e: Exception) {
                Logger.error(e)
            }
        }
    }
}
