/*
 * Dagger provider for Navigator with no upstream dependencies. Each get() calls
 * AppSdkModules.createNavigator through provideNavigator, and a null result throws a
 * NullPointerException.
 */
package com.dalveren.app.sdk.dagger2;

import com.dalveren.sdk.modules.ui.navigator.Navigator;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideNavigatorFactory implements Provider<Navigator> {
  public final AppSdkModules module;

  public ProvideNavigatorFactory(AppSdkModules module) {
    this.module = module;
  }

  @Override
  public Navigator get() {
    // Nothing is cached here, so every call builds a new NavigatorImpl.
    return provideNavigator(module);
  }

  public static ProvideNavigatorFactory create(AppSdkModules module) {
    return new ProvideNavigatorFactory(module);
  }

  public static Navigator provideNavigator(AppSdkModules instance) {
    return Preconditions.checkNotNull(instance.createNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
