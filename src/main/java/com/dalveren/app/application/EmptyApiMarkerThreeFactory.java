/*
 * Builds an EmptyApiMarkerThree from two inputs, an ApiClientConfig and a NetworkConfig.Builder,
 * both handed to the AppComponent. get() resolves the two providers at call time and passes the
 * values straight through, adding no logic beyond the null check on the result.
 */
package com.dalveren.app.application;

import com.dalveren.app.network.http.api.EmptyApiMarkerThree;
import com.dalveren.networklib.config.NetworkConfig;
import com.dalveren.okretrofit.ApiClientConfig;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmptyApiMarkerThreeFactory implements Provider<EmptyApiMarkerThree> {
    public final AppComponent module;

    public final Provider<ApiClientConfig> sourceProvider;

    /**
     * Supplies the NetworkConfig.Builder, the second argument to the component method.
     */
    public final Provider<NetworkConfig.Builder> secondProvider;

    public EmptyApiMarkerThreeFactory(AppComponent module,
            Provider<ApiClientConfig> sourceProvider, Provider<NetworkConfig.Builder> secondProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public EmptyApiMarkerThree get() {
        // Java evaluates arguments left to right, so sourceProvider is queried before
        // secondProvider; if the first throws, the second is never called.
        return provideEmptyApiMarkerThree(module, sourceProvider.get(), secondProvider.get());
    }

    public static EmptyApiMarkerThreeFactory create(AppComponent module,
            Provider<ApiClientConfig> sourceProvider, Provider<NetworkConfig.Builder> secondProvider) {
        return new EmptyApiMarkerThreeFactory(module, sourceProvider, secondProvider);
    }

    public static EmptyApiMarkerThree provideEmptyApiMarkerThree(AppComponent instance, ApiClientConfig config, NetworkConfig.Builder builder) {
        // Neither argument is checked here; only the component's result is required to be
        // non-null.
        return Preconditions.checkNotNull(instance.provideEmptyApiMarkerThree(config, builder), "Cannot return null from a non-@Nullable @Provides method");
    }
}
