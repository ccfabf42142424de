/*
 * Produces an EmptyApiMarkerOne from the AppComponent given an ApiClientConfig. get() resolves the
 * config through sourceProvider at call time, not at construction, so the factory holds no config
 * of its own and each call asks the provider again.
 */
package com.dalveren.app.application;

import com.dalveren.app.network.http.api.EmptyApiMarkerOne;
import com.dalveren.okretrofit.ApiClientConfig;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmptyApiMarkerOneFactory implements Provider<EmptyApiMarkerOne> {
    public final AppComponent module;

    /**
     * Queried on every get(); the factory holds the provider, never the config value.
     */
    public final Provider<ApiClientConfig> sourceProvider;

    public EmptyApiMarkerOneFactory(AppComponent module,
            Provider<ApiClientConfig> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public EmptyApiMarkerOne get() {
        return provideEmptyApiMarkerOne(module, sourceProvider.get());
    }

    public static EmptyApiMarkerOneFactory create(AppComponent module,
            Provider<ApiClientConfig> sourceProvider) {
        return new EmptyApiMarkerOneFactory(module, sourceProvider);
    }

    public static EmptyApiMarkerOne provideEmptyApiMarkerOne(AppComponent instance, ApiClientConfig config) {
        // Passes config unchanged to the component; a null result becomes a NullPointerException
        // with this message.
        return Preconditions.checkNotNull(instance.provideEmptyApiMarkerOne(config), "Cannot return null from a non-@Nullable @Provides method");
    }
}
