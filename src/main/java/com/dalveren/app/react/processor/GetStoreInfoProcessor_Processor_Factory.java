/*
 * Provides GetStoreInfoProcessor.Processor instances. Each get call asks the EventBusWrapper
 * provider for a bus and builds a new Processor through newInstance, so nothing is cached at this
 * level. create and newInstance are static shortcuts over the two constructors.
 */
package com.dalveren.app.react.processor;

import com.dalveren.app.util.EventBusWrapper;

import javax.inject.Provider;

public final class GetStoreInfoProcessor_Processor_Factory
  implements Provider<GetStoreInfoProcessor.Processor>
{
  private final Provider<EventBusWrapper> eventBusProvider;
  
  public GetStoreInfoProcessor_Processor_Factory(Provider<EventBusWrapper> eventBusProvider)
  {
    this.eventBusProvider = eventBusProvider;
  }
  
  public static GetStoreInfoProcessor_Processor_Factory create(Provider<EventBusWrapper> provider)
  {
    return new GetStoreInfoProcessor_Processor_Factory(provider);
  }
  
  public static GetStoreInfoProcessor.Processor newInstance(EventBusWrapper eventBus)
  {
    return new GetStoreInfoProcessor.Processor(eventBus);
  }
  
  @Override
  public GetStoreInfoProcessor.Processor get()
  {
    return newInstance(eventBusProvider.get());
  }
}
