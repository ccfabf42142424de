package com.dalveren.app.helper;

import com.dalveren.app.domain.interactor.SettingsStoreInteractor;
import com.dalveren.app.util.UiEventBusHelper;

/**
 * The UI event bus and settings-store interactor a bottom-sheet client of the home screen uses.
 */
public class UiHelper {

    public final UiEventBusHelper uiEventBus;
    public final SettingsStoreInteractor settingsStoreInteractor;

    public UiHelper(UiEventBusHelper uiEventBus, SettingsStoreInteractor settingsStoreInteractor) {
        this.uiEventBus = uiEventBus;
        this.settingsStoreInteractor = settingsStoreInteractor;
    }
}
