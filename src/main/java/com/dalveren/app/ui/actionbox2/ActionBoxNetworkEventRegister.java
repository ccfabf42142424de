/*
 * Forwards network-bus events to an ActionPresenter. Each listener field casts the event payload
 * to the type its presenter method takes and passes it on, or ignores the payload and just
 * triggers a reload. register() subscribes the listeners under string keys on BusType.NETWORK_BUS,
 * and unregister() removes the same key and listener pairs. Several keys share one listener, so
 * one presenter method serves a group of related events.
 */
package com.dalveren.app.ui.actionbox2;

import android.util.Pair;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventBus.BusType;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.eventbus.EventListener;
import com.ixtefen.android.appkit.eventbus.EventRegistrar;
import com.dalveren.app.data.viewmodel.MeCounter;
import com.dalveren.app.data.viewmodel.noti.FolderNotiBadgeInfo;
import com.dalveren.app.data.viewmodel.noti.NotiBadgeInfo;
import com.dalveren.app.network.http.data.actionbox.ErrorMessageData;
import com.dalveren.app.network.processors.data.ResponseCommonData;

public final class ActionBoxNetworkEventRegister implements EventRegistrar {

    /**
     * Listeners reach this field through the enclosing instance when an event fires, not when they
     * are built. Field initializers run before the constructor body assigns it, and that causes no
     * harm.
     */
    public final ActionPresenter presenter;

    public ActionBoxNetworkEventRegister(ActionPresenter actionPresenter) {
        this.presenter = actionPresenter;
    }

    /**
     * Ignores the payload; any login success triggers a full reload.
     */
    public final EventListener loginSuccessListener = new EventListener() {
        @Override public void onEvent(EventData event) {
            presenter.reloadAll();
        }
    };

    public final EventListener newActionListener = new EventListener() {
        @Override public void onEvent(EventData event) {
            // Casts to a raw Pair, so the element types are not checked here and go to the
            // presenter as they arrive. A payload of another type throws ClassCastException inside
            // the listener.
            Pair data = (Pair) event.data;
            presenter.onGroupRefreshed(data);
        }
    };

    public final EventListener actionRemoveSuccessListener = new EventListener() {
        @Override public void onEvent(EventData event) {
            // Casting an Object to long goes through Long and unboxing. A null payload throws
            // NullPointerException and an Integer payload throws ClassCastException, so publishers
            // of this key must post a Long.
            long id = (long) event.data;
            presenter.onItemDeleted(id);
        }
    };

    public final EventListener activityRemoveSuccessListener = new EventListener() {
        @Override public void onEvent(EventData event) {
            // The ACTIVITY_REMOVE_SUCCESS payload must be a String.
            String data = (String) event.data;
            presenter.onRefreshSuccess(data);
        }
    };

    public final EventListener activityRemovedSuccessListener = new EventListener() {
        @Override public void onEvent(EventData event) {
            // Unboxes through Integer, so the payload must be a non-null Integer.
            int data = (int) event.data;
            presenter.onCountUpdated(data);
        }
    };

    /**
     * Registered under both ACTIVITY_REMOVE_ERROR and ACTION_REMOVE_ERROR. Publishers of either
     * key must post ResponseCommonData.
     */
    public final EventListener actionRemoveErrorListener = new EventListener() {
        @Override public void onEvent(EventData event) {
            ResponseCommonData data = (ResponseCommonData) event.data;
            presenter.onNetworkError(data);
        }
    };

    /**
     * Shared by ACTION_LIST_LOAD_FAIL and ACTION_CONTENT_SAVE_FAIL. Both must carry a non-null
     * Integer that showFetchError receives.
     */
    public final EventListener actionListLoadFailListener = new EventListener() {
        @Override public void onEvent(EventData event) {
            int data = (int) event.data;
            presenter.showFetchError(data);
        }
    };

    /**
     * Shared by all four HTTP_ failure keys, each of which must post an ErrorMessageData.
     */
    public final EventListener httpActionErrorListener = new EventListener() {
        @Override public void onEvent(EventData event) {
            ErrorMessageData data = (ErrorMessageData) event.data;
            presenter.onFetchError(data);
        }
    };

    /**
     * Ignores the payload and only asks the presenter to resync.
     */
    public final EventListener ratingStatusChangeListener = new EventListener() {
        @Override public void onEvent(EventData event) {
            presenter.syncState();
        }
    };

    public final EventListener notiFoldersUnreadCountListener = new EventListener() {
        @Override public void onEvent(EventData event) {
            FolderNotiBadgeInfo data = (FolderNotiBadgeInfo) event.data;
            presenter.onFolderBadgeUpdated(data);
        }
    };

    /**
     * Takes the same NotiBadgeInfo type as activityBadgeListener but calls a different presenter
     * method. The bus key alone decides which badge gets updated.
     */
    public final EventListener actionRequiredBadgeListener = new EventListener() {
        @Override public void onEvent(EventData event) {
            NotiBadgeInfo data = (NotiBadgeInfo) event.data;
            presenter.onNotiBadgeUpdated(data);
        }
    };

    public final EventListener activityBadgeListener = new EventListener() {
        @Override public void onEvent(EventData event) {
            NotiBadgeInfo data = (NotiBadgeInfo) event.data;
            presenter.onNotiBadgeChanged(data);
        }
    };

    /**
     * Ignores the payload; a saved action triggers a plain refresh.
     */
    public final EventListener actionContentSaveListener = new EventListener() {
        @Override public void onEvent(EventData event) {
            presenter.onRefresh();
        }
    };

    public final EventListener actionChildContentSaveListener = new EventListener() {
        @Override public void onEvent(EventData event) {
            // Needs a non-null Long payload, which is forwarded as an id to onGroupClicked.
            long id = (long) event.data;
            presenter.onGroupClicked(id);
        }
    };

    public final EventListener actionListLoadListener = new EventListener() {
        @Override public void onEvent(EventData event) {
            // Raw Pair passed through unchecked, like newActionListener.
            Pair data = (Pair) event.data;
            presenter.onItemRemoved(data);
        }
    };

    public final EventListener childActionListLoadListener = new EventListener() {
        @Override public void onEvent(EventData event) {
            // Needs a non-null Long payload, which becomes the group id passed to
            // dismissNotiGroup.
            long id = (long) event.data;
            presenter.dismissNotiGroup(id);
        }
    };

    public final EventListener actionContentLoadListener = new EventListener() {
        @Override public void onEvent(EventData event) {
            Pair data = (Pair) event.data;
            presenter.onItemsFetched(data);
        }
    };

    public final EventListener childActionContentLoadListener = new EventListener() {
        @Override public void onEvent(EventData event) {
            // The child variant of the content-load event, routed to onGroupLoaded rather than
            // onItemsFetched.
            Pair data = (Pair) event.data;
            presenter.onGroupLoaded(data);
        }
    };

    public final EventListener meTabBadgeListener = new EventListener() {
        @Override public void onEvent(EventData event) {
            MeCounter data = (MeCounter) event.data;
            presenter.updateMeCounter(data);
        }
    };

    /**
     * Makes 24 key subscriptions for 19 listeners, because the error listeners are reused across
     * keys. Each key string must match exactly what publishers post.
     */
    @Override public void register() {
        EventBus.register("LOGIN_SUCCESS", loginSuccessListener, BusType.NETWORK_BUS);
        EventBus.register("NEW_ACTION_ARRIVED", newActionListener, BusType.NETWORK_BUS);
        EventBus.register("ACTION_REMOVE_SUCCESS", actionRemoveSuccessListener, BusType.NETWORK_BUS);
        EventBus.register("ACTIVITY_REMOVE_SUCCESS", activityRemoveSuccessListener, BusType.NETWORK_BUS);
        EventBus.register("ACTIVITY_REMOVED_SUCCESS", activityRemovedSuccessListener, BusType.NETWORK_BUS);
        EventBus.register("ACTIVITY_REMOVE_ERROR", actionRemoveErrorListener, BusType.NETWORK_BUS);
        EventBus.register("ACTION_REMOVE_ERROR", actionRemoveErrorListener, BusType.NETWORK_BUS);
        EventBus.register("ACTION_LIST_LOAD_FAIL", actionListLoadFailListener, BusType.NETWORK_BUS);
        EventBus.register("ACTION_CONTENT_SAVE_FAIL", actionListLoadFailListener, BusType.NETWORK_BUS);
        EventBus.register("HTTP_ACTION_REMOVE_ERROR", httpActionErrorListener, BusType.NETWORK_BUS);
        EventBus.register("HTTP_ACTIVITY_REMOVE_ERROR", httpActionErrorListener, BusType.NETWORK_BUS);
        EventBus.register("HTTP_ACTION_LIST_LOAD_FAIL", httpActionErrorListener, BusType.NETWORK_BUS);
        EventBus.register("HTTP_ACTION_CONTENT_SAVE_FAIL", httpActionErrorListener, BusType.NETWORK_BUS);
        EventBus.register("RARING_STATUS_CHANGE", ratingStatusChangeListener, BusType.NETWORK_BUS);
        EventBus.register("GET_NOTI_FOLDERS_UNREAD_COUNT", notiFoldersUnreadCountListener, BusType.NETWORK_BUS);
        EventBus.register("ACTION_REQUIRED_BADGE_UPDATE", actionRequiredBadgeListener, BusType.NETWORK_BUS);
        EventBus.register("ACTIVITY_BADGE_UPDATE", activityBadgeListener, BusType.NETWORK_BUS);
        EventBus.register("ACTION_CONTENT_SAVE", actionContentSaveListener, BusType.NETWORK_BUS);
        EventBus.register("ACTION_CHILD_CONTENT_SAVE", actionChildContentSaveListener, BusType.NETWORK_BUS);
        EventBus.register("ACTION_LIST_LOAD", actionListLoadListener, BusType.NETWORK_BUS);
        EventBus.register("CHILD_ACTION_LIST_LOAD", childActionListLoadListener, BusType.NETWORK_BUS);
        EventBus.register("ACTION_CONTENT_LOAD", actionContentLoadListener, BusType.NETWORK_BUS);
        EventBus.register("CHILD_ACTION_CONTENT_LOAD", childActionContentLoadListener, BusType.NETWORK_BUS);
        EventBus.register("ME_TAB_BADGE_UPDATE", meTabBadgeListener, BusType.NETWORK_BUS);
    }

    /**
     * Mirrors register() key for key with the same listener instances. Any key added to or removed
     * from register() needs its matching line here.
     */
    @Override public void unregister() {
        EventBus.unregister("LOGIN_SUCCESS", loginSuccessListener, BusType.NETWORK_BUS);
        EventBus.unregister("NEW_ACTION_ARRIVED", newActionListener, BusType.NETWORK_BUS);
        EventBus.unregister("ACTION_REMOVE_SUCCESS", actionRemoveSuccessListener, BusType.NETWORK_BUS);
        EventBus.unregister("ACTIVITY_REMOVE_SUCCESS", activityRemoveSuccessListener, BusType.NETWORK_BUS);
        EventBus.unregister("ACTIVITY_REMOVED_SUCCESS", activityRemovedSuccessListener, BusType.NETWORK_BUS);
        EventBus.unregister("ACTIVITY_REMOVE_ERROR", actionRemoveErrorListener, BusType.NETWORK_BUS);
        EventBus.unregister("ACTION_REMOVE_ERROR", actionRemoveErrorListener, BusType.NETWORK_BUS);
        EventBus.unregister("ACTION_LIST_LOAD_FAIL", actionListLoadFailListener, BusType.NETWORK_BUS);
        EventBus.unregister("ACTION_CONTENT_SAVE_FAIL", actionListLoadFailListener, BusType.NETWORK_BUS);
        EventBus.unregister("HTTP_ACTION_REMOVE_ERROR", httpActionErrorListener, BusType.NETWORK_BUS);
        EventBus.unregister("HTTP_ACTIVITY_REMOVE_ERROR", httpActionErrorListener, BusType.NETWORK_BUS);
        EventBus.unregister("HTTP_ACTION_LIST_LOAD_FAIL", httpActionErrorListener, BusType.NETWORK_BUS);
        EventBus.unregister("HTTP_ACTION_CONTENT_SAVE_FAIL", httpActionErrorListener, BusType.NETWORK_BUS);
        EventBus.unregister("RARING_STATUS_CHANGE", ratingStatusChangeListener, BusType.NETWORK_BUS);
        EventBus.unregister("GET_NOTI_FOLDERS_UNREAD_COUNT", notiFoldersUnreadCountListener, BusType.NETWORK_BUS);
        EventBus.unregister("ACTION_REQUIRED_BADGE_UPDATE", actionRequiredBadgeListener, BusType.NETWORK_BUS);
        EventBus.unregister("ACTIVITY_BADGE_UPDATE", activityBadgeListener, BusType.NETWORK_BUS);
        EventBus.unregister("ACTION_CONTENT_SAVE", actionContentSaveListener, BusType.NETWORK_BUS);
        EventBus.unregister("ACTION_CHILD_CONTENT_SAVE", actionChildContentSaveListener, BusType.NETWORK_BUS);
        EventBus.unregister("ACTION_LIST_LOAD", actionListLoadListener, BusType.NETWORK_BUS);
        EventBus.unregister("CHILD_ACTION_LIST_LOAD", childActionListLoadListener, BusType.NETWORK_BUS);
        EventBus.unregister("ACTION_CONTENT_LOAD", actionContentLoadListener, BusType.NETWORK_BUS);
        EventBus.unregister("CHILD_ACTION_CONTENT_LOAD", childActionContentLoadListener, BusType.NETWORK_BUS);
        EventBus.unregister("ME_TAB_BADGE_UPDATE", meTabBadgeListener, BusType.NETWORK_BUS);
    }

    /**
     * Registers nothing; every subscription this class makes is on the network bus.
     */
    @Override public void registerUI() {

    }

    @Override public void unregisterUI() {

    }

}
