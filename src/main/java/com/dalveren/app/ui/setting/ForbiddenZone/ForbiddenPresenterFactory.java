/*
 * Supplies ForbiddenPresenter instances through the injection Provider interface. On each get call
 * it pulls a LoginStore and a ForbiddenZoneStore from their providers and passes them to the
 * static createPresenter.
 */
package com.dalveren.app.ui.setting.ForbiddenZone;

import com.dalveren.app.data.store.ForbiddenZoneStore;
import com.dalveren.app.data.store.LoginStore;

import javax.inject.Provider;

public final class ForbiddenPresenterFactory implements Provider<ForbiddenPresenter> {
    private final Provider<LoginStore> loginStoreProvider;
    private final Provider<ForbiddenZoneStore> forbiddenZoneStoreProvider;

    public ForbiddenPresenterFactory(Provider<LoginStore> loginStoreProvider,
                                     Provider<ForbiddenZoneStore> forbiddenZoneStoreProvider) {
        this.loginStoreProvider = loginStoreProvider;
        this.forbiddenZoneStoreProvider = forbiddenZoneStoreProvider;
    }

    @Override
    public ForbiddenPresenter get() {
        // Each call asks both providers again and builds a new presenter; whether the stores are
        // shared depends on what those providers return.
        return createPresenter(loginStoreProvider.get(), forbiddenZoneStoreProvider.get());
    }

    /**
     * Static entry point for callers that already hold both stores.
     */
    public static ForbiddenPresenter createPresenter(LoginStore loginStore, ForbiddenZoneStore forbiddenZoneStore) {
        return new ForbiddenPresenter(loginStore, forbiddenZoneStore);
    }
}
