/*
 * Supplies the data event bus by handing each get() to the component's dataEventBus().
 * AppComponentImpl caches it and also passes the cached provider to the RN config factory, so both
 * use one bus.
 */
package com.dalveren.app.application;

import com.dalveren.app.util.EventBusWrapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventBusWrapperFactory implements Provider<EventBusWrapper> {
  public final AppComponent module;

  public EventBusWrapperFactory(AppComponent module) {
    this.module = module;
  }

  @Override
  public EventBusWrapper get() {
    return provideEventBusWrapper(module);
  }

  public static EventBusWrapperFactory create(AppComponent module) {
    return new EventBusWrapperFactory(module);
  }

  public static EventBusWrapper provideEventBusWrapper(AppComponent instance) {
    return Preconditions.checkNotNull(
        instance.dataEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
