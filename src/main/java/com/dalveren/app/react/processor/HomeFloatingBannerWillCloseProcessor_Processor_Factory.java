/*
 * Provider for HomeFloatingBannerWillCloseProcessor.Processor. get takes an EventBusWrapper from
 * the wrapped provider and builds a fresh Processor around it on every call. The static create
 * wraps a provider, and newInstance builds a Processor from a bus already in hand. Both are direct
 * constructor calls.
 */
package com.dalveren.app.react.processor;

import com.dalveren.app.util.EventBusWrapper;

import javax.inject.Provider;

public final class HomeFloatingBannerWillCloseProcessor_Processor_Factory
  implements Provider<HomeFloatingBannerWillCloseProcessor.Processor>
{
  private final Provider<EventBusWrapper> eventBusProvider;
  
  public HomeFloatingBannerWillCloseProcessor_Processor_Factory(Provider<EventBusWrapper> eventBusProvider)
  {
    this.eventBusProvider = eventBusProvider;
  }
  
  public static HomeFloatingBannerWillCloseProcessor_Processor_Factory create(Provider<EventBusWrapper> provider)
  {
    return new HomeFloatingBannerWillCloseProcessor_Processor_Factory(provider);
  }
  
  public static HomeFloatingBannerWillCloseProcessor.Processor newInstance(EventBusWrapper eventBus)
  {
    return new HomeFloatingBannerWillCloseProcessor.Processor(eventBus);
  }
  
  @Override
  public HomeFloatingBannerWillCloseProcessor.Processor get()
  {
    return newInstance(eventBusProvider.get());
  }
}
