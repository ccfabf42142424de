package com.dalveren.app.application;

import com.dalveren.app.network.http.api.BizChatApi;
import com.dalveren.okretrofit.ApiClientConfig;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Adapts AppComponent.provideBizChatApi to a Provider; AppComponentImpl caches it with DoubleCheck.
 */
public final class BizChatApiFactory implements Provider<BizChatApi> {
    public final AppComponent module;
    public final Provider<ApiClientConfig> apiClientConfigProvider;

    public BizChatApiFactory(AppComponent module, Provider<ApiClientConfig> apiClientConfigProvider) {
        this.module = module;
        this.apiClientConfigProvider = apiClientConfigProvider;
    }

    @Override
    public BizChatApi get() {
        return provideBizChatApi(module, apiClientConfigProvider.get());
    }

    public static BizChatApiFactory create(AppComponent module, Provider<ApiClientConfig> apiClientConfigProvider) {
        return new BizChatApiFactory(module, apiClientConfigProvider);
    }

    public static BizChatApi provideBizChatApi(AppComponent instance, ApiClientConfig apiClientConfig) {
        return Preconditions.checkNotNull(instance.provideBizChatApi(apiClientConfig), "Cannot return null from a non-@Nullable @Provides method");
    }
}
