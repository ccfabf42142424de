package com.dalveren.app.application;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Adapts AppComponent.provideRetrofit to a Provider; AppComponentImpl caches it with DoubleCheck.
 */
public final class RetrofitFactory implements Provider<Retrofit> {
    public final AppComponent module;
    public final Provider<OkHttpClient> okHttpClientProvider;

    public RetrofitFactory(AppComponent module, Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Retrofit get() {
        return provideRetrofit(module, okHttpClientProvider.get());
    }

    public static RetrofitFactory create(AppComponent module, Provider<OkHttpClient> okHttpClientProvider) {
        return new RetrofitFactory(module, okHttpClientProvider);
    }

    public static Retrofit provideRetrofit(AppComponent instance, OkHttpClient okHttpClient) {
        return Preconditions.checkNotNull(instance.provideRetrofit(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
