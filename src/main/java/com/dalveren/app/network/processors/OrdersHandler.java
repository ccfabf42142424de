package com.dalveren.app.network.processors;

import com.dalveren.app.data.store.ActionListStore;
import com.dalveren.app.data.store.ActionStore;
import com.dalveren.app.util.EventBusWrapper;

/**
 * Holds the handler that {@link ProcessorFactory} hands to the order processors: the data bus
 * and the action stores they write into.
 */
public final class OrdersHandler {

    public static class Handler {
        public final EventBusWrapper eventBus;
        public final ActionListStore actionListStore;
        public final ActionStore actionStore;

        public Handler(EventBusWrapper eventBus, ActionListStore actionListStore, ActionStore actionStore) {
            this.eventBus = eventBus;
            this.actionListStore = actionListStore;
            this.actionStore = actionStore;
        }
    }
}
