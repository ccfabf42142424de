/*
 * Dagger provider for LifecycleModule. get() resolves a LifecycleDispatcher from the upstream
 * provider and hands it to AppSdkModules.createLifecycleCallbacks through the static
 * provideLifecycleCallbacks. That static method can also be called directly when a module and
 * dispatcher are already at hand.
 */
package com.dalveren.app.sdk.dagger2;

import com.dalveren.app.application.lifecycle.LifecycleDispatcher;
import com.dalveren.sdk.modules.ui.lifecycle.LifecycleModule;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideLifecycleCallbacksFactory implements Provider<LifecycleModule> {
  public final AppSdkModules module;

  public final Provider<LifecycleDispatcher> lifecycleProvider;

  public ProvideLifecycleCallbacksFactory(
      AppSdkModules module, Provider<LifecycleDispatcher> lifecycle) {
    this.module = module;
    this.lifecycleProvider = lifecycle;
  }

  @Override
  public LifecycleModule get() {
    return provideLifecycleCallbacks(module, lifecycleProvider.get());
  }

  public static ProvideLifecycleCallbacksFactory create(
      AppSdkModules module, Provider<LifecycleDispatcher> lifecycle) {
    return new ProvideLifecycleCallbacksFactory(module, lifecycle);
  }

  public static LifecycleModule provideLifecycleCallbacks(
      AppSdkModules instance, LifecycleDispatcher lifecycle) {
    // Because the method is not marked @Nullable, a null result throws a NullPointerException
    // carrying this message instead of being handed on.
    return Preconditions.checkNotNull(instance.createLifecycleCallbacks(lifecycle), "Cannot return null from a non-@Nullable @Provides method");
  }
}
