/*
 * Event registrar that forwards SET_USER_INFO_ERROR events from the network bus to
 * EmailNotificationHelper.onSetUserInfoError.
 */
package com.dalveren.app.ui.setting.emailnotification;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventListener;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.eventbus.EventRegistrar;
import com.dalveren.app.network.processors.data.ResponseCommonData;

public final class EmailNotificationListener implements EventRegistrar {

    public final EmailNotificationHelper helper;

    public EmailNotificationListener(EmailNotificationHelper helper) {
        this.helper = helper;
    }

    @Override
    public void register() {
        // register and unregister use the same key, listener and bus type, so each unregister
        // undoes a prior register.
        EventBus.register("SET_USER_INFO_ERROR", eventListener, EventBus.BusType.NETWORK_BUS);
    }

    @Override
    public void unregister() {
        EventBus.unregister("SET_USER_INFO_ERROR", eventListener, EventBus.BusType.NETWORK_BUS);
    }

    /**
     * No UI-bus events are handled, so both UI hooks do nothing.
     */
    @Override
    public void registerUI() {
    }

    @Override
    public void unregisterUI() {
    }

    public final EventListener eventListener = new EventListener() {
        @Override
        public void onEvent(EventData event) {
            // Assumes the event data is a ResponseCommonData; any other data makes the cast throw.
            ResponseCommonData errorData = (ResponseCommonData) event.data;
            helper.onSetUserInfoError(errorData);
        }
    };
}
