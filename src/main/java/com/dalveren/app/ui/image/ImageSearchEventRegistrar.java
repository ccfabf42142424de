package com.dalveren.app.ui.image;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventCallback;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.eventbus.EventRegistrar;
import com.dalveren.app.domain.interactor.SettingConfigInteractor;

/**
 * Feeds the image search upload events of SettingConfigInteractor from NETWORK_BUS to the
 * presenter: progress, the prepared preview and a failed upload. The UI hooks do nothing.
 */
public final class ImageSearchEventRegistrar implements EventRegistrar {

    private final SearchPreviewPresenter owner;

    public ImageSearchEventRegistrar(SearchPreviewPresenter owner) {
        this.owner = owner;
    }

    public void register() {
        EventBus.register(SettingConfigInteractor.EVENT_PROGRESS, progressListener, EventBus.BusType.NETWORK_BUS);
        EventBus.register(SettingConfigInteractor.EVENT_PREPARE_DONE, prepareDoneListener, EventBus.BusType.NETWORK_BUS);
        EventBus.register(SettingConfigInteractor.EVENT_FAILED, failedListener, EventBus.BusType.NETWORK_BUS);
    }

    public void unregister() {
        EventBus.unregister(SettingConfigInteractor.EVENT_PROGRESS, progressListener, EventBus.BusType.NETWORK_BUS);
        EventBus.unregister(SettingConfigInteractor.EVENT_PREPARE_DONE, prepareDoneListener, EventBus.BusType.NETWORK_BUS);
        EventBus.unregister(SettingConfigInteractor.EVENT_FAILED, failedListener, EventBus.BusType.NETWORK_BUS);
    }

    public void registerUI() {
    }

    public void unregisterUI() {
    }

    private final EventCallback progressListener = new EventCallback() {
        public void onEvent(EventData event) {
            owner.onImageSearchProgress((SettingConfigInteractor.ImageSearchEvent) event.data);
        }
    };

    private final EventCallback prepareDoneListener = new EventCallback() {
        public void onEvent(EventData event) {
            owner.onImageSearchPrepareDone((SettingConfigInteractor.ImageSearchEvent) event.data);
        }
    };

    private final EventCallback failedListener = new EventCallback() {
        public void onEvent(EventData event) {
            owner.onImageSearchResult((SettingConfigInteractor.ImageSearchEvent) event.data);
        }
    };
}
