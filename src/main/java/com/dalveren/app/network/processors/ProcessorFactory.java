/*
 * Supplies OrdersHandler.Handler instances for injection, pulling an event bus, an action list
 * store and an action store from their own providers. Each get() call asks every provider again
 * and builds a new handler. The static create method builds one from objects the caller already
 * holds.
 */
package com.dalveren.app.network.processors;

import com.dalveren.app.data.store.ActionListStore;
import com.dalveren.app.data.store.ActionStore;
import com.dalveren.app.util.EventBusWrapper;

import javax.inject.Provider;

/**
 * Simple factory-like provider to help inject into a processor
 */
public final class ProcessorFactory implements Provider<OrdersHandler.Handler> {
    private final Provider<EventBusWrapper> eventBusProvider;
    private final Provider<ActionListStore> actionListStoreProvider;
    private final Provider<ActionStore> actionStoreProvider;

    public ProcessorFactory(Provider<EventBusWrapper> eventBusProvider,
                            Provider<ActionListStore> actionListStoreProvider,
                            Provider<ActionStore> actionStoreProvider) {
        this.eventBusProvider = eventBusProvider;
        this.actionListStoreProvider = actionListStoreProvider;
        this.actionStoreProvider = actionStoreProvider;
    }

    @Override
    public OrdersHandler.Handler get() {
        // Nothing is cached here, so whether two handlers share stores depends on what the
        // providers return.
        return create(eventBusProvider.get(), actionListStoreProvider.get(), actionStoreProvider.get());
    }

    public static OrdersHandler.Handler create(
            EventBusWrapper eventBus,
            ActionListStore actionListStore,
            ActionStore actionStore) {
        return new OrdersHandler.Handler(eventBus, actionListStore, actionStore);
    }
}
