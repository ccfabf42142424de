/*
 * Supplies an ApiClientConfig built by the ApplicationModule from a NetworkConfig. get first takes
 * the config from its NetworkConfig provider, then passes both to the static provide method. That
 * method asks the module to build the client config and refuses a null result.
 */
package com.dalveren.app.application;

import com.dalveren.networklib.config.NetworkConfig;
import com.dalveren.okretrofit.ApiClientConfig;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OkRetrofitProvider implements Provider {
    public final ApplicationModule component;
    /**
     * Queried on every get, so each ApiClientConfig is built from whatever config that provider
     * returns at the time.
     */
    public final Provider<NetworkConfig> configProvider;

    public OkRetrofitProvider(ApplicationModule module, Provider<NetworkConfig> provider) {
        this.component = module;
        this.configProvider = provider;
    }

    public static OkRetrofitProvider create(ApplicationModule module, Provider<NetworkConfig> provider) {
        return new OkRetrofitProvider(module, provider);
    }

    public static ApiClientConfig provideOkRetrofit(ApplicationModule module, NetworkConfig networkConfig) {
        ApiClientConfig apiClientConfig = module.provideApiClientConfig(networkConfig);
        // If the module returns null, this throws NullPointerException with this message instead
        // of handing null to an injection site.
        Preconditions.checkNotNull(apiClientConfig, "Cannot return null from a non-@Nullable @Provides method");
        return apiClientConfig;
    }

    @Override // javax.inject.Provider
    public ApiClientConfig get() {
        return provideOkRetrofit(this.component, this.configProvider.get());
    }
}
