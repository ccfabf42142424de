package com.dalveren.app.util;

import com.ixtefen.andriod.appkit.eventbus.AppEventBus;
import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.eventbus.EventSubscriber;

/**
 * All registrations use NETWORK_BUS. getBus returns the separate AppEventBus singleton instead.
 */
public class EventBusWrapper {
    /** Posts the event data to the listeners registered under the key. */
    public void register(String event, EventData listener2) {
        EventBus.post(event, listener2, EventBus.BusType.NETWORK_BUS);
    }

    /** Same as register: posts the event data under the key. */
    public void post(String event, EventData data) {
        EventBus.post(event, data, EventBus.BusType.NETWORK_BUS);
    }

    public AppEventBus getBus() {
        return AppEventBus.getInstance();
    }

    public void unregister(String event, EventSubscriber subscriber) {
        EventBus.unregister(event, subscriber, EventBus.BusType.NETWORK_BUS);
    }

    public void subscribe(String event, EventSubscriber subscriber) {
        EventBus.subscribe(event, subscriber, EventBus.BusType.NETWORK_BUS);
    }
}
