/*
 * Provider for ReactHomePageRecyclerViewMountProcessor.Processor. get pulls an EventBusWrapper
 * from the wrapped provider and hands it to newInstance, giving a new Processor on every call.
 * create wraps a provider in this factory, and newInstance can also be called directly with an
 * existing bus.
 */
package com.dalveren.app.react.processor;

import com.dalveren.app.util.EventBusWrapper;

import javax.inject.Provider;

public final class ReactHomePageRecyclerViewMountProcessor_Processor_Factory
  implements Provider<ReactHomePageRecyclerViewMountProcessor.Processor>
{
  private final Provider<EventBusWrapper> eventBusProvider;
  
  public ReactHomePageRecyclerViewMountProcessor_Processor_Factory(Provider<EventBusWrapper> eventBusProvider)
  {
    this.eventBusProvider = eventBusProvider;
  }
  
  public static ReactHomePageRecyclerViewMountProcessor_Processor_Factory create(Provider<EventBusWrapper> provider)
  {
    return new ReactHomePageRecyclerViewMountProcessor_Processor_Factory(provider);
  }
  
  public static ReactHomePageRecyclerViewMountProcessor.Processor newInstance(EventBusWrapper eventBus)
  {
    return new ReactHomePageRecyclerViewMountProcessor.Processor(eventBus);
  }
  
  @Override
  public ReactHomePageRecyclerViewMountProcessor.Processor get()
  {
    return newInstance(eventBusProvider.get());
  }
}
