/*
 * Performance logger that wraps PerformanceData in PerformanceUserAction objects and sends them
 * through synchronous logging calls on the data executor, passing any Exception to Logger.error.
 */
package com.dalveren.monitor.network

import com.dalveren.monitor.network.model.PerformanceData
import com.dalveren.monitor.network.model.PerformanceUserAction
import com.dalveren.shopeetracker.ShopeeTracker
import com.dalveren.shopeetracker.eventhandler.EventLogger
import com.dalveren.shopeetracker.manager.ExecutorsManager
import com.dalveren.shopeetracker.utils.Logger

class PerformanceTrackerImpl : NewPerformanceTracker {
    override fun log(data: PerformanceData?) {
        if (data == null) {
            return
        }
        ExecutorsManager.getDataService().execute {
            try {
                // Uses syncLog inside the background task, unlike the deprecated tracker, which
                // calls log.
                PerformanceUserAction(data).syncLog()
            } catch (e: Exception) {
                Logger.error(e)
            }
        }
    }

    override fun log(datas: List<PerformanceData>) {
        // Empty lists return before any task is scheduled.
        if (datas.isEmpty()) {
            return
        }
        ExecutorsManager.getDataService().execute {
            try {
                val actions = datas.map { PerformanceUserAction(it) }.toMutableList()
                // Batches are dropped, not queued, while ShopeeTracker is not yet initialized.
                if (actions.isNotEmpty() && ShopeeTracker.isInitialized()) {
                    EventLogger.syncLogAction(actions)
                }
            } catch (e: Exception) {
                Logger.error(e)
            }
        }
    }
}
