/*
 * Supplies a TabRedDotApi by passing an ApiClientConfig from the given provider to the activity
 * module's createWApi. get resolves the config on each call and goes through the static method,
 * which throws NullPointerException if the module returns null.
 */
package com.dalveren.app.activity;

import com.dalveren.app.network.http.api.TabRedDotApi;
import com.dalveren.okretrofit.ApiClientConfig;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ApiServiceFactory implements Provider {
    public final ActivityModule module;
    public final Provider<ApiClientConfig> clientProvider;

    public ApiServiceFactory(ActivityModule activityModule, Provider<ApiClientConfig> provider) {
        this.module = activityModule;
        this.clientProvider = provider;
    }

    public static ApiServiceFactory create(ActivityModule activityModule, Provider<ApiClientConfig> provider) {
        return new ApiServiceFactory(activityModule, provider);
    }

    public static TabRedDotApi provideApiService(ActivityModule activityModule, ApiClientConfig apiClientConfig) {
        TabRedDotApi tabRedDotApi = activityModule.createWApi(apiClientConfig);
        Preconditions.checkNotNull(tabRedDotApi, "Cannot return null from a non-@Nullable @Provides method");
        return tabRedDotApi;
    }

    /**
     * Nothing is cached here, so every get calls clientProvider.get() and createWApi again. The
     * raw Provider type is narrowed by this covariant return.
     */
    @Override
    public TabRedDotApi get() {
        return provideApiService(this.module, this.clientProvider.get());
    }
}
