/*
 * Connects three download events on the network bus to a FilePreviewPresenter. Each event payload
 * is cast to its event type and passed to the matching presenter method. register and unregister
 * use the same keys and the same final listener instances, so unregister removes exactly what
 * register added.
 */
package com.dalveren.app.ui.filepreview;

import com.ixtefen.android.appkit.eventbus.BusSubscriber;
import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventListener;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.dalveren.app.domain.interactor.DownloadFailedEvent;
import com.dalveren.app.domain.interactor.DownloadProgressEvent;
import com.dalveren.app.domain.interactor.DownloadSuccessData;

public final class FilePreviewBusSubscriber implements BusSubscriber {

    /**
     * The listeners read this when an event arrives, not when they are created.
     */
    public final FilePreviewPresenter presenter;

    public FilePreviewBusSubscriber(FilePreviewPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The UI hooks do nothing; only register and unregister change the subscriptions.
     */
    @Override
    public void registerUI() {
        //empty
    }

    @Override
    public void unregisterUI() {
        //empty
    }

    @Override
    public void register() {
        // Keys and bus type must match those in unregister, or the listeners remain subscribed.
        EventBus.register("FILE_DOWNLOAD_PROGRESS", downloadProgressListener, EventBus.BusType.NETWORK_BUS);
        EventBus.register("FILE_DOWNLOAD_SUCCESS", downloadSuccessListener, EventBus.BusType.NETWORK_BUS);
        EventBus.register("FILE_DOWNLOAD_ERROR", downloadErrorListener, EventBus.BusType.NETWORK_BUS);
    }

    @Override
    public void unregister() {
        EventBus.unregister("FILE_DOWNLOAD_PROGRESS", downloadProgressListener, EventBus.BusType.NETWORK_BUS);
        EventBus.unregister("FILE_DOWNLOAD_SUCCESS", downloadSuccessListener, EventBus.BusType.NETWORK_BUS);
        EventBus.unregister("FILE_DOWNLOAD_ERROR", downloadErrorListener, EventBus.BusType.NETWORK_BUS);
    }

    /**
     * Kept as fields so the same instance is passed to register and unregister.
     */
    public final EventListener downloadProgressListener = new EventListener() {
        @Override
        public void onEvent(EventData event) {
            // A payload of another type throws ClassCastException here.
            DownloadProgressEvent data = (DownloadProgressEvent) event.data;
            presenter.onDownloadProgress(data);
        }
    };

    public final EventListener downloadSuccessListener = new EventListener() {
        @Override
        public void onEvent(EventData event) {
            // The success payload is passed to the presenter unchanged.
            DownloadSuccessData data = (DownloadSuccessData) event.data;
            presenter.onDownloadSuccess(data);
        }
    };

    public final EventListener downloadErrorListener = new EventListener() {
        @Override
        public void onEvent(EventData event) {
            DownloadFailedEvent data = (DownloadFailedEvent) event.data;
            // Error events are handed to onDownloadStatus.
            presenter.onDownloadStatus(data);
        }
    };

}
