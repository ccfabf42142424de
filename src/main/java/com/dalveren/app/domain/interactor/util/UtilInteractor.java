package com.dalveren.app.domain.interactor.util;

import com.dalveren.app.data.store.DeviceStore;
import com.dalveren.app.domain.interactor.AbstractInteractor;
import com.dalveren.app.tracking.Tracker;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.FabricClient;

/**
 * The app-wide helpers (tracker, device store, crash reporting client and event bus) that the
 * utility jobs share. Its background task (execute()) records the device the session runs on in
 * the crash reporting log.
 */
public class UtilInteractor extends AbstractInteractor {

    public final Tracker tracker;
    public final DeviceStore deviceStore;
    public final FabricClient fabricClient;
    public final EventBusWrapper eventBus;

    public UtilInteractor(Tracker tracker, DeviceStore deviceStore, FabricClient fabricClient, EventBusWrapper eventBus) {
        super(eventBus);
        this.tracker = tracker;
        this.deviceStore = deviceStore;
        this.fabricClient = fabricClient;
        this.eventBus = eventBus;
    }

    public void execute() {
        executeAsync();
    }

    @Override
    public void doWork() {
        fabricClient.log("device " + deviceStore.getDeviceModel() + " os " + deviceStore.getOsVersion()
                + " app " + deviceStore.getAppVersion() + " lang " + deviceStore.getLanguage());
    }

    @Override
    public String getTag() {
        return "DeviceTrackingInteractor";
    }
}
