/*
 * Provider for ReactMeFeedsPageUpdateProcessor.Processor. get asks the wrapped provider for an
 * EventBusWrapper on every call and builds a new Processor with it through newInstance. The static
 * create and newInstance methods are thin wrappers over the two constructors.
 */
package com.dalveren.app.react.processor;

import com.dalveren.app.util.EventBusWrapper;

import javax.inject.Provider;

public final class ReactMeFeedsPageUpdateProcessor_Processor_Factory
  implements Provider<ReactMeFeedsPageUpdateProcessor.Processor>
{
  private final Provider<EventBusWrapper> eventBusProvider;
  
  public ReactMeFeedsPageUpdateProcessor_Processor_Factory(Provider<EventBusWrapper> eventBusProvider)
  {
    this.eventBusProvider = eventBusProvider;
  }
  
  public static ReactMeFeedsPageUpdateProcessor_Processor_Factory create(Provider<EventBusWrapper> provider)
  {
    return new ReactMeFeedsPageUpdateProcessor_Processor_Factory(provider);
  }
  
  public static ReactMeFeedsPageUpdateProcessor.Processor newInstance(EventBusWrapper eventBus)
  {
    return new ReactMeFeedsPageUpdateProcessor.Processor(eventBus);
  }
  
  @Override
  public ReactMeFeedsPageUpdateProcessor.Processor get()
  {
    return newInstance(eventBusProvider.get());
  }
}
