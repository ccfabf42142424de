package com.dalveren.app.application;

import com.dalveren.app.util.FabricClient;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Adapts AppComponent.provideFabricClient to a Provider; AppComponentImpl caches it with DoubleCheck.
 */
public final class FabricClientFactory implements Provider<FabricClient> {
    public final AppComponent module;

    public FabricClientFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public FabricClient get() {
        return provideFabricClient(module);
    }

    public static FabricClientFactory create(AppComponent module) {
        return new FabricClientFactory(module);
    }

    public static FabricClient provideFabricClient(AppComponent instance) {
        return Preconditions.checkNotNull(instance.provideFabricClient(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
