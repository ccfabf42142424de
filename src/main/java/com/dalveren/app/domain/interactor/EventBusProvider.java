package com.dalveren.app.domain.interactor;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventNotifier;

/**
 * The network-bus events of the friend and privacy interactors, each posting under the key its
 * listeners register with.
 */
public final class EventBusProvider {

    private static final EventBusProvider INSTANCE = new EventBusProvider();

    /** Carries the caller's tag. */
    public final EventNotifier<Object> friendInfoLoadedEvent = network("UPDATE_FRIENDS_SUCCESS");
    /** Carries a ResponseDetailData. */
    public final EventNotifier<Object> friendInfoErrorEvent = network("UPDATE_FRIENDS_ERROR");
    /** Carries the privacy state. */
    public final EventNotifier<Object> friendPrivacyLoadedEvent =
            network("USER_PRIVACY_FETCH_SUCCEEDED");
    /** Carries an Integer error code. */
    public final EventNotifier<Object> friendPrivacyErrorEvent = network("USER_PRIVACY_FETCH_FAILED");

    private EventBusProvider() {
    }

    public static EventBusProvider getInstance() {
        return INSTANCE;
    }

    private static <T> EventNotifier<T> network(String key) {
        return new EventNotifier<>(key, EventBus.BusType.NETWORK_BUS);
    }
}
