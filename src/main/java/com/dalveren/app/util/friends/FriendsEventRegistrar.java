/*
 * Routes contact and friends sync events from the network bus to one ContactSyncManager. Each
 * handler casts the event payload to the type its target method expects and forwards it unchanged.
 * register() subscribes all seven handlers under fixed event names on NETWORK_BUS, and
 * unregister() removes the same name and handler pairs. Because the handlers are final fields
 * created once per registrar, unregister passes the very objects that register added. The UI hooks
 * do nothing, so these subscriptions live only between register and unregister.
 */
package com.dalveren.app.util.friends;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventHandler;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.eventbus.EventRegistrar;
import com.dalveren.app.network.processors.data.ResponseDetailData;

public final class FriendsEventRegistrar implements EventRegistrar {
    /**
     * Receives every forwarded event. It is set once in the constructor, and all seven handlers
     * share it.
     */
    public final ContactSyncManager friendsInteractor;

    public FriendsEventRegistrar(final ContactSyncManager friendsInteractor) {
        this.friendsInteractor = friendsInteractor;
    }

    /**
     * Each handler is a single instance held in a final field, so the bus can match it again when
     * unregister runs.
     */
    public final EventHandler updateFriendsInteractorListener = new EventHandler() {
        @Override
        public void onEvent(EventData event) {
            // The cast assumes the poster attached a ResponseDetailData. Any other payload type
            // throws ClassCastException inside the handler.
            ResponseDetailData responseDetailData = (ResponseDetailData) event.data;
            friendsInteractor.handleSyncFailure(responseDetailData);
        }
    };
    public final EventHandler contactDoneListener = new EventHandler() {
        @Override
        public void onEvent(EventData event) {
            ContactResultInfo contactResultInfo = (ContactResultInfo) event.data;
            friendsInteractor.handleSyncSuccess(contactResultInfo);
        }
    };
    public final EventHandler contactsStartListener = new EventHandler() {
        @Override
        public void onEvent(EventData event) {
            UpdateContactsStartEvent updateContactsStartEvent = (UpdateContactsStartEvent) event.data;
            friendsInteractor.onUpdateContactsStart(updateContactsStartEvent);
        }
    };
    public final EventHandler contactErrorListener = new EventHandler() {
        @Override
        public void onEvent(EventData event) {
            ResponseDetailData responseDetailData = (ResponseDetailData) event.data;
            friendsInteractor.onSubRequestError(responseDetailData);
        }
    };
    public final EventHandler noFriendsListener = new EventHandler() {
        @Override
        public void onEvent(EventData event) {
            // Events handled by this listener and updateFriendsSuccessListener carry a plain
            // String rather than a response object.
            String input = (String) event.data;
            friendsInteractor.onSubRequestSuccess(input);
        }
    };
    public final EventHandler updateFriendsErrorListener = new EventHandler() {
        @Override
        public void onEvent(EventData event) {
            ResponseDetailData responseDetailData = (ResponseDetailData) event.data;
            friendsInteractor.onSyncResponseError(responseDetailData);
        }
    };
    public final EventHandler updateFriendsSuccessListener = new EventHandler() {
        @Override
        public void onEvent(EventData event) {
            String input = (String) event.data;
            friendsInteractor.onSyncResponseSuccess(input);
        }
    };

    /**
     * Each event name here pairs with exactly one handler. Adding an event means adding the
     * matching line in unregister too, or the handler stays subscribed.
     */
    @Override
    public void register() {
        EventBus.register("GET_CONTACT_INTERACTOR_ERROR", updateFriendsInteractorListener, EventBus.BusType.NETWORK_BUS);
        EventBus.register("GET_CONTACT_INTERACTOR_DONE", contactDoneListener, EventBus.BusType.NETWORK_BUS);
        EventBus.register("UPDATE_CONTACTS_START", contactsStartListener, EventBus.BusType.NETWORK_BUS);
        EventBus.register("RESPONSE_CONTACT_ERROR", contactErrorListener, EventBus.BusType.NETWORK_BUS);
        EventBus.register("RESPONSE_CONTACT_NO_FRIENDS", noFriendsListener, EventBus.BusType.NETWORK_BUS);
        EventBus.register("UPDATE_FRIENDS_ERROR", updateFriendsErrorListener, EventBus.BusType.NETWORK_BUS);
        EventBus.register("UPDATE_FRIENDS_SUCCESS", updateFriendsSuccessListener, EventBus.BusType.NETWORK_BUS);
    }

    /**
     * Mirrors register line for line. If a name or handler here differs from its register
     * counterpart, the original subscription is not removed.
     */
    @Override
    public void unregister() {
        EventBus.unregister("GET_CONTACT_INTERACTOR_ERROR", updateFriendsInteractorListener, EventBus.BusType.NETWORK_BUS);
        EventBus.unregister("GET_CONTACT_INTERACTOR_DONE", contactDoneListener, EventBus.BusType.NETWORK_BUS);
        EventBus.unregister("UPDATE_CONTACTS_START", contactsStartListener, EventBus.BusType.NETWORK_BUS);
        EventBus.unregister("RESPONSE_CONTACT_ERROR", contactErrorListener, EventBus.BusType.NETWORK_BUS);
        EventBus.unregister("RESPONSE_CONTACT_NO_FRIENDS", noFriendsListener, EventBus.BusType.NETWORK_BUS);
        EventBus.unregister("UPDATE_FRIENDS_ERROR", updateFriendsErrorListener, EventBus.BusType.NETWORK_BUS);
        EventBus.unregister("UPDATE_FRIENDS_SUCCESS", updateFriendsSuccessListener, EventBus.BusType.NETWORK_BUS);
    }

    /**
     * No UI-bus subscriptions exist, so both UI hooks are intentionally empty.
     */
    @Override
    public void registerUI() {}

    @Override
    public void unregisterUI() {}
}
