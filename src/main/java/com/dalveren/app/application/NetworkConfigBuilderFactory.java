package com.dalveren.app.application;

import com.dalveren.networklib.config.NetworkConfig;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Adapts AppComponent.provideNetworkConfigBuilder to a Provider; AppComponentImpl caches it with DoubleCheck.
 */
public final class NetworkConfigBuilderFactory implements Provider<NetworkConfig.Builder> {
    public final AppComponent module;
    public final Provider<NetworkConfig> networkConfigProvider;

    public NetworkConfigBuilderFactory(AppComponent module, Provider<NetworkConfig> networkConfigProvider) {
        this.module = module;
        this.networkConfigProvider = networkConfigProvider;
    }

    @Override
    public NetworkConfig.Builder get() {
        return provideNetworkConfigBuilder(module, networkConfigProvider.get());
    }

    public static NetworkConfigBuilderFactory create(AppComponent module, Provider<NetworkConfig> networkConfigProvider) {
        return new NetworkConfigBuilderFactory(module, networkConfigProvider);
    }

    public static NetworkConfig.Builder provideNetworkConfigBuilder(AppComponent instance, NetworkConfig networkConfig) {
        return Preconditions.checkNotNull(instance.provideNetworkConfigBuilder(networkConfig), "Cannot return null from a non-@Nullable @Provides method");
    }
}
