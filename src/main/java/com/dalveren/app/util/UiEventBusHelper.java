/*
 * Wraps the static EventBus so that every call goes to the UI bus, and exposes the registry
 * singleton.
 */
package com.dalveren.app.util;

import com.ixtefen.andriod.appkit.eventbus.EventBusRegistry;
import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.eventbus.EventSubscriber;

public class UiEventBusHelper {

    /**
     * Posts the given EventData under the key on the UI bus; no subscriber is registered here.
     */
    public void subscribe(final String key, final EventData listener) {
        EventBus.post(key, listener, EventBus.BusType.UI_BUS);
    }

    public void post(String key, EventData event) {
        EventBus.post(key, event, EventBus.BusType.UI_BUS);
    }

    public EventBusRegistry getEventBus() {
        return EventBusRegistry.getInstance();
    }

    /**
     * Registers the subscriber for the key on the UI bus.
     */
    public void publish(String key, EventSubscriber er) {
        EventBus.register(key, er, EventBus.BusType.UI_BUS);
    }

    /**
     * Removes the subscriber from the key on the UI bus.
     */
    public void publishSticky(String key, EventSubscriber er) {
        EventBus.unregister(key, er, EventBus.BusType.UI_BUS);
    }
}
