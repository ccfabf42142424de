/*
 * Bridges the network event bus to the presenter. While registered, each "INSTAGRAM_IMAGE" event's
 * data is handed to the presenter's onMediaLoaded. register and unregister use the same listener
 * instance, and the UI hooks do nothing.
 */
package com.dalveren.app.ui.gallery.instagram;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventHandler;
import com.ixtefen.android.appkit.eventbus.EventListener;
import com.ixtefen.android.appkit.eventbus.EventData;

import java.util.List;

public final class InstagramImageEventHandler implements EventHandler {

    public final InstagramGalleryPresenter presenter;
    /**
     * A single final listener, so unsubscribe removes exactly the object that was subscribed.
     */
    public final EventListener eventListener = new EventListener() {
        @Override
        public void onEvent(EventData eventListener2) {
            // An unchecked cast: data that is not a List throws ClassCastException, while null
            // passes through to the presenter.
            List instagramData = (List) eventListener2.data;
            presenter.onMediaLoaded(instagramData);
        }
    };

    public InstagramImageEventHandler(InstagramGalleryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void register() {
        EventBus.subscribe("INSTAGRAM_IMAGE", eventListener, EventBus.BusType.NETWORK_BUS);
    }

    @Override
    public void unregister() {
        EventBus.unsubscribe("INSTAGRAM_IMAGE", eventListener, EventBus.BusType.NETWORK_BUS);
    }

    @Override
    public void registerUI() {}

    @Override
    public void unregisterUI() {}
}
