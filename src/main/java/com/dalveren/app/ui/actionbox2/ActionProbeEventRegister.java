package com.dalveren.app.ui.actionbox2;

import android.util.Pair;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventBus.BusType;
import com.ixtefen.android.appkit.eventbus.a;
import com.ixtefen.android.appkit.eventbus.f;
import com.ixtefen.android.appkit.eventbus.h;
import com.dalveren.app.data.viewmodel.noti.FolderNotiBadgeInfo;
import com.dalveren.app.data.viewmodel.noti.NotiBadgeInfo;

import java.util.Map;

/**
 * Feeds ActionBoxPresenter from NETWORK_BUS. It reuses several event names that
 * ActionBoxNetworkEventRegister also lists, but with its own listener instances, so each register
 * is added and removed on its own.
 */
public final class ActionProbeEventRegister implements h {

    public final ActionBoxPresenter presenter;

    public ActionProbeEventRegister(ActionBoxPresenter presenter) {
        this.presenter = presenter;
    }

    public final f newActionListener = new f() {
        @Override public void onEvent(a event) {
            Pair data = (Pair) event.data;
            presenter.onProbeUpdate(data);
        }
    };

    public final f probeContentLoadListener = new f() {
        @Override public void onEvent(a event) {
            // Raw Map: its key and value types are not checked here and are left to updateTitles.
            Map data = (Map) event.data;
            presenter.updateTitles(data);
        }
    };

    public final f notiFoldersUnreadListener = new f() {
        @Override public void onEvent(a event) {
            FolderNotiBadgeInfo data = (FolderNotiBadgeInfo) event.data;
            presenter.updateFolderBadge(data);
        }
    };

    public final f requiredBadgeListener = new f() {
        @Override public void onEvent(a event) {
            NotiBadgeInfo data = (NotiBadgeInfo) event.data;
            presenter.updateBadge(data);
        }
    };

    public final f loginSuccessListener = new f() {
        @Override public void onEvent(a event) {
            presenter.reloadFolders();
        }
    };

    public final f actionContentSaveListener = new f() {
        @Override public void onEvent(a event) {
            presenter.onRefresh2();
        }
    };

    public final f ratingStatusListener = new f() {
        @Override public void onEvent(a event) {
            presenter.onRetry();
        }
    };

    /**
     * Must stay paired entry for entry with unregister(), with the same names, the same listener
     * fields and the same bus.
     */
    @Override public void register() {
        EventBus.a("NEW_ACTION_ARRIVED", newActionListener, BusType.NETWORK_BUS);
        EventBus.a("ACTION_PROBE_CONTENT_LOAD", probeContentLoadListener, BusType.NETWORK_BUS);
        EventBus.a("GET_NOTI_FOLDERS_UNREAD_COUNT", notiFoldersUnreadListener, BusType.NETWORK_BUS);
        EventBus.a("ACTION_REQUIRED_BADGE_UPDATE", requiredBadgeListener, BusType.NETWORK_BUS);
        EventBus.a("LOGIN_SUCCESS", loginSuccessListener, BusType.NETWORK_BUS);
        EventBus.a("ACTION_CONTENT_SAVE", actionContentSaveListener, BusType.NETWORK_BUS);
        EventBus.a("RARING_STATUS_CHANGE", ratingStatusListener, BusType.NETWORK_BUS);
    }

    /**
     * Same triples as register(), using the same final listener instances.
     */
    @Override public void unregister() {
        EventBus.j("NEW_ACTION_ARRIVED", newActionListener, BusType.NETWORK_BUS);
        EventBus.j("ACTION_PROBE_CONTENT_LOAD", probeContentLoadListener, BusType.NETWORK_BUS);
        EventBus.j("GET_NOTI_FOLDERS_UNREAD_COUNT", notiFoldersUnreadListener, BusType.NETWORK_BUS);
        EventBus.j("ACTION_REQUIRED_BADGE_UPDATE", requiredBadgeListener, BusType.NETWORK_BUS);
        EventBus.j("LOGIN_SUCCESS", loginSuccessListener, BusType.NETWORK_BUS);
        EventBus.j("ACTION_CONTENT_SAVE", actionContentSaveListener, BusType.NETWORK_BUS);
        EventBus.j("RARING_STATUS_CHANGE", ratingStatusListener, BusType.NETWORK_BUS);
    }

    /**
     * No UI-bus listeners; all events come in through NETWORK_BUS.
     */
    @Override public void registerUI() {

    }

    @Override public void unregisterUI() {

    }
}
