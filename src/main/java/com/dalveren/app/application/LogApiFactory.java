package com.dalveren.app.application;

import com.dalveren.app.network.http.api.LogAPI;
import com.dalveren.networklib.config.NetworkConfig;
import com.dalveren.okretrofit.ApiClientConfig;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Adapts AppComponent.provideLogApi to a Provider. The network config builder is handed over as a
 * provider, so that the log API can take a fresh builder whenever it needs one.
 */
public final class LogApiFactory implements Provider<LogAPI> {
    public final AppComponent module;
    public final Provider<ApiClientConfig> apiClientConfigProvider;
    public final Provider<NetworkConfig.Builder> builderProvider;

    public LogApiFactory(AppComponent module, Provider<ApiClientConfig> apiClientConfigProvider,
                         Provider<NetworkConfig.Builder> builderProvider) {
        this.module = module;
        this.apiClientConfigProvider = apiClientConfigProvider;
        this.builderProvider = builderProvider;
    }

    @Override
    public LogAPI get() {
        return provideLogApi(module, apiClientConfigProvider.get(), builderProvider);
    }

    public static LogApiFactory create(AppComponent module, Provider<ApiClientConfig> apiClientConfigProvider,
                                       Provider<NetworkConfig.Builder> builderProvider) {
        return new LogApiFactory(module, apiClientConfigProvider, builderProvider);
    }

    public static LogAPI provideLogApi(AppComponent instance, ApiClientConfig apiClientConfig,
                                       Provider<NetworkConfig.Builder> builderProvider) {
        return Preconditions.checkNotNull(instance.provideLogApi(apiClientConfig, builderProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
