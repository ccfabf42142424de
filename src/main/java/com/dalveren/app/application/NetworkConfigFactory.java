/*
 * Builds a NetworkConfig from an OkHttpClient.Builder via the AppComponent. Its input type matches
 * what OkHttpBuilderFactory supplies and its output matches what OkHttpClientFactory consumes, so
 * the three can be chained.
 */
package com.dalveren.app.application;

import com.dalveren.networklib.config.NetworkConfig;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkConfigFactory implements Provider<NetworkConfig> {
    public final AppComponent module;

    /**
     * Queried on each get(); whether the builder is fresh or shared depends on that provider.
     */
    public final Provider<OkHttpClient.Builder> sourceProvider;

    public NetworkConfigFactory(AppComponent module,
            Provider<OkHttpClient.Builder> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public NetworkConfig get() {
        return provideNetworkConfig(module, sourceProvider.get());
    }

    public static NetworkConfigFactory create(AppComponent module,
            Provider<OkHttpClient.Builder> sourceProvider) {
        return new NetworkConfigFactory(module, sourceProvider);
    }

    public static NetworkConfig provideNetworkConfig(AppComponent instance,
            OkHttpClient.Builder builder) {
        // The builder is passed as is; the null check covers only the resulting config.
        return Preconditions.checkNotNull(instance.provideNetworkConfig(builder), "Cannot return null from a non-@Nullable @Provides method");
    }
}
