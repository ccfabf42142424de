package com.dalveren.app.activity;

import com.dalveren.app.network.http.api.FacebookGraphApi;
import com.dalveren.okretrofit.ApiClientConfig;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the FacebookGraphApi of ActivityModule.createIApi, built from the current ApiClientConfig of its provider.
 */
public final class FacebookGraphApiFactory implements Provider<FacebookGraphApi> {
    public final ActivityModule module;
    public final Provider<ApiClientConfig> apiClientConfigProvider;

    public FacebookGraphApiFactory(ActivityModule module, Provider<ApiClientConfig> apiClientConfigProvider) {
        this.module = module;
        this.apiClientConfigProvider = apiClientConfigProvider;
    }

    public static FacebookGraphApiFactory create(ActivityModule module, Provider<ApiClientConfig> apiClientConfigProvider) {
        return new FacebookGraphApiFactory(module, apiClientConfigProvider);
    }

    public static FacebookGraphApi provideFacebookGraphApi(ActivityModule instance, ApiClientConfig apiClientConfig) {
        return Preconditions.checkNotNull(instance.createIApi(apiClientConfig), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FacebookGraphApi get() {
        return provideFacebookGraphApi(module, apiClientConfigProvider.get());
    }
}
