/*
 * Supplies an EmptyApiMarkerTwo: get() asks sourceProvider for an ApiClientConfig, hands it to the
 * component's provideEmptyApiMarkerTwo and returns the result only when it is non-null.
 */
package com.dalveren.app.application;

import com.dalveren.app.network.http.api.EmptyApiMarkerTwo;
import com.dalveren.okretrofit.ApiClientConfig;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmptyApiMarkerTwoFactory implements Provider<EmptyApiMarkerTwo> {
    public final AppComponent module;

    /**
     * Resolved anew on each get(); holding the provider rather than a config keeps construction
     * free of any config lookup.
     */
    public final Provider<ApiClientConfig> sourceProvider;

    public EmptyApiMarkerTwoFactory(AppComponent module,
            Provider<ApiClientConfig> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public EmptyApiMarkerTwo get() {
        return provideEmptyApiMarkerTwo(module, sourceProvider.get());
    }

    public static EmptyApiMarkerTwoFactory create(AppComponent module,
            Provider<ApiClientConfig> sourceProvider) {
        return new EmptyApiMarkerTwoFactory(module, sourceProvider);
    }

    public static EmptyApiMarkerTwo provideEmptyApiMarkerTwo(AppComponent instance, ApiClientConfig config) {
        // Callable without a factory when a config is already in hand; the null check still
        // applies.
        return Preconditions.checkNotNull(instance.provideEmptyApiMarkerTwo(config), "Cannot return null from a non-@Nullable @Provides method");
    }
}
