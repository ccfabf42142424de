/*
 * Bridges six network-bus events to a PrivacyPresenter. Each handler is a final field that casts
 * the event's data to the type its presenter callback expects and forwards it. register subscribes
 * all six on the network bus, and unregister removes the same handler instances, so the two calls
 * must be paired to stop delivery. Nothing is subscribed on the UI bus.
 */
package com.dalveren.app.ui.setting.privacy;

import com.ixtefen.android.appkit.eventbus.BusRegistrar;
import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventHandler;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.dalveren.app.data.viewmodel.ShopDetail;
import com.dalveren.app.network.processors.data.ResponseCommonData;

import java.util.List;

public final class PrivacyEventListener implements BusRegistrar {
    /**
     * Handlers read presenter only when an event fires, so they work even though their
     * initialisers run before the constructor assigns presenter.
     */
    public final EventHandler userInfoLoadListener = new EventHandler() {
        @Override
        public void onEvent(EventData eventListener2) {
            // The cast to List is unchecked; the presenter's onUserInfoLoaded does not read the
            // list contents.
            PrivacyEventListener.getPresenter(PrivacyEventListener.this).onUserInfoLoaded((List) eventListener2.data);
        }
    };
    public final PrivacyPresenter presenter;
    public final EventHandler privacyFetchFailedListener = new EventHandler() {
        @Override
        public void onEvent(EventData eventListener2) {
            // The payload must be a non-null Integer error code; anything else makes the cast or
            // intValue throw inside the bus callback.
            PrivacyEventListener.getPresenter(PrivacyEventListener.this).onPrivacyFetchFailed(((Integer) eventListener2.data).intValue());
        }
    };
    public final EventHandler privacyFetchSucceededListener = new EventHandler() {
        @Override
        public void onEvent(EventData eventListener2) {
            PrivacyEventListener.getPresenter(PrivacyEventListener.this).onPrivacyFetched((PrivacySettingState) eventListener2.data);
        }
    };
    public final EventHandler setUserInfoErrorListener = new EventHandler() {
        @Override
        public void onEvent(EventData eventListener2) {
            // errorMsg may be null or empty; the presenter then falls back to the message chosen
            // from the error code.
            PrivacyEventListener.getPresenter(PrivacyEventListener.this).onSetUserInfoError((ResponseCommonData) eventListener2.data);
        }
    };
    public final EventHandler shopInfoListener = new EventHandler() {
        @Override
        public void onEvent(EventData eventListener2) {
            PrivacyEventListener.getPresenter(PrivacyEventListener.this).onShopInfoFetched((ShopDetail) eventListener2.data);
        }
    };
    public final EventHandler userInfoErrorListener = new EventHandler() {
        @Override
        public void onEvent(EventData eventListener2) {
            PrivacyEventListener.getPresenter(PrivacyEventListener.this).onUserInfoError(((Integer) eventListener2.data).intValue());
        }
    };

    public PrivacyEventListener(PrivacyPresenter privacyPresenter) {
        this.presenter = privacyPresenter;
    }

    /**
     * Static accessor that the anonymous handlers use to reach the presenter of their enclosing
     * listener.
     */
    public static PrivacyPresenter getPresenter(PrivacyEventListener privacyEventListener) {
        return privacyEventListener.presenter;
    }

    @Override
    public void register() {
        // Each event name and handler here must match the ones passed in unregister, or that
        // handler stays subscribed after unregister.
        EventBus.register("GET_USER_INFO_LOAD", this.userInfoLoadListener, EventBus.BusType.NETWORK_BUS);
        EventBus.register("SHOP_INFO_FETCHED", this.shopInfoListener, EventBus.BusType.NETWORK_BUS);
        EventBus.register("GET_USER_INFO_ERROR", this.userInfoErrorListener, EventBus.BusType.NETWORK_BUS);
        EventBus.register("USER_PRIVACY_FETCH_SUCCEEDED", this.privacyFetchSucceededListener, EventBus.BusType.NETWORK_BUS);
        EventBus.register("USER_PRIVACY_FETCH_FAILED", this.privacyFetchFailedListener, EventBus.BusType.NETWORK_BUS);
        EventBus.register("SET_USER_INFO_ERROR", this.setUserInfoErrorListener, EventBus.BusType.NETWORK_BUS);
    }

    @Override
    public void registerUI() {
    }

    @Override
    public void unregister() {
        EventBus.unregister("GET_USER_INFO_LOAD", this.userInfoLoadListener, EventBus.BusType.NETWORK_BUS);
        EventBus.unregister("SHOP_INFO_FETCHED", this.shopInfoListener, EventBus.BusType.NETWORK_BUS);
        EventBus.unregister("GET_USER_INFO_ERROR", this.userInfoErrorListener, EventBus.BusType.NETWORK_BUS);
        EventBus.unregister("USER_PRIVACY_FETCH_SUCCEEDED", this.privacyFetchSucceededListener, EventBus.BusType.NETWORK_BUS);
        EventBus.unregister("USER_PRIVACY_FETCH_FAILED", this.privacyFetchFailedListener, EventBus.BusType.NETWORK_BUS);
        EventBus.unregister("SET_USER_INFO_ERROR", this.setUserInfoErrorListener, EventBus.BusType.NETWORK_BUS);
    }

    @Override
    public void unregisterUI() {
    }
}
