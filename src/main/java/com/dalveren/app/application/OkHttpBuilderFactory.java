/*
 * Supplies an OkHttpClient.Builder that the AppComponent prepares from a ForbiddenZoneStore. get()
 * resolves the store first, then asks the component, so a failing store provider stops the call
 * before any builder is made.
 */
package com.dalveren.app.application;

import com.dalveren.app.data.store.ForbiddenZoneStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpBuilderFactory implements Provider<OkHttpClient.Builder> {
    public final AppComponent module;

    /**
     * Takes a store source such as DataStoreFactory, which yields a ForbiddenZoneStore.
     */
    public final Provider<ForbiddenZoneStore> sourceProvider;

    public OkHttpBuilderFactory(AppComponent module,
            Provider<ForbiddenZoneStore> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public OkHttpClient.Builder get() {
        return provideOkHttpBuilder(module, sourceProvider.get());
    }

    public static OkHttpBuilderFactory create(AppComponent module,
            Provider<ForbiddenZoneStore> sourceProvider) {
        return new OkHttpBuilderFactory(module, sourceProvider);
    }

    public static OkHttpClient.Builder provideOkHttpBuilder(AppComponent instance,
            ForbiddenZoneStore zoneStore) {
        // A null builder from the component becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideOkHttpBuilder(zoneStore), "Cannot return null from a non-@Nullable @Provides method");
    }
}
