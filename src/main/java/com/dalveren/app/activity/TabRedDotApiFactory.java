package com.dalveren.app.activity;

import com.dalveren.app.network.http.api.TabRedDotApi;
import com.dalveren.okretrofit.ApiClientConfig;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the TabRedDotApi of ActivityModule.createWApi, built from the current ApiClientConfig of its provider.
 */
public final class TabRedDotApiFactory implements Provider<TabRedDotApi> {
    public final ActivityModule module;
    public final Provider<ApiClientConfig> apiClientConfigProvider;

    public TabRedDotApiFactory(ActivityModule module, Provider<ApiClientConfig> apiClientConfigProvider) {
        this.module = module;
        this.apiClientConfigProvider = apiClientConfigProvider;
    }

    public static TabRedDotApiFactory create(ActivityModule module, Provider<ApiClientConfig> apiClientConfigProvider) {
        return new TabRedDotApiFactory(module, apiClientConfigProvider);
    }

    public static TabRedDotApi provideTabRedDotApi(ActivityModule instance, ApiClientConfig apiClientConfig) {
        return Preconditions.checkNotNull(instance.createWApi(apiClientConfig), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TabRedDotApi get() {
        return provideTabRedDotApi(module, apiClientConfigProvider.get());
    }
}
