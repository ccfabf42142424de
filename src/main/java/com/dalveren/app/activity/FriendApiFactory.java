package com.dalveren.app.activity;

import com.dalveren.app.network.http.api.FriendApi;
import com.dalveren.okretrofit.ApiClientConfig;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the FriendApi of ActivityModule.createGApi, built from the current ApiClientConfig of its provider.
 */
public final class FriendApiFactory implements Provider<FriendApi> {
    public final ActivityModule module;
    public final Provider<ApiClientConfig> apiClientConfigProvider;

    public FriendApiFactory(ActivityModule module, Provider<ApiClientConfig> apiClientConfigProvider) {
        this.module = module;
        this.apiClientConfigProvider = apiClientConfigProvider;
    }

    public static FriendApiFactory create(ActivityModule module, Provider<ApiClientConfig> apiClientConfigProvider) {
        return new FriendApiFactory(module, apiClientConfigProvider);
    }

    public static FriendApi provideFriendApi(ActivityModule instance, ApiClientConfig apiClientConfig) {
        return Preconditions.checkNotNull(instance.createGApi(apiClientConfig), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FriendApi get() {
        return provideFriendApi(module, apiClientConfigProvider.get());
    }
}
