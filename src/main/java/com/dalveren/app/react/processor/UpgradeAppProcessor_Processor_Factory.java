/*
 * Provider for UpgradeAppProcessor.Processor. Each get call takes an EventBusWrapper from the
 * wrapped provider and builds a new Processor through newInstance. create and newInstance are
 * static shortcuts for the constructors.
 */
package com.dalveren.app.react.processor;

import com.dalveren.app.util.EventBusWrapper;

import javax.inject.Provider;

public final class UpgradeAppProcessor_Processor_Factory
  implements Provider<UpgradeAppProcessor.Processor>
{
  private final Provider<EventBusWrapper> eventBusProvider;
  
  public UpgradeAppProcessor_Processor_Factory(Provider<EventBusWrapper> eventBusProvider)
  {
    this.eventBusProvider = eventBusProvider;
  }
  
  public static UpgradeAppProcessor_Processor_Factory create(Provider<EventBusWrapper> provider)
  {
    return new UpgradeAppProcessor_Processor_Factory(provider);
  }
  
  public static UpgradeAppProcessor.Processor newInstance(EventBusWrapper eventBus)
  {
    return new UpgradeAppProcessor.Processor(eventBus);
  }
  
  @Override
  public UpgradeAppProcessor.Processor get()
  {
    return newInstance(eventBusProvider.get());
  }
}
