/*
 * Connects a ReactNativeCell to the app's network event bus. Each of the two handler fields
 * unpacks an event and calls the matching method on the cell. register() adds both handlers and
 * unregister() removes the same handler instances under the same event names and bus type, so each
 * register call needs a matching unregister. registerUI and unregisterUI do nothing.
 */
package com.dalveren.app.ui.home.native_home.cell;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventHandler;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.eventbus.EventSubscriber;
import com.dalveren.app.web.protocol.notification.FloatingWindowShowMessage;

public final class AppReactNativeCellEventHandler_ implements EventSubscriber {
    private final ReactNativeCell instance;
    /**
     * Casts the payload to FloatingWindowShowMessage before forwarding it, so a payload of any
     * other type throws ClassCastException here.
     */
    private final EventHandler onFloatingWindowShowSubscriber_ = new EventHandler() {
        @Override
        public void onEvent(EventData event) {
            FloatingWindowShowMessage data = (FloatingWindowShowMessage) event.data;
            AppReactNativeCellEventHandler_.this.instance.onFloatingWindowShow(data);
        }
    };
    /**
     * Ignores the event payload and only tells the cell that the banner is closing.
     */
    private final EventHandler onFloatingBannerCloseSubscriber_ = new EventHandler() {
        @Override
        public void onEvent(EventData event) {
            AppReactNativeCellEventHandler_.this.instance.onFloatingBannerClose();
        }
    };

    public AppReactNativeCellEventHandler_(ReactNativeCell instance) {
        this.instance = instance;
    }

    @Override
    public void register() {
        // Both listeners go on NETWORK_BUS; unregister must name the same bus for the removal to
        // match.
        EventBus.registerListener("HOME_FLOATING_BANNER_WILL_SHOW", this.onFloatingWindowShowSubscriber_, EventBus.BusType.NETWORK_BUS);
        EventBus.registerListener("HOME_FLOATING_BANNER_WILL_CLOSE", this.onFloatingBannerCloseSubscriber_, EventBus.BusType.NETWORK_BUS);
    }

    @Override
    public void registerUI() {
    }

    @Override
    public void unregisterUI() {
    }

    @Override
    public void unregister() {
        EventBus.unregisterListener("HOME_FLOATING_BANNER_WILL_SHOW", this.onFloatingWindowShowSubscriber_, EventBus.BusType.NETWORK_BUS);
        EventBus.unregisterListener("HOME_FLOATING_BANNER_WILL_CLOSE", this.onFloatingBannerCloseSubscriber_, EventBus.BusType.NETWORK_BUS);
    }
}
