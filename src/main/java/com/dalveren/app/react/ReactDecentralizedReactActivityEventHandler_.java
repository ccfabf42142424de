/*
 * Connects the event bus to a DecentralizedReactActivity. register subscribes to
 * "REACT_PAGE_DID_MOUNT" on the network bus and forwards each event's integer payload to
 * onReactPageDidMount. unregister removes that same subscriber, and the UI registration hooks do
 * nothing.
 */
package com.dalveren.app.react;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;

public final class ReactDecentralizedReactActivityEventHandler_ implements com.ixtefen.android.appkit.eventbus.EventHandler {

    private final DecentralizedReactActivity instance;

    public ReactDecentralizedReactActivityEventHandler_(DecentralizedReactActivity instance) {
        this.instance = instance;
    }

    @Override
    public void register() {
        EventBus.register("REACT_PAGE_DID_MOUNT", onReactPageDidMountSubscriber_, EventBus.BusType.NETWORK_BUS);
    }

    @Override
    public void unregister() {
        EventBus.unregister("REACT_PAGE_DID_MOUNT", onReactPageDidMountSubscriber_, EventBus.BusType.NETWORK_BUS);
    }

    /**
     * A single final instance, so unregister removes exactly the subscriber that register added.
     */
    private final com.ixtefen.android.appkit.eventbus.EventSubscriber onReactPageDidMountSubscriber_ = new com.ixtefen.android.appkit.eventbus.EventSubscriber() {
        @Override
        public void onEvent(EventData event) {
            // The payload is cast and unboxed, so a null or non-Integer data field throws here.
            int data = (Integer) event.data;
            instance.onReactPageDidMount (data);
        }
    };

    @Override
    public void registerUI() {

    }

    @Override
    public void unregisterUI() {

    }
}
