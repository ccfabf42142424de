/*
 * A Provider<HomePageApi> over the component's nativeHomePageApi(Retrofit) method. get() first
 * pulls a Retrofit from sourceProvider, then passes it to the component. In AppComponentImpl that
 * source is the cached retrofitProvider, so each HomePageApi built there uses one shared Retrofit.
 */
package com.dalveren.app.application;

import com.dalveren.app.network.http.api.HomePageApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NativeHomePageApiFactory implements Provider<HomePageApi> {
  public final AppComponent module;

  public final Provider<Retrofit> sourceProvider;

  public NativeHomePageApiFactory(AppComponent module, Provider<Retrofit> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public HomePageApi get() {
    return provideNativeHomePageApi(module, sourceProvider.get());
  }

  public static NativeHomePageApiFactory create(
      AppComponent module, Provider<Retrofit> sourceProvider) {
    return new NativeHomePageApiFactory(module, sourceProvider);
  }

  /**
   * Public and static so the API can be built without a factory instance; a null result raises
   * NullPointerException with the given message.
   */
  public static HomePageApi provideNativeHomePageApi(AppComponent instance, Retrofit source) {
    return Preconditions.checkNotNull(
        instance.nativeHomePageApi(source), "Cannot return null from a non-@Nullable @Provides method");
  }
}
