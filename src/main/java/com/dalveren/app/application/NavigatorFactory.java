package com.dalveren.app.application;

import com.dalveren.navigator.Navigator;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider over the component's navigator method. Each get() asks the component again unless
 * wrapped in DoubleCheck.
 */
public final class NavigatorFactory implements Provider<Navigator> {
  public final AppComponent module;

  public NavigatorFactory(AppComponent module) {
    this.module = module;
  }

  @Override
  public Navigator get() {
    return provideNavigator(module);
  }

  public static NavigatorFactory create(AppComponent module) {
    return new NavigatorFactory(module);
  }

  /**
   * Null from the component becomes a NullPointerException with this message.
   */
  public static Navigator provideNavigator(AppComponent instance) {
    return Preconditions.checkNotNull(
        instance.navigator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
