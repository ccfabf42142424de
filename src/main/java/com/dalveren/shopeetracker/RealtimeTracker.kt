package com.dalveren.shopeetracker

import com.dalveren.shopeetracker.eventhandler.EventSenderManager
import com.dalveren.shopeetracker.interfaces.RunnableWrapper
import com.dalveren.shopeetracker.manager.ExecutorsManager
import com.dalveren.shopeetracker.model.EventDataSource
import com.dalveren.shopeetracker.utils.GsonUtils

/**
 * Sends UBT events at once (not batched through the event cache), for events that must arrive
 * even if the app is closed right after.
 */
class RealtimeTracker {
    fun track(event: EventDataSource) {
        if (!ShopeeTracker.isInitialized() || !ShopeeTracker.getInstance().isEnabled) return
        val json = GsonUtils.toJson(event, false)
        ExecutorsManager.getNetworkService().execute(RunnableWrapper.wrap {
            EventSenderManager.sendDirectly(6, listOf(json))
        })
    }
}
