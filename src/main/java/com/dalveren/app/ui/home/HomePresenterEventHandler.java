package com.dalveren.app.ui.home;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventHandler;
import com.ixtefen.android.appkit.eventbus.EventListener;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.dalveren.app.data.store.theme.ActionBarTheme;
import com.dalveren.app.data.viewmodel.MeCounter;
import com.dalveren.app.data.viewmodel.noti.NotiBadgeInfo;

/**
 * Passes the network-bus badge, red dot and theme events on to HomePresenter. Registered in
 * HomePresenter.onInit and unregistered in onDestroy; it has no UI-bus events.
 */
public final class HomePresenterEventHandler implements EventHandler {
    public final HomePresenter presenter;
    public final EventListener unreadCountListener = new EventListener() {
        @Override
        public void onEvent(EventData event) {
            presenter.onBuyerBadgeChanged((NotiBadgeInfo) event.data);
        }
    };
    public final EventListener actionRequiredBadgeListener = new EventListener() {
        @Override
        public void onEvent(EventData event) {
            presenter.onBuyerBadgeUpdated((NotiBadgeInfo) event.data);
        }
    };
    public final EventListener activityBadgeListener = new EventListener() {
        @Override
        public void onEvent(EventData event) {
            presenter.onBuyerBadgeRefreshed((NotiBadgeInfo) event.data);
        }
    };
    public final EventListener meCounterListener = new EventListener() {
        @Override
        public void onEvent(EventData event) {
            presenter.updateMeCounter((MeCounter) event.data);
        }
    };
    public final EventListener feedRedDotListener = new EventListener() {
        @Override
        public void onEvent(EventData event) {
            presenter.updateFeedDot();
        }
    };
    public final EventListener themeListener = new EventListener() {
        @Override
        public void onEvent(EventData event) {
            presenter.applyActionBarTheme((ActionBarTheme) event.data);
        }
    };

    public HomePresenterEventHandler(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void register() {
        EventBus.register("GET_NOTI_UNREAD_COUNT", unreadCountListener, EventBus.BusType.NETWORK_BUS);
        EventBus.register("ACTION_REQUIRED_BADGE_UPDATE", actionRequiredBadgeListener, EventBus.BusType.NETWORK_BUS);
        EventBus.register("ACTIVITY_BADGE_UPDATE", activityBadgeListener, EventBus.BusType.NETWORK_BUS);
        EventBus.register("ME_TAB_BADGE_UPDATE", meCounterListener, EventBus.BusType.NETWORK_BUS);
        EventBus.register("FEED_ON_NEW_RED_DOT", feedRedDotListener, EventBus.BusType.NETWORK_BUS);
        EventBus.register("ACTION_BAR_THEME_CHANGED", themeListener, EventBus.BusType.NETWORK_BUS);
    }

    @Override
    public void unregister() {
        EventBus.unregister("GET_NOTI_UNREAD_COUNT", unreadCountListener, EventBus.BusType.NETWORK_BUS);
        EventBus.unregister("ACTION_REQUIRED_BADGE_UPDATE", actionRequiredBadgeListener, EventBus.BusType.NETWORK_BUS);
        EventBus.unregister("ACTIVITY_BADGE_UPDATE", activityBadgeListener, EventBus.BusType.NETWORK_BUS);
        EventBus.unregister("ME_TAB_BADGE_UPDATE", meCounterListener, EventBus.BusType.NETWORK_BUS);
        EventBus.unregister("FEED_ON_NEW_RED_DOT", feedRedDotListener, EventBus.BusType.NETWORK_BUS);
        EventBus.unregister("ACTION_BAR_THEME_CHANGED", themeListener, EventBus.BusType.NETWORK_BUS);
    }

    @Override
    public void registerUI() {
    }

    @Override
    public void unregisterUI() {
    }
}
