/*
 * Builds UserBriefHandler instances for dependency injection: get pulls an EventBusWrapper and an
 * ActionStore from the two providers on each call and passes them to create, which also accepts
 * ready objects directly.
 */
package com.dalveren.app.network.processors;

import com.dalveren.app.data.store.ActionStore;
import com.dalveren.app.util.EventBusWrapper;

import javax.inject.Provider;

public final class UserBriefHandlerFactory implements Provider<UserBriefProcessor.UserBriefHandler> {

    private final Provider<EventBusWrapper> busProvider;
    private final Provider<ActionStore> userBriefStoreProvider;

    public UserBriefHandlerFactory(Provider<EventBusWrapper> busProvider,
                                   Provider<ActionStore> userBriefStoreProvider) {
        this.busProvider = busProvider;
        this.userBriefStoreProvider = userBriefStoreProvider;
    }

    @Override
    public UserBriefProcessor.UserBriefHandler get() {
        // Two calls give two handlers, which share dependencies only if the providers return the
        // same objects.
        return create(busProvider.get(), userBriefStoreProvider.get());
    }

    public static UserBriefProcessor.UserBriefHandler create(EventBusWrapper bus, ActionStore userBriefStore) {
        return new UserBriefProcessor.UserBriefHandler(bus, userBriefStore);
    }

}
