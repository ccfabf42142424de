/*
 * Connects an EmailHelper to the event bus: while registered, each WEB_IMAGE_SAVE event on the
 * network bus is forwarded to the helper's onImageSaved. register and unregister must use the same
 * subscriber object, which is why it is kept in a field; the UI variants do nothing.
 */
package com.dalveren.app.react.modules.ui.email;

import android.util.Pair;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventHandler;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.eventbus.EventSubscriber;

public final class AppEmailHelperEventHandler_ implements EventHandler {
    private final EmailHelper instance;
    private final EventSubscriber onImageSavedSubscriber_ = new EventSubscriber() {
        @Override
        public void onEvent(final EventData eventListener2) {
            // The payload is cast to a Pair of two Booleans without a check; a payload that is not
            // a Pair fails here with a ClassCastException.
            final Pair<Boolean, Boolean> data = (Pair<Boolean, Boolean>) eventListener2.data;
            AppEmailHelperEventHandler_.this.instance.onImageSaved(data);
        }
    };

    public AppEmailHelperEventHandler_(final EmailHelper instance) {
        this.instance = instance;
    }

    @Override
    public void register() {
        EventBus.subscribe("WEB_IMAGE_SAVE", this.onImageSavedSubscriber_, EventBus.BusType.NETWORK_BUS);
    }

    @Override
    public void registerUI() {
    }

    @Override
    public void unregister() {
        EventBus.unsubscribe("WEB_IMAGE_SAVE", this.onImageSavedSubscriber_, EventBus.BusType.NETWORK_BUS);
    }

    @Override
    public void unregisterUI() {
    }
}
