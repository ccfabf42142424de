package com.dalveren.app.domain.interactor;

import com.dalveren.app.util.EventBusWrapper;

import javax.inject.Provider;

/**
 * Each get() builds a new SaveImageInteractor with the event bus from its provider.
 */
public final class SaveWebImageToGalleryInteractorFactory implements Provider<SaveImageInteractor> {

    private final Provider<EventBusWrapper> eventBusWrapperProvider;

    public SaveWebImageToGalleryInteractorFactory(Provider<EventBusWrapper> eventBusWrapperProvider) {
        this.eventBusWrapperProvider = eventBusWrapperProvider;
    }

    @Override
    public SaveImageInteractor get() {
        return newInstance(eventBusWrapperProvider.get());
    }

    public static SaveImageInteractor newInstance(EventBusWrapper eventBusWrapper) {
        return new SaveImageInteractor(eventBusWrapper);
    }
}
