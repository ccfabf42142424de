/*
 * A Provider<NotificationSoundApi> that builds the API by giving the component a Retrofit taken
 * from sourceProvider. In AppComponentImpl that source is the cached retrofitProvider, shared with
 * the home page and long ringtone APIs.
 */
package com.dalveren.app.application;

import com.dalveren.app.network.http.api.NotificationSoundApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NotificationSoundApiFactory implements Provider<NotificationSoundApi> {
  public final AppComponent module;

  public final Provider<Retrofit> sourceProvider;

  public NotificationSoundApiFactory(AppComponent module, Provider<Retrofit> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  /**
   * The Retrofit source is resolved on every call, before the component is asked; a cached source
   * means repeated calls see one Retrofit.
   */
  @Override
  public NotificationSoundApi get() {
    return provideNotificationSoundApi(module, sourceProvider.get());
  }

  public static NotificationSoundApiFactory create(
      AppComponent module, Provider<Retrofit> sourceProvider) {
    return new NotificationSoundApiFactory(module, sourceProvider);
  }

  public static NotificationSoundApi provideNotificationSoundApi(
      AppComponent instance, Retrofit source) {
    // A null API from the component becomes a NullPointerException here.
    return Preconditions.checkNotNull(
        instance.notificationSoundApi(source), "Cannot return null from a non-@Nullable @Provides method");
  }
}
