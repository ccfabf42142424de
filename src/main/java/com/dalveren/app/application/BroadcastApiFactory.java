package com.dalveren.app.application;

import com.dalveren.app.network.http.api.BroadcastApi;
import com.dalveren.okretrofit.ApiClientConfig;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Adapts AppComponent.provideBroadcastApi to a Provider; AppComponentImpl caches it with DoubleCheck.
 */
public final class BroadcastApiFactory implements Provider<BroadcastApi> {
    public final AppComponent module;
    public final Provider<ApiClientConfig> apiClientConfigProvider;

    public BroadcastApiFactory(AppComponent module, Provider<ApiClientConfig> apiClientConfigProvider) {
        this.module = module;
        this.apiClientConfigProvider = apiClientConfigProvider;
    }

    @Override
    public BroadcastApi get() {
        return provideBroadcastApi(module, apiClientConfigProvider.get());
    }

    public static BroadcastApiFactory create(AppComponent module, Provider<ApiClientConfig> apiClientConfigProvider) {
        return new BroadcastApiFactory(module, apiClientConfigProvider);
    }

    public static BroadcastApi provideBroadcastApi(AppComponent instance, ApiClientConfig apiClientConfig) {
        return Preconditions.checkNotNull(instance.provideBroadcastApi(apiClientConfig), "Cannot return null from a non-@Nullable @Provides method");
    }
}
