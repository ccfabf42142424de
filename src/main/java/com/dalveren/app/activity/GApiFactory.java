/*
 * Provides FriendApi through ActivityModule.createGApi, which asks the injected ApiClientConfig to
 * create the interface, and Preconditions.checkNotNull rejects a null result with a
 * NullPointerException.
 */
package com.dalveren.app.activity;

import com.dalveren.app.network.http.api.FriendApi;
import com.dalveren.okretrofit.ApiClientConfig;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class GApiFactory implements Provider<FriendApi> {
    public final ActivityModule module;

    public final Provider<ApiClientConfig> apiClientConfigProvider;

    public GApiFactory(
            ActivityModule module,
            Provider<ApiClientConfig> apiClientConfigProvider) {
        this.module = module;
        this.apiClientConfigProvider = apiClientConfigProvider;
    }

    public static GApiFactory create(
            ActivityModule module,
            Provider<ApiClientConfig> apiClientConfigProvider) {
        return new GApiFactory(module, apiClientConfigProvider);
    }

    public static FriendApi provideGApi(
            ActivityModule instance,
            ApiClientConfig apiClientConfig) {
        return Preconditions.checkNotNull(
                instance.createGApi(apiClientConfig),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FriendApi get() {
        // ApiClientConfig is pulled from its provider on each get(), so every call runs
        // create(FriendApi.class) again; this factory caches nothing.
        return provideGApi(module, apiClientConfigProvider.get());
    }
}
