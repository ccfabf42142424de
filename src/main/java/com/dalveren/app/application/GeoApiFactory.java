/*
 * Provides a GeoApi built by the AppComponent from an ApiClientConfig. The config comes from
 * sourceProvider at the moment get() runs, so the factory can be constructed before any config
 * exists.
 */
package com.dalveren.app.application;

import com.dalveren.app.network.http.api.GeoApi;
import com.dalveren.okretrofit.ApiClientConfig;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GeoApiFactory implements Provider<GeoApi> {
    public final AppComponent module;

    /**
     * Must be non-null by the time get() is called; it is dereferenced on every call.
     */
    public final Provider<ApiClientConfig> sourceProvider;

    public GeoApiFactory(AppComponent module,
            Provider<ApiClientConfig> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public GeoApi get() {
        return provideGeoApi(module, sourceProvider.get());
    }

    public static GeoApiFactory create(AppComponent module,
            Provider<ApiClientConfig> sourceProvider) {
        return new GeoApiFactory(module, sourceProvider);
    }

    public static GeoApi provideGeoApi(AppComponent instance, ApiClientConfig config) {
        // Static path for code that already holds a config; the null check on the result is the
        // same.
        return Preconditions.checkNotNull(instance.provideGeoApi(config), "Cannot return null from a non-@Nullable @Provides method");
    }
}
