/*
 * Forwards a smaller set of network-bus events to an ActionBoxPresenter, casting each payload to
 * the type the presenter method takes. Several keys, including NEW_ACTION_ARRIVED, LOGIN_SUCCESS,
 * ACTION_CONTENT_SAVE and the badge updates, are the same strings ActionBoxNetworkEventRegister
 * listens to. When both registers are active, one event reaches both presenters. register() and
 * unregister() list the same seven key and listener pairs.
 */
package com.dalveren.app.ui.actionbox2;

import android.util.Pair;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventBus.BusType;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.eventbus.EventListener;
import com.ixtefen.android.appkit.eventbus.EventRegistrar;
import com.dalveren.app.data.viewmodel.noti.FolderNotiBadgeInfo;
import com.dalveren.app.data.viewmodel.noti.NotiBadgeInfo;

import java.util.Map;

public final class ActionProbeEventRegister implements EventRegistrar {

    /**
     * Read by the listeners when events fire, so it can be assigned after the field initializers
     * have built them.
     */
    public final ActionBoxPresenter presenter;

    public ActionProbeEventRegister(ActionBoxPresenter presenter) {
        this.presenter = presenter;
    }

    public final EventListener newActionListener = new EventListener() {
        @Override public void onEvent(EventData event) {
            Pair data = (Pair) event.data;
            // Casts to a raw Pair and forwards it unchecked; a payload of another type throws
            // ClassCastException here.
            presenter.onProbeUpdate(data);
        }
    };

    public final EventListener probeContentLoadListener = new EventListener() {
        @Override public void onEvent(EventData event) {
            // Casts to a raw Map, so its key and value types are not checked before updateTitles
            // receives it.
            Map data = (Map) event.data;
            presenter.updateTitles(data);
        }
    };

    public final EventListener notiFoldersUnreadListener = new EventListener() {
        @Override public void onEvent(EventData event) {
            FolderNotiBadgeInfo data = (FolderNotiBadgeInfo) event.data;
            presenter.updateFolderBadge(data);
        }
    };

    public final EventListener requiredBadgeListener = new EventListener() {
        @Override public void onEvent(EventData event) {
            NotiBadgeInfo data = (NotiBadgeInfo) event.data;
            presenter.updateBadge(data);
        }
    };

    /**
     * Ignores the payload; login success reloads the folders.
     */
    public final EventListener loginSuccessListener = new EventListener() {
        @Override public void onEvent(EventData event) {
            presenter.reloadFolders();
        }
    };

    /**
     * Ignores the payload, like ratingStatusListener. Both only prompt the presenter to fetch
     * again.
     */
    public final EventListener actionContentSaveListener = new EventListener() {
        @Override public void onEvent(EventData event) {
            presenter.onRefresh2();
        }
    };

    public final EventListener ratingStatusListener = new EventListener() {
        @Override public void onEvent(EventData event) {
            presenter.onRetry();
        }
    };

    /**
     * Each key string must match the publisher's exactly, including the RARING_STATUS_CHANGE
     * spelling.
     */
    @Override public void register() {
        EventBus.register("NEW_ACTION_ARRIVED", newActionListener, BusType.NETWORK_BUS);
        EventBus.register("ACTION_PROBE_CONTENT_LOAD", probeContentLoadListener, BusType.NETWORK_BUS);
        EventBus.register("GET_NOTI_FOLDERS_UNREAD_COUNT", notiFoldersUnreadListener, BusType.NETWORK_BUS);
        EventBus.register("ACTION_REQUIRED_BADGE_UPDATE", requiredBadgeListener, BusType.NETWORK_BUS);
        EventBus.register("LOGIN_SUCCESS", loginSuccessListener, BusType.NETWORK_BUS);
        EventBus.register("ACTION_CONTENT_SAVE", actionContentSaveListener, BusType.NETWORK_BUS);
        EventBus.register("RARING_STATUS_CHANGE", ratingStatusListener, BusType.NETWORK_BUS);
    }

    /**
     * Removes exactly the pairs added in register(), so any key added there needs its matching
     * line here.
     */
    @Override public void unregister() {
        EventBus.unregister("NEW_ACTION_ARRIVED", newActionListener, BusType.NETWORK_BUS);
        EventBus.unregister("ACTION_PROBE_CONTENT_LOAD", probeContentLoadListener, BusType.NETWORK_BUS);
        EventBus.unregister("GET_NOTI_FOLDERS_UNREAD_COUNT", notiFoldersUnreadListener, BusType.NETWORK_BUS);
        EventBus.unregister("ACTION_REQUIRED_BADGE_UPDATE", requiredBadgeListener, BusType.NETWORK_BUS);
        EventBus.unregister("LOGIN_SUCCESS", loginSuccessListener, BusType.NETWORK_BUS);
        EventBus.unregister("ACTION_CONTENT_SAVE", actionContentSaveListener, BusType.NETWORK_BUS);
        EventBus.unregister("RARING_STATUS_CHANGE", ratingStatusListener, BusType.NETWORK_BUS);
    }

    /**
     * Registers nothing; all seven subscriptions are on the network bus.
     */
    @Override public void registerUI() {

    }

    @Override public void unregisterUI() {

    }
}
