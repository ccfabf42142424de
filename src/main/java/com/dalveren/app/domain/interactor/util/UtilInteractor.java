package com.dalveren.app.domain.interactor.util;

import com.dalveren.app.data.store.DeviceStore;
import com.dalveren.app.tracking.Tracker;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.FabricClient;

/**
 * The app-wide helpers (tracker, device store, crash reporting client and event bus) that the
 * utility jobs share.
 */
public class UtilInteractor {

    public final Tracker tracker;
    public final DeviceStore deviceStore;
    public final FabricClient fabricClient;
    public final EventBusWrapper eventBus;

    public UtilInteractor(Tracker tracker, DeviceStore deviceStore, FabricClient fabricClient, EventBusWrapper eventBus) {
        this.tracker = tracker;
        this.deviceStore = deviceStore;
        this.fabricClient = fabricClient;
        this.eventBus = eventBus;
    }
}
