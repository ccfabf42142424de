/*
 * Provider for HomeFloatingBannerWillShowProcessor.Processor. Every get call obtains an
 * EventBusWrapper from the wrapped provider and constructs a new Processor through newInstance.
 * The static create and newInstance methods just call the factory and Processor constructors.
 */
package com.dalveren.app.react.processor;

import com.dalveren.app.util.EventBusWrapper;

import javax.inject.Provider;

public final class HomeFloatingBannerWillShowProcessor_Processor_Factory
  implements Provider<HomeFloatingBannerWillShowProcessor.Processor>
{
  private final Provider<EventBusWrapper> eventBusProvider;
  
  public HomeFloatingBannerWillShowProcessor_Processor_Factory(Provider<EventBusWrapper> eventBusProvider)
  {
    this.eventBusProvider = eventBusProvider;
  }
  
  public static HomeFloatingBannerWillShowProcessor_Processor_Factory create(Provider<EventBusWrapper> provider)
  {
    return new HomeFloatingBannerWillShowProcessor_Processor_Factory(provider);
  }
  
  public static HomeFloatingBannerWillShowProcessor.Processor newInstance(EventBusWrapper eventBus)
  {
    return new HomeFloatingBannerWillShowProcessor.Processor(eventBus);
  }
  
  @Override
  public HomeFloatingBannerWillShowProcessor.Processor get()
  {
    return newInstance(eventBusProvider.get());
  }
}
