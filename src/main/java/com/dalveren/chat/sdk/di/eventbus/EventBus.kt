package com.dalveren.chat.sdk.di.eventbus

import com.ixtefen.android.appkit.eventbus.EventBus as AppEventBus
import com.ixtefen.android.appkit.eventbus.EventData
import com.ixtefen.android.appkit.eventbus.EventSubscriber

/**
 * The chat SDK's view of the app kit's UI bus: events posted here reach the listeners registered
 * under the same key on the UI bus.
 */
open class EventBus {

    fun post(key: String, event: EventData) {
        AppEventBus.post(key, event, AppEventBus.BusType.UI_BUS)
    }

    fun register(key: String, listener: EventSubscriber) {
        AppEventBus.register(key, listener, AppEventBus.BusType.UI_BUS)
    }

    fun unregister(key: String, listener: EventSubscriber) {
        AppEventBus.unregister(key, listener, AppEventBus.BusType.UI_BUS)
    }
}
