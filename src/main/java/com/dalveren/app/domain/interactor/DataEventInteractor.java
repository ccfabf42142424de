package com.dalveren.app.domain.interactor;

import com.dalveren.app.util.EventBusWrapper;

/**
 * The chat media screen's data access; it posts its results on the data event bus.
 */
public class DataEventInteractor {

    public final EventBusWrapper eventBus;

    public DataEventInteractor(EventBusWrapper eventBus) {
        this.eventBus = eventBus;
    }
}
