package com.dalveren.app.domain.interactor;

import com.dalveren.app.util.EventBusWrapper;

/**
 * The web page's data access; it posts its results on the data event bus.
 */
public class DataInteractor {

    public final EventBusWrapper eventBus;

    public DataInteractor(EventBusWrapper eventBus) {
        this.eventBus = eventBus;
    }
}
