package com.dalveren.shopeetracker.eventhandler

import com.dalveren.shopeetracker.ShopeeTracker
import com.dalveren.shopeetracker.data.CacheManager
import com.dalveren.shopeetracker.interfaces.RunnableWrapper
import com.dalveren.shopeetracker.manager.ExecutorsManager
import com.dalveren.shopeetracker.model.UserAction
import com.dalveren.shopeetracker.strategy.EventTypeStrategyManager

/**
 * Records user actions in the event cache and asks for a send once a type's threshold is reached.
 * Nothing is recorded while the tracker is disabled.
 */
object EventLogger {

    @JvmStatic
    fun logAction(action: UserAction) {
        ExecutorsManager.getDataService().execute(RunnableWrapper.wrap { syncLogAction(listOf(action)) })
    }

    @JvmStatic
    fun syncLogAction(actions: List<UserAction>) {
        if (!ShopeeTracker.isInitialized() || !ShopeeTracker.getInstance().isEnabled) return
        val touched = HashSet<Int>()
        for (action in actions) {
            val type = action.type
            val strategy = EventTypeStrategyManager.dic[type] ?: continue
            if (!strategy.enable) continue
            val data = action.actionData ?: continue
            if (data.length > strategy.singleMaxDataSize) continue
            CacheManager.insert(type, data)
            strategy.currentCount++
            touched.add(type)
        }
        for (type in touched) {
            val strategy = EventTypeStrategyManager.dic[type] ?: continue
            if (strategy.currentCount >= strategy.threshold) {
                EventSenderManager.send(type)
            }
        }
    }
}
