/*
 * Provides FacebookGraphApi through ActivityModule.createIApi, which asks the injected
 * ApiClientConfig to create the interface, and Preconditions.checkNotNull rejects a null result
 * with a NullPointerException.
 */
package com.dalveren.app.activity;

import com.dalveren.app.network.http.api.FacebookGraphApi;
import com.dalveren.okretrofit.ApiClientConfig;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class IApiFactory implements Provider<FacebookGraphApi> {
    public final ActivityModule module;

    public final Provider<ApiClientConfig> apiClientConfigProvider;

    public IApiFactory(
            ActivityModule module,
            Provider<ApiClientConfig> apiClientConfigProvider) {
        this.module = module;
        this.apiClientConfigProvider = apiClientConfigProvider;
    }

    public static IApiFactory create(
            ActivityModule module,
            Provider<ApiClientConfig> apiClientConfigProvider) {
        return new IApiFactory(module, apiClientConfigProvider);
    }

    public static FacebookGraphApi provideIApi(
            ActivityModule instance,
            ApiClientConfig apiClientConfig) {
        return Preconditions.checkNotNull(
                instance.createIApi(apiClientConfig),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FacebookGraphApi get() {
        // ApiClientConfig is resolved on each get(), so every call runs
        // create(FacebookGraphApi.class) again and this factory keeps no instance.
        return provideIApi(module, apiClientConfigProvider.get());
    }
}
