/*
 * Provider for ReactPageDidMountProcessor.Processor. get fetches an EventBusWrapper from the
 * wrapped provider and builds a new Processor through newInstance on every call. create and
 * newInstance are static shortcuts for the constructors.
 */
package com.dalveren.app.react.processor;

import com.dalveren.app.util.EventBusWrapper;

import javax.inject.Provider;

public final class ReactPageDidMountProcessor_Processor_Factory
  implements Provider<ReactPageDidMountProcessor.Processor>
{
  private final Provider<EventBusWrapper> eventBusProvider;
  
  public ReactPageDidMountProcessor_Processor_Factory(Provider<EventBusWrapper> eventBusProvider)
  {
    this.eventBusProvider = eventBusProvider;
  }
  
  public static ReactPageDidMountProcessor_Processor_Factory create(Provider<EventBusWrapper> provider)
  {
    return new ReactPageDidMountProcessor_Processor_Factory(provider);
  }
  
  public static ReactPageDidMountProcessor.Processor newInstance(EventBusWrapper eventBus)
  {
    return new ReactPageDidMountProcessor.Processor(eventBus);
  }
  
  @Override
  public ReactPageDidMountProcessor.Processor get()
  {
    return newInstance(eventBusProvider.get());
  }
}
