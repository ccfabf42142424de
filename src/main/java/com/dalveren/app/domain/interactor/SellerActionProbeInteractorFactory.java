package com.dalveren.app.domain.interactor;

import com.dalveren.app.data.store.ActionIdListStore;
import com.dalveren.app.data.store.LanguageRepository;
import com.dalveren.app.util.EventBusWrapper;

import javax.inject.Provider;

/**
 * Builds a new SellerActionProbeInteractor on every get(), resolving the three providers then.
 */
public final class SellerActionProbeInteractorFactory implements Provider<SellerActionProbeInteractor> {
    private final Provider<EventBusWrapper> eventBusProvider;
    private final Provider<ActionIdListStore> idListStoreProvider;
    private final Provider<LanguageRepository> actionStoreProvider;

    public SellerActionProbeInteractorFactory(Provider<EventBusWrapper> eventBusProvider,
            Provider<ActionIdListStore> idListStoreProvider,
            Provider<LanguageRepository> actionStoreProvider) {
        this.eventBusProvider = eventBusProvider;
        this.idListStoreProvider = idListStoreProvider;
        this.actionStoreProvider = actionStoreProvider;
    }

    public static SellerActionProbeInteractorFactory create(Provider<EventBusWrapper> eventBusProvider,
            Provider<ActionIdListStore> idListStoreProvider,
            Provider<LanguageRepository> actionStoreProvider) {
        return new SellerActionProbeInteractorFactory(eventBusProvider, idListStoreProvider, actionStoreProvider);
    }

    @Override
    public SellerActionProbeInteractor get() {
        return new SellerActionProbeInteractor(eventBusProvider.get(), idListStoreProvider.get(), actionStoreProvider.get());
    }
}
