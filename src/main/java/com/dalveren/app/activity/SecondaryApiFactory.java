/*
 * Supplies a UserAccessTokenApi by passing an ApiClientConfig from the given provider to the
 * activity module's createXApi. get resolves the config on each call, and the static method throws
 * NullPointerException when the module returns null.
 */
package com.dalveren.app.activity;

import com.dalveren.app.network.http.api.UserAccessTokenApi;
import com.dalveren.okretrofit.ApiClientConfig;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SecondaryApiFactory implements Provider {
    public final ActivityModule module;
    public final Provider<ApiClientConfig> clientProvider;

    public SecondaryApiFactory(ActivityModule activityModule, Provider<ApiClientConfig> provider) {
        this.module = activityModule;
        this.clientProvider = provider;
    }

    public static SecondaryApiFactory create(ActivityModule activityModule, Provider<ApiClientConfig> provider) {
        return new SecondaryApiFactory(activityModule, provider);
    }

    /**
     * Callable without a factory instance, taking the module and config directly. Its result is
     * the same as get with that config.
     */
    public static UserAccessTokenApi provideSecondaryApi(ActivityModule activityModule, ApiClientConfig apiClientConfig) {
        UserAccessTokenApi userAccessTokenApi = activityModule.createXApi(apiClientConfig);
        Preconditions.checkNotNull(userAccessTokenApi, "Cannot return null from a non-@Nullable @Provides method");
        return userAccessTokenApi;
    }

    @Override
    public UserAccessTokenApi get() {
        return provideSecondaryApi(this.module, this.clientProvider.get());
    }
}
