/*
 * Adapts the component's dataPointApi(ApiClientConfig) method into a Provider<ApiMarker>. Each
 * get() first resolves a config from sourceProvider and then asks the component. Nothing is cached
 * here; AppComponentImpl wraps this factory in DoubleCheck for that.
 */
package com.dalveren.app.application;

import com.dalveren.app.network.http.api.ApiMarker;
import com.dalveren.okretrofit.ApiClientConfig;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiMarkerFactory implements Provider<ApiMarker> {
  public final AppComponent module;

  public final Provider<ApiClientConfig> sourceProvider;

  public ApiMarkerFactory(
      AppComponent module, Provider<ApiClientConfig> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ApiMarker get() {
    return provideApiMarker(module, sourceProvider.get());
  }

  public static ApiMarkerFactory create(
      AppComponent module, Provider<ApiClientConfig> sourceProvider) {
    return new ApiMarkerFactory(module, sourceProvider);
  }

  public static ApiMarker provideApiMarker(AppComponent instance, ApiClientConfig source) {
    // If the component returns null, checkNotNull throws a NullPointerException with this message,
    // so null never reaches a caller.
    return Preconditions.checkNotNull(
        instance.dataPointApi(source), "Cannot return null from a non-@Nullable @Provides method");
  }
}
