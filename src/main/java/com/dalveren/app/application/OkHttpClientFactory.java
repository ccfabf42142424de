/*
 * Produces an OkHttpClient from a NetworkConfig through the AppComponent. If sourceProvider is a
 * NetworkConfigFactory, each get() here also runs that factory's get(), and through it the builder
 * step, with every step checked for null.
 */
package com.dalveren.app.application;

import com.dalveren.networklib.config.NetworkConfig;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Provider<OkHttpClient> {
    public final AppComponent module;

    /**
     * The NetworkConfig source, asked on every call.
     */
    public final Provider<NetworkConfig> sourceProvider;

    public OkHttpClientFactory(AppComponent module,
            Provider<NetworkConfig> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public OkHttpClient get() {
        return provideOkHttpClient(module, sourceProvider.get());
    }

    public static OkHttpClientFactory create(AppComponent module,
            Provider<NetworkConfig> sourceProvider) {
        return new OkHttpClientFactory(module, sourceProvider);
    }

    public static OkHttpClient provideOkHttpClient(AppComponent instance, NetworkConfig networkConfig) {
        // Only the client is null-checked; the config is passed through as received.
        return Preconditions.checkNotNull(instance.provideOkHttpClient(networkConfig),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
